// Stand-in for Minecraft 1.12.2's SoundEvents (stubs/): the vanilla sounds this project names.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/**
 * No bootstrap check runs here, unlike Minecraft, whose SoundEvents throws when accessed before
 * bootstrap.
 */
public class SoundEvents {
    public static final SoundEvent field_187725_r = get("item.armor.equip_generic");
    public static final SoundEvent field_187800_eb = get("entity.player.hurt");

    private static SoundEvent get(String name) {
        SoundEvent sound = SoundEvent.field_187505_a.func_82594_a(new ResourceLocation(name));
        if (sound == null) throw new IllegalStateException("Invalid Sound requested: " + name);
        return sound;
    }
}
