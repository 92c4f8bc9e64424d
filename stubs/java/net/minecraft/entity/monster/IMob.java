// Stand-in for Minecraft 1.12.2's IMob (stubs/): marks hostile mobs.
package net.minecraft.entity.monster;

public interface IMob {
}
