// Stand-in for Minecraft 1.12.2's MobEffects (stubs/): the vanilla effects this project names.
package net.minecraft.init;

import net.minecraft.potion.Potion;

/**
 * Loading runs no bootstrap check here, unlike Minecraft, whose MobEffects throws when it is
 * accessed before the game's bootstrap has run.
 */
public class MobEffects {
    public static final Potion field_76424_c = get("speed");
    public static final Potion field_76421_d = get("slowness");
    public static final Potion field_76419_f = get("mining_fatigue");
    public static final Potion field_76420_g = get("strength");
    public static final Potion field_76432_h = get("instant_health");
    public static final Potion field_76430_j = get("jump_boost");
    public static final Potion field_76431_k = get("nausea");
    public static final Potion field_76429_m = get("resistance");
    public static final Potion field_76441_p = get("invisibility");
    public static final Potion field_76440_q = get("blindness");
    public static final Potion field_76438_s = get("hunger");
    public static final Potion field_76437_t = get("weakness");
    public static final Potion field_76443_y = get("saturation");
    public static final Potion NAUSEA = field_76431_k;
    public static final Potion BLINDNESS = field_76440_q;

    private static Potion get(String name) {
        Potion potion = Potion.func_180142_b(name);
        if (potion == null) throw new IllegalStateException("Invalid MobEffect requested: " + name);
        return potion;
    }
}
