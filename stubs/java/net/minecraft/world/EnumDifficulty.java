// Stand-in for Minecraft 1.12.2's EnumDifficulty (stubs/).
package net.minecraft.world;

public enum EnumDifficulty {
    PEACEFUL, EASY, NORMAL, HARD
}
