// Stand-in for Minecraft 1.12.2's SPacketUpdateHealth (stubs/).
package net.minecraft.network.play.server;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class SPacketUpdateHealth implements Packet<INetHandler> {
    private final float health;
    private final int foodLevel;
    private final float saturationLevel;

    public SPacketUpdateHealth(float health, int foodLevel, float saturationLevel) {
        this.health = health;
        this.foodLevel = foodLevel;
        this.saturationLevel = saturationLevel;
    }

    /**
     * Minecraft's packet keeps Object's toString, but this stub's lists its three fields.
     */
    @Override
    public String toString() {
        return "health=" + health + " food=" + foodLevel + " saturation=" + saturationLevel;
    }
}
