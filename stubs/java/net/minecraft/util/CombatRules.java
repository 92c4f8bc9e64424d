// Stand-in for Minecraft 1.12.2's CombatRules (stubs/): only what this project calls.
package net.minecraft.util;

public class CombatRules {
    /** Damage left after armour: armour points soak 4% each, less against big hits, toughness resisting that. */
    public static float func_189427_a(float damage, float totalArmor, float toughness) {
        float f = 2.0F + toughness / 4.0F;
        float f1 = Math.min(Math.max(totalArmor - damage / f, totalArmor * 0.2F), 20.0F);
        return damage * (1.0F - f1 / 25.0F);
    }
}
