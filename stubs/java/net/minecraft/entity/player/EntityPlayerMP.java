// Stand-in for Minecraft 1.12.2's EntityPlayerMP (stubs/): a server player with a connection and advancements.
package net.minecraft.entity.player;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
    public final MinecraftServer field_71133_b;
    public NetHandlerPlayServer field_71135_a;
    public NetHandlerPlayServer connection;
    private final PlayerAdvancements advancements;

    public EntityPlayerMP(MinecraftServer server, WorldServer world, String name) {
        super(world, name);
        this.field_71133_b = server;
        // Makes its own connection here; Minecraft's constructor leaves that to the login
        // handling.
        this.field_71135_a = this.connection = new NetHandlerPlayServer(server, this);
        this.advancements = new PlayerAdvancements(server, this);
    }

    public PlayerAdvancements func_192039_O() {
        return advancements;
    }
}
