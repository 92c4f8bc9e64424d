// Stand-in for Minecraft 1.12.2's WorldServer (stubs/): the server's one world.
package net.minecraft.world;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.server.MinecraftServer;

public class WorldServer extends World {
    private final MinecraftServer server;

    public WorldServer(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public AdvancementManager func_191952_z() {
        return server.func_191949_aK();
    }

    /** The world's clock. */
    public void func_72835_b() {
        ++totalWorldTime;
    }
}
