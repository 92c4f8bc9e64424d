// Stand-in for the base mod's ProcedureSusanoo (stubs/): only what this project calls.
package net.narutomod.procedure;

import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentTranslation;
import net.narutomod.Chakra;
import net.narutomod.entity.EntitySusanooBase;

public class ProcedureSusanoo {
	public static final double CHAKRA_USAGE = 100.0D;

	/** The wearer pays for a Susanoo and rides it; a second use, while riding, dismisses it. */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (!(dependencies.get("entity") instanceof EntityPlayer)) {
			System.err.println("Failed to load dependency entity for procedure Susanoo!");
			return;
		}
		EntityPlayer entity = (EntityPlayer) dependencies.get("entity");
		if (entity.field_70170_p.field_72995_K)
			return;
		if (entity.func_184187_bx() instanceof EntitySusanooBase) {
			entity.func_184187_bx().func_70106_y();
		} else {
			if (!Chakra.pathway(entity).consume(CHAKRA_USAGE)) {
				Chakra.pathway(entity).warningDisplay();
				return;
			}
			entity.field_70170_p.func_72838_d(new EntitySusanooBase(entity));
			entity.getEntityData().func_74757_a("susanoo_activated", true);
		}
	}

	/** Raises the ridden Susanoo's level and tells the rider. */
	public static void upgrade(EntityPlayer entity) {
		if (entity.func_184187_bx() instanceof EntitySusanooBase) {
			EntitySusanooBase susanoo = (EntitySusanooBase) entity.func_184187_bx();
			susanoo.setLevel(susanoo.getLevel() + 1);
			entity.func_146105_b(new TextComponentTranslation("chattext.susanoo.level", susanoo.getLevel()), true);
		}
	}
}
