// Stand-in for the base mod's ProcedureKamuiJikukanIdo (stubs/): only what this project calls.
package net.narutomod.procedure;

import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.Vec3d;
import net.narutomod.Chakra;

public class ProcedureKamuiJikukanIdo {
	public static final double CHAKRA_USAGE = 100.0D;
	private static final double RANGE = 15.0D;

	/**
	 * Pressed by a Mangekyo wearer: Kamui opens ("kamui_teleport"). Released: the wearer pays and
	 * moves to where it looks, up to 15 blocks or the first entity, and Kamui closes.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (!(dependencies.get("entity") instanceof EntityPlayer) || dependencies.get("is_pressed") == null) {
			System.err.println("Failed to load dependency entity or is_pressed for procedure KamuiJikukanIdo!");
			return;
		}
		EntityPlayer entity = (EntityPlayer) dependencies.get("entity");
		NBTTagCompound data = entity.getEntityData();
		if (entity.field_70170_p.field_72995_K)
			return;
		if ((Boolean) dependencies.get("is_pressed")) {
			if (ProcedureUtils.isWearingMangekyo(entity))
				data.func_74757_a("kamui_teleport", true);
		} else if (data.func_74767_n("kamui_teleport")) {
			data.func_74757_a("kamui_teleport", false);
			if (!Chakra.pathway(entity).consume(CHAKRA_USAGE)) {
				Chakra.pathway(entity).warningDisplay();
				return;
			}
			Vec3d to = ProcedureUtils.objectEntityLookingAt(entity, RANGE).field_72307_f;
			entity.func_70634_a(to.field_72450_a, to.field_72448_b - entity.func_70047_e(), to.field_72449_c);
		}
	}
}
