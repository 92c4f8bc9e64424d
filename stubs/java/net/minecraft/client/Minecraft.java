// Stand-in for Minecraft 1.12.2's Minecraft (stubs/): the client's player and player controller.
package net.minecraft.client;

import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.entity.player.EntityPlayer;

public class Minecraft {
    private static final Minecraft field_71432_P = new Minecraft();

    /** The player (the game's one player: the client and server share it). */
    public EntityPlayer field_71439_g;
    public PlayerControllerMP field_71442_b = new PlayerControllerMP(this);

    public static Minecraft func_71410_x() {
        return field_71432_P;
    }
}
