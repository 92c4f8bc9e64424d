// Stand-in for Minecraft 1.12.2's NetHandlerPlayServer (stubs/): prints each packet sent to the player.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class NetHandlerPlayServer implements INetHandler {
    public final EntityPlayerMP field_147369_b;
    public final EntityPlayerMP player;

    public NetHandlerPlayServer(MinecraftServer server, EntityPlayerMP player) {
        this.field_147369_b = this.player = player;
    }

    /** Prints `<name> packet: <Class> <fields>`. */
    public void func_147359_a(Packet<?> packet) {
        System.out.println(player.func_70005_c_() + " packet: " + packet.getClass().getSimpleName() + " " + packet);
    }

    public void sendPacket(Packet<?> packet) {
        func_147359_a(packet);
    }
}
