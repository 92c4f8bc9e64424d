// Stand-in for Minecraft 1.12.2's SPacketSpawnMob (stubs/): a mob shown to a client.
package net.minecraft.network.play.server;

import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class SPacketSpawnMob implements Packet<INetHandler> {
    private final int entityId;
    private final UUID uniqueId;
    private final String type;
    private final double x;
    private final double y;
    private final double z;

    public SPacketSpawnMob(EntityLivingBase entity) {
        this.entityId = entity.func_145782_y();
        this.uniqueId = entity.func_110124_au();
        // Minecraft sends a numeric registry id for the type, not the class's simple name as here.
        this.type = entity.getClass().getName().substring(entity.getClass().getName().lastIndexOf('.') + 1);
        this.x = entity.field_70165_t;
        this.y = entity.field_70163_u;
        this.z = entity.field_70161_v;
    }

    @Override
    public String toString() {
        return "id=" + entityId + " uuid=" + uniqueId + " type=" + type + " x=" + x + " y=" + y + " z=" + z;
    }
}
