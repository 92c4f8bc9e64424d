// Stand-in for Minecraft 1.12.2's SPacketSoundEffect (stubs/): refuses a null sound or category.
package net.minecraft.network.play.server;

import java.util.Objects;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public class SPacketSoundEffect implements Packet<INetHandler> {
    private final SoundEvent sound;
    private final SoundCategory category;
    private final double x;
    private final double y;
    private final double z;
    private final float soundVolume;
    private final float soundPitch;

    public SPacketSoundEffect(SoundEvent sound, SoundCategory category, double x, double y, double z, float volume, float pitch) {
        this.sound = Objects.requireNonNull(sound, "sound");
        this.category = Objects.requireNonNull(category, "category");
        // Kept exact here; Minecraft stores each coordinate as (int)(value * 8), so 1.3 reads back
        // as 1.25.
        this.x = x;
        this.y = y;
        this.z = z;
        this.soundVolume = volume;
        this.soundPitch = pitch;
    }

    @Override
    public String toString() {
        return "sound=" + sound.func_187503_a() + " category=" + category.func_187948_a() + " x=" + x + " y=" + y + " z=" + z
                + " volume=" + soundVolume + " pitch=" + soundPitch;
    }
}
