/*
 * Replacement for ItemMangekyoSharingan.getAmaterasuChakraUsage that prices Amaterasu by the item
 * in the stack that func_184582_a returns for the HEAD slot.
 */
package net.zentevo.hooklib.hooks;

import net.elrilor.item.ItemMangekyoSharinganAzazael;
import net.elrilor.item.ItemMangekyoSharinganAzazaelEternal;
import net.elrilor.item.ItemMangekyoSharinganFugaku;
import net.elrilor.item.ItemMangekyoSharinganIndra;
import net.elrilor.item.ItemMangekyoSharinganIndraEternal;
import net.elrilor.item.ItemMangekyoSharinganItachi;
import net.elrilor.item.ItemMangekyoSharinganItachiEternal;
import net.elrilor.item.ItemMangekyoSharinganJikanEternal;
import net.elrilor.item.ItemMangekyoSharinganSarada;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.narutomod.item.ItemDojutsu;
import net.narutomod.item.ItemMangekyoSharingan;
import net.narutomod.item.ItemMangekyoSharinganEternal;
import net.zentevo.hooklib.asm.Hook;
import net.zentevo.hooklib.asm.ReturnCondition;

public class HookItemMangekyoSharingan {
	
	/**
	 * Base cost: owners pay half of it, 100.0, and other wearers pay one and a half times it,
	 * 300.0.
	 */
	public static final double AMATERASU_CHAKRA_USAGE = 200.0D;
	
	@Hook(returnCondition=ReturnCondition.ALWAYS)
	public static double getAmaterasuChakraUsage(ItemMangekyoSharingan item, EntityLivingBase entity) {
		ItemStack stack = entity.func_184582_a(EntityEquipmentSlot.HEAD);
		// Eleven helmet items qualify. Any other item returns 1.7976931348623156E305. For all
		// eleven helmets, ownership is tested with the isOwner of ItemMangekyoSharingan.helmet
		// cast to ItemDojutsu.Base.
		return stack.func_77973_b() != ItemMangekyoSharingan.helmet
				&& stack.func_77973_b() != ItemMangekyoSharinganItachi.helmet
				&& stack.func_77973_b() != ItemMangekyoSharinganItachiEternal.helmet
				&& stack.func_77973_b() != ItemMangekyoSharinganAzazaelEternal.helmet
				&& stack.func_77973_b() != ItemMangekyoSharinganIndraEternal.helmet
				&& stack.func_77973_b() != ItemMangekyoSharinganJikanEternal.helmet
				&& stack.func_77973_b() != ItemMangekyoSharinganAzazael.helmet
				&& stack.func_77973_b() != ItemMangekyoSharinganSarada.helmet
				&& stack.func_77973_b() != ItemMangekyoSharinganFugaku.helmet
				&& stack.func_77973_b() != ItemMangekyoSharinganIndra.helmet
				&& stack.func_77973_b() != ItemMangekyoSharinganEternal.helmet ? 1.7976931348623156E305
						: ((ItemDojutsu.Base)ItemMangekyoSharingan.helmet).isOwner(stack, entity) ? AMATERASU_CHAKRA_USAGE / 2 : AMATERASU_CHAKRA_USAGE * 1.5D;
	}
}
