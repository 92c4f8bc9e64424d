// Stand-in for the base mod's ProcedurePowerIncreaseOnKeyPressed (stubs/): only what this project calls.
package net.narutomod.procedure;

import java.util.Map;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.narutomod.item.ItemJutsu;

public class ProcedurePowerIncreaseOnKeyPressed {
	/** Releasing the power key moves a held jutsu item to its next jutsu. */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("is_pressed") == null || !(dependencies.get("entity") instanceof EntityLivingBase)) {
			System.err.println("Failed to load dependency is_pressed or entity for procedure PowerPressed!");
			return;
		}
		EntityLivingBase entity = (EntityLivingBase) dependencies.get("entity");
		ItemStack stack = entity.func_184614_ca();
		if (!(Boolean) dependencies.get("is_pressed") && !entity.field_70170_p.field_72995_K && stack.func_77973_b() instanceof ItemJutsu.Base)
			ItemJutsu.Base.switchNextJutsu(stack, entity);
	}
}
