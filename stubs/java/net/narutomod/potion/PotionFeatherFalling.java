// Stand-in for the base mod's PotionFeatherFalling (stubs/): only what this project calls.
package net.narutomod.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class PotionFeatherFalling {
	@GameRegistry.ObjectHolder("narutomod:feather_falling")
	public static final Potion potion = null;

	/** The fall is forgotten every tick, so landing does not hurt. */
	public static Potion create() {
		return new Potion(false, 0xF0F0F0) {
			@Override
			public boolean func_76397_a(int duration, int amplifier) {
				return true;
			}

			@Override
			public void func_76394_a(EntityLivingBase entity, int amplifier) {
				entity.field_70143_R = 0.0F;
			}
		}.func_76390_b("effect.feather_falling").setRegistryName(new ResourceLocation("narutomod", "feather_falling"));
	}
}
