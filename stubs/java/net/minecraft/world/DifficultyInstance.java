// Stand-in for Minecraft 1.12.2's DifficultyInstance (stubs/): the difficulty where a mob spawns.
package net.minecraft.world;

public class DifficultyInstance {
    public DifficultyInstance(EnumDifficulty difficulty, long worldTime, long chunkInhabitedTime, float moonPhaseFactor) {
    }
}
