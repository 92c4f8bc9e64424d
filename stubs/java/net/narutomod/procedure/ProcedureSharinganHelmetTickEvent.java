// Stand-in for the base mod's ProcedureSharinganHelmetTickEvent (stubs/): only what this project calls.
package net.narutomod.procedure;

import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.narutomod.item.ItemDojutsu;

public class ProcedureSharinganHelmetTickEvent {
	/** A worn Sharingan without an owner becomes the wearer's. */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (!(dependencies.get("entity") instanceof EntityPlayer) || !(dependencies.get("itemstack") instanceof ItemStack)) {
			System.err.println("Failed to load dependency entity or itemstack for procedure SharinganHelmetTickEvent!");
			return;
		}
		EntityPlayer entity = (EntityPlayer) dependencies.get("entity");
		ItemStack stack = (ItemStack) dependencies.get("itemstack");
		if (!entity.field_70170_p.field_72995_K && stack.func_77973_b() instanceof ItemDojutsu.Base
				&& ProcedureUtils.getOwnerId(stack) == null)
			((ItemDojutsu.Base) stack.func_77973_b()).setOwner(stack, entity);
	}
}
