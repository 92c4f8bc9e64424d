/*
 * Replacement for ProcedureUtils.isWearingMangekyo that returns true only when the item in the
 * HEAD slot is one of nine listed helmets.
 */
package net.zentevo.hooklib.hooks;

import net.elrilor.item.ItemMangekyoSharinganFugaku;
import net.elrilor.item.ItemMangekyoSharinganIndra;
import net.elrilor.item.ItemMangekyoSharinganIzuna;
import net.elrilor.item.ItemMangekyoSharinganNaori;
import net.elrilor.item.ItemMangekyoSharinganShin;
import net.elrilor.item.ItemMangekyosharinganjikan;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.narutomod.item.ItemMangekyoSharingan;
import net.narutomod.item.ItemMangekyoSharinganEternal;
import net.narutomod.item.ItemMangekyoSharinganObito;
import net.narutomod.procedure.ProcedureUtils;
import net.zentevo.hooklib.asm.Hook;
import net.zentevo.hooklib.asm.ReturnCondition;

public class HookProcedureUtils {
	@Hook(returnCondition=ReturnCondition.ALWAYS)
	public static boolean isWearingMangekyo(ProcedureUtils utils, EntityLivingBase entity) {
		Item item = entity.func_184582_a(EntityEquipmentSlot.HEAD).func_77973_b();
		// This set differs from the eleven helmets in HookItemMangekyoSharingan. It includes
		// Obito, Shin, Izuna, Naori and ItemMangekyosharinganjikan, but leaves out the Itachi,
		// Azazael, Sarada and net.elrilor Eternal helmets. A helmet meant to count in both places
		// must be listed in both.
		return item == ItemMangekyoSharingan.helmet 
				|| item == ItemMangekyoSharinganObito.helmet 
				|| item == ItemMangekyoSharinganEternal.helmet
				|| item == ItemMangekyoSharinganFugaku.helmet
				|| item == ItemMangekyoSharinganIndra.helmet
				|| item == ItemMangekyoSharinganShin.helmet
				|| item == ItemMangekyoSharinganIzuna.helmet
				|| item == ItemMangekyoSharinganNaori.helmet
				|| item == ItemMangekyosharinganjikan.helmet;
	}
}
