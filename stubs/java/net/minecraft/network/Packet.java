// Stand-in for Minecraft 1.12.2's Packet (stubs/): a packet's toString lists its fields.
package net.minecraft.network;

public interface Packet<T extends INetHandler> {
}
