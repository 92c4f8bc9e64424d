// Stand-in for Minecraft 1.12.2's IEntityLivingData (stubs/): data shared by a group of spawned mobs.
package net.minecraft.entity;

public interface IEntityLivingData {
}
