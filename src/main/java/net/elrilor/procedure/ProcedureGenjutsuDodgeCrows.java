/*
 * Spawns eight crows around the player in the world taken from the dependencies, then runs
 * ProcedureGenjutsuDodge.dodge, after charging the cost that ItemMangekyoSharinganItachi gives for
 * that player.
 */
package net.elrilor.procedure;

import java.util.Map;

import net.elrilor.ElementsElrilorMod;
import net.elrilor.item.ItemMangekyoSharinganItachi;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.narutomod.Chakra;
import net.narutomod.entity.EntityCrow;

/**
 * Acts on key press only: the dodge of ProcedureGenjutsuDodge, leaving eight crows where the user
 * stood.
 */
@ElementsElrilorMod.ModElement.Tag
public class ProcedureGenjutsuDodgeCrows extends ElementsElrilorMod.ModElement {
	public ProcedureGenjutsuDodgeCrows(ElementsElrilorMod instance) {
		super(instance, 302);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("is_pressed") == null || dependencies.get("entity") == null || dependencies.get("world") == null) {
			System.err.println("Failed to load dependency is_pressed, entity or world for procedure GenjutsuDodgeCrows!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		World world = (World) dependencies.get("world");
		// Unlike the other genjutsu procedures here, this returns on release and acts when the key
		// goes down.
		if (!(entity instanceof EntityPlayer) || !(Boolean) dependencies.get("is_pressed"))
			return;
		EntityPlayer player = (EntityPlayer) entity;
		// No crows are spawned if the payment fails.
		if (!Chakra.pathway(player).consume(ItemMangekyoSharinganItachi.getGenjutsudodgeCROWChakraUsage(player))) {
			Chakra.pathway(player).warningDisplay();
			return;
		}
		for (int i = 0; i < 8; i++) {
			EntityCrow.EntityCustom crow = new EntityCrow.EntityCustom(world);
			// Each crow lands within one block of the player on x and z and one block up; for
			// example, a draw of 0.25 gives an offset of -0.5.
			crow.func_70107_b(player.field_70165_t + world.field_73012_v.nextDouble() * 2 - 1, player.field_70163_u + 1.0D,
					player.field_70161_v + world.field_73012_v.nextDouble() * 2 - 1);
			world.func_72838_d(crow);
		}
		// The crows are placed before the dodge, so they stay at the old position while the player
		// moves away.
		ProcedureGenjutsuDodge.dodge(player);
		player.func_146105_b(new TextComponentString("Genjutsu Dodge (Crows)"), true);
	}
}
