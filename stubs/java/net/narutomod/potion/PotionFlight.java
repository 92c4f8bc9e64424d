// Stand-in for the base mod's PotionFlight (stubs/): only what this project calls.
package net.narutomod.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class PotionFlight {
	@GameRegistry.ObjectHolder("narutomod:flight")
	public static final Potion potion = null;

	/** A player flies while it lasts, and lands when it ends (unless in creative). */
	public static Potion create() {
		return new Potion(false, 0xC0C0FF) {
			@Override
			public boolean func_76397_a(int duration, int amplifier) {
				return true;
			}

			@Override
			public void func_76394_a(EntityLivingBase entity, int amplifier) {
				if (entity instanceof EntityPlayer)
					setFlying((EntityPlayer) entity, true);
			}

			@Override
			public void func_111187_a(EntityLivingBase entity, AbstractAttributeMap attributeMap, int amplifier) {
				super.func_111187_a(entity, attributeMap, amplifier);
				if (entity instanceof EntityPlayer && !((EntityPlayer) entity).func_184812_l_())
					setFlying((EntityPlayer) entity, false);
			}
		}.func_76390_b("effect.flight").setRegistryName(new ResourceLocation("narutomod", "flight"));
	}

	private static void setFlying(EntityPlayer player, boolean flying) {
		player.field_71075_bZ.field_75101_c = flying;
		player.field_71075_bZ.field_75100_b = flying;
		player.func_71016_p();
	}
}
