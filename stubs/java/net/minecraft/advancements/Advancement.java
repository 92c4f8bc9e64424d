// Stand-in for Minecraft 1.12.2's Advancement (stubs/): an id and its criteria.
package net.minecraft.advancements;

import net.minecraft.util.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    private final String[][] requirements;

    /** Each requirement is met by any one of its criteria; all must be met. */
    public Advancement(ResourceLocation id, String[][] requirements) {
        this.id = id;
        this.requirements = requirements;
    }

    public ResourceLocation func_192067_g() {
        return id;
    }

    public String[][] func_192074_h() {
        return requirements;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
