/*
 * Replacement for ItemSharingan.Base.onArmorTick. Each call passes the wearer, its truncated
 * position, the stack and the world to ProcedureSharinganHelmetTickEvent. Then, when
 * world.field_72995_K is false and field_70173_aa % 6 == 1, it damages the stack while any of five
 * activity flags is set. The canDamage field is set to true only around that damage call.
 */
package net.zentevo.hooklib.hooks;

import java.util.HashMap;

import net.narutomod.item.ItemDojutsu;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.ReflectionHelper;
import net.narutomod.item.ItemMangekyoSharinganEternal;
import net.narutomod.item.ItemSharingan;
import net.narutomod.procedure.ProcedureSharinganHelmetTickEvent;
import net.zentevo.hooklib.asm.Hook;
import net.zentevo.hooklib.asm.ReturnCondition;

public class HookItemSharingan {
	@Hook(returnCondition=ReturnCondition.ALWAYS)
	public static void onArmorTick(ItemSharingan.Base sharingan, World world, EntityPlayer entity, ItemStack itemstack) {
		// The int cast truncates toward zero, so -3.7 becomes -3, not -4.
		int x = (int)entity.field_70165_t;
		int y = (int)entity.field_70163_u;
		int z = (int)entity.field_70161_v;
		
		HashMap<String, Object> dependencies = new HashMap<>();
		dependencies.put("entity", entity);
		dependencies.put("x", x);
		dependencies.put("y", y);
		dependencies.put("z", z);
		dependencies.put("itemstack", itemstack);
		dependencies.put("world", world);

		ProcedureSharinganHelmetTickEvent.executeProcedure(dependencies);
		
		// This passes when field_70173_aa is 1, 7, 13 and so on. The owner of an
		// ItemMangekyoSharinganEternal helmet is exempt; any other wearer of it is not.
		if (!world.field_72995_K && entity.field_70173_aa % 6 == 1
			&& (itemstack.func_77973_b() != ItemMangekyoSharinganEternal.helmet || !isOwner(itemstack, entity))) {
			if ((entity.getEntityData().func_74767_n("amaterasu_active") 
		            || entity.getEntityData().func_74767_n("susanoo_activated")
		            || entity.getEntityData().func_74767_n("kamui_teleport") 
		            || entity.getEntityData().func_74767_n("tsukoyomi_activated")
		            || itemstack.func_77942_o() && itemstack.func_77978_p().func_74767_n("tsukoyomi_activated"))) {
				setCanDamage(itemstack, true);
				// Owners lose 3 and other wearers lose 9 per qualifying call.
				itemstack.func_77972_a(isOwner(itemstack, entity) ? 3 : 9, entity);
				setCanDamage(itemstack, false);
			}
		}

	}
	
	/**
	 * Writes canDamage through ReflectionHelper on the item object from func_77973_b, not on the
	 * stack; items that are not ItemSharingan.Base are left alone.
	 */
	private static void setCanDamage(ItemStack stack, boolean value) {
		if (stack.func_77973_b() instanceof ItemSharingan.Base) {
			ReflectionHelper.setPrivateValue(ItemSharingan.Base.class, (ItemSharingan.Base) stack.func_77973_b(), value, "canDamage"); 
		}
	}
	
	/**
	 * Only ItemDojutsu.Base items can report an owner; anything else gives false.
	 */
	private static boolean isOwner(ItemStack stack, EntityPlayer entity) {
		if (stack.func_77973_b() instanceof ItemDojutsu.Base) {
			return ((ItemDojutsu.Base) stack.func_77973_b()).isOwner(stack, entity);
		}
		return false;
	}
}
