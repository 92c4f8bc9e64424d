// Stand-in for Minecraft 1.12.2's PlayerControllerMP (stubs/): only what this project calls.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

public class PlayerControllerMP {
    private final Minecraft mc;

    public PlayerControllerMP(Minecraft mc) {
        this.mc = mc;
    }

    /** Stops the player's active item use (releasing the use button). */
    public void func_78766_c(EntityPlayer player) {
        player.func_184597_cx();
    }
}
