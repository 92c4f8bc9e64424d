// Stand-in for Minecraft 1.12.2's SoundCategory (stubs/).
package net.minecraft.util;

public enum SoundCategory {
    MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE;

    public String func_187948_a() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
