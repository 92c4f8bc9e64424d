// Stand-in for Minecraft 1.12.2's AbstractClientPlayer (stubs/): only what this project calls.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public abstract class AbstractClientPlayer extends EntityPlayer {
    public AbstractClientPlayer(World world, String name) {
        super(world, name);
    }

    /** "default" or "slim". */
    public String func_175154_l() {
        return "default";
    }
}
