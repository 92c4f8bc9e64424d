// Stand-in for Minecraft 1.12.2's GlStateManager (stubs/): nothing is drawn.
package net.minecraft.client.renderer;

public class GlStateManager {
    public static void func_179147_l() {
    }

    public static void func_179084_k() {
    }
}
