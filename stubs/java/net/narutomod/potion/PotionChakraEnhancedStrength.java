// Stand-in for the base mod's PotionChakraEnhancedStrength (stubs/): only what this project calls.
package net.narutomod.potion;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class PotionChakraEnhancedStrength {
	@GameRegistry.ObjectHolder("narutomod:chakra_enhanced_strength")
	public static final Potion potion = null;

	/** Adds 3 attack damage per level. */
	public static Potion create() {
		return new Potion(false, 0x3060FF) {
		}.func_76390_b("effect.chakra_enhanced_strength").func_111184_a(SharedMonsterAttributes.field_111264_e, "0b6e3c52-7d38-4a8f-8f39-2c1f9de3a102", 3.0D, 0)
				.setRegistryName(new ResourceLocation("narutomod", "chakra_enhanced_strength"));
	}
}
