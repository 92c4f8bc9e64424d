// Stand-in for the base mod's ItemRinnegan (stubs/): only what this project calls.
package net.narutomod.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.narutomod.Chakra;

public class ItemRinnegan {
	@GameRegistry.ObjectHolder("narutomod:rinneganhelmet")
	public static final Item helmet = null;
	public static final double SHINRATENSEI_CHAKRA_USAGE = 50.0D;
	private static final double SHINRATENSEI_RANGE = 8.0D;

	/** The owner of a worn Rinnegan or Tenseigan pays the base amount, anyone else twice it; no such eye cannot pay. */
	public static double getShinratenseiChakraUsage(EntityLivingBase entity) {
		ItemStack stack = entity.func_184582_a(EntityEquipmentSlot.HEAD);
		if (stack.func_77973_b() != helmet && stack.func_77973_b() != ItemTenseigan.helmet)
			return Double.MAX_VALUE;
		return ((ItemDojutsu.Base) stack.func_77973_b()).isOwner(stack, entity) ? SHINRATENSEI_CHAKRA_USAGE : SHINRATENSEI_CHAKRA_USAGE * 2.0D;
	}

	/** Pushes away and hurts every living entity within range, for its chakra. */
	static void shinraTensei(EntityPlayer player) {
		if (player.field_70170_p.field_72995_K)
			return;
		if (!Chakra.pathway(player).consume(getShinratenseiChakraUsage(player))) {
			Chakra.pathway(player).warningDisplay();
			return;
		}
		double r = SHINRATENSEI_RANGE;
		for (EntityLivingBase e : player.field_70170_p.func_72872_a(EntityLivingBase.class, new AxisAlignedBB(player.field_70165_t - r,
				player.field_70163_u - r, player.field_70161_v - r, player.field_70165_t + r, player.field_70163_u + r, player.field_70161_v + r))) {
			double dx = e.field_70165_t - player.field_70165_t, dz = e.field_70161_v - player.field_70161_v;
			double d = Math.max(Math.sqrt(dx * dx + dz * dz), 0.1D);
			if (e != player && d <= r) {
				e.func_70097_a(DamageSource.func_76358_a(player), 6.0F);
				e.func_70024_g(dx / d * 2.0D, 0.5D, dz / d * 2.0D);
				e.field_70133_I = true;
			}
		}
		player.func_146105_b(new TextComponentString("Shinra Tensei"), true);
	}

	/** An eye whose key 1 release casts Shinra Tensei. */
	static Item create(String name, ItemDojutsu.Type type) {
		return new ItemDojutsu.Base(EnumHelper.addArmorMaterial(name.toUpperCase(), "narutomod:" + name + "_", 1024,
				new int[] {2, 5, 6, 10}, 0, null, 2.0F)) {
			@Override
			public ItemDojutsu.Type getType() {
				return type;
			}

			@Override
			public boolean onJutsuKey1(boolean is_pressed, ItemStack stack, EntityPlayer entity) {
				if (!is_pressed)
					shinraTensei(entity);
				return true;
			}
		}.func_77655_b(name + "helmet").setRegistryName(new ResourceLocation("narutomod", name + "helmet"));
	}

	public static Item create() {
		return create("rinnegan", ItemDojutsu.Type.RINNEGAN);
	}
}
