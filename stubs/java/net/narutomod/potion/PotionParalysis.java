// Stand-in for the base mod's PotionParalysis (stubs/): only what this project calls.
package net.narutomod.potion;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class PotionParalysis {
	@GameRegistry.ObjectHolder("narutomod:paralysis")
	public static final Potion potion = null;

	/** Takes all movement speed away while it lasts. */
	public static Potion create() {
		return new Potion(true, 0x808080) {
		}.func_76390_b("effect.paralysis").func_111184_a(SharedMonsterAttributes.field_111263_d, "5ab0bd7c-4c7a-4e6d-9a3e-0fd0f3a7a101", -1.0D, 2)
				.setRegistryName(new ResourceLocation("narutomod", "paralysis"));
	}
}
