// Stand-in for the base mod's ItemMangekyoSharingan (stubs/): only what this project calls.
package net.narutomod.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.narutomod.entity.EntitySusanooBase;
import net.narutomod.procedure.ProcedureAmaterasu;
import net.narutomod.procedure.ProcedureGenjutsu;
import net.narutomod.procedure.ProcedureKamuiJikukanIdo;
import net.narutomod.procedure.ProcedureSusanoo;

public class ItemMangekyoSharingan {
	@GameRegistry.ObjectHolder("narutomod:mangekyosharinganhelmet")
	public static final Item helmet = null;
	public static final double AMATERASU_CHAKRA_USAGE = 50.0D;

	/** A Mangekyo costs its owner the base amount and anyone else three times it; no Mangekyo cannot pay. */
	public static double getAmaterasuChakraUsage(EntityLivingBase entity) {
		ItemStack stack = entity.func_184582_a(EntityEquipmentSlot.HEAD);
		if (!(stack.func_77973_b() instanceof ItemSharingan.Base) || !((ItemSharingan.Base) stack.func_77973_b()).isMangekyo())
			return Double.MAX_VALUE;
		return ((ItemSharingan.Base) stack.func_77973_b()).isOwner(stack, entity) ? AMATERASU_CHAKRA_USAGE : AMATERASU_CHAKRA_USAGE * 3.0D;
	}

	static Map<String, Object> dependencies(boolean is_pressed, EntityPlayer entity) {
		Map<String, Object> map = new HashMap<>();
		map.put("is_pressed", is_pressed);
		map.put("entity", entity);
		map.put("world", entity.field_70170_p);
		return map;
	}

	/**
	 * A Mangekyo helmet: key 1 Genjutsu on release (Kamui, pressed and released, when kamui), key 2
	 * Amaterasu, key 3 Susanoo on release; the switch key upgrades a Susanoo being ridden.
	 */
	public static Item create(String name, boolean eternal, boolean kamui) {
		return new ItemSharingan.Base(EnumHelper.addArmorMaterial(name.toUpperCase(), "narutomod:" + name + "_", eternal ? 1024 : 500,
				new int[] {2, 5, 6, 10}, 0, null, 2.0F)) {
			@Override
			public boolean isMangekyo() {
				return true;
			}

			@Override
			public boolean onJutsuKey1(boolean is_pressed, ItemStack stack, EntityPlayer entity) {
				if (kamui)
					ProcedureKamuiJikukanIdo.executeProcedure(dependencies(is_pressed, entity));
				else if (!is_pressed)
					ProcedureGenjutsu.executeProcedure(dependencies(is_pressed, entity));
				return true;
			}

			@Override
			public boolean onJutsuKey2(boolean is_pressed, ItemStack stack, EntityPlayer entity) {
				ProcedureAmaterasu.executeProcedure(dependencies(is_pressed, entity));
				return true;
			}

			@Override
			public boolean onJutsuKey3(boolean is_pressed, ItemStack stack, EntityPlayer entity) {
				if (!is_pressed)
					ProcedureSusanoo.executeProcedure(dependencies(is_pressed, entity));
				return true;
			}

			@Override
			public boolean onSwitchJutsuKey(boolean is_pressed, ItemStack stack, EntityPlayer entity) {
				if (!(entity.func_184187_bx() instanceof EntitySusanooBase))
					return false;
				if (!is_pressed)
					ProcedureSusanoo.upgrade(entity);
				return true;
			}
		}.func_77655_b(name + "helmet").setRegistryName(new ResourceLocation("narutomod", name + "helmet"));
	}
}
