// Stand-in for the base mod's ProcedureAmaterasu (stubs/): only what this project calls.
package net.narutomod.procedure;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentString;
import net.narutomod.Chakra;
import net.narutomod.item.ItemMangekyoSharingan;

public class ProcedureAmaterasu {
	private static final double RANGE = 30.0D;

	/**
	 * Pressed: the wearer pays for Amaterasu (no Mangekyo cannot pay), sets ablaze what it looks at
	 * and keeps "amaterasu_active" until the key is released.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (!(dependencies.get("entity") instanceof EntityPlayer) || dependencies.get("is_pressed") == null) {
			System.err.println("Failed to load dependency entity or is_pressed for procedure Amaterasu!");
			return;
		}
		EntityPlayer entity = (EntityPlayer) dependencies.get("entity");
		if (entity.field_70170_p.field_72995_K)
			return;
		if (!(Boolean) dependencies.get("is_pressed")) {
			entity.getEntityData().func_74757_a("amaterasu_active", false);
		} else {
			if (!Chakra.pathway(entity).consume(ItemMangekyoSharingan.getAmaterasuChakraUsage(entity))) {
				Chakra.pathway(entity).warningDisplay();
				return;
			}
			entity.getEntityData().func_74757_a("amaterasu_active", true);
			Entity target = ProcedureUtils.objectEntityLookingAt(entity, RANGE).field_72308_g;
			if (target != null)
				target.func_70015_d(10);
			entity.func_146105_b(new TextComponentString("Amaterasu"), true);
		}
	}
}
