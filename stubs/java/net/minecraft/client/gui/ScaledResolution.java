// Stand-in for Minecraft 1.12.2's ScaledResolution (stubs/): an 854x480 window at scale 2.
package net.minecraft.client.gui;

public class ScaledResolution {
    private final int scaledWidth = 427;
    private final int scaledHeight = 240;

    public int func_78326_a() {
        return scaledWidth;
    }

    public int func_78328_b() {
        return scaledHeight;
    }
}
