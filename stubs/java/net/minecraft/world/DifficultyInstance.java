// Stand-in for Minecraft 1.12.2's DifficultyInstance (stubs/): the difficulty where a mob spawns.
package net.minecraft.world;

public class DifficultyInstance {
    private final EnumDifficulty worldDifficulty;

    public DifficultyInstance(EnumDifficulty difficulty, long worldTime, long chunkInhabitedTime, float moonPhaseFactor) {
        this.worldDifficulty = difficulty;
    }

    public EnumDifficulty func_193845_a() {
        return worldDifficulty;
    }
}
