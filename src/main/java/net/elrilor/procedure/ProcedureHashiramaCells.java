/*
 * Server-side healing step: most calls return at once, and a call that passes every check either
 * trades chakra for health or shows the chakra warning.
 */
package net.elrilor.procedure;

import java.util.Map;

import net.elrilor.ElementsElrilorMod;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.narutomod.Chakra;

/**
 * Runs every armour tick: once a second, a hurt player is healed 2 health for 5 chakra.
 */
@ElementsElrilorMod.ModElement.Tag
public class ProcedureHashiramaCells extends ElementsElrilorMod.ModElement {
	private static final double HEAL_CHAKRA_USAGE = 5.0D;

	public ProcedureHashiramaCells(ElementsElrilorMod instance) {
		super(instance, 306);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null || dependencies.get("world") == null) {
			System.err.println("Failed to load dependency entity or world for procedure HashiramaCells!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		World world = (World) dependencies.get("world");
		// Skips the client, non-players and any world time not divisible by 20; for example, time
		// 40 passes and 41 does not.
		if (world.field_72995_K || !(entity instanceof EntityPlayer) || world.func_72820_D() % 20 != 0)
			return;
		EntityPlayer player = (EntityPlayer) entity;
		// At full health nothing is charged.
		if (player.func_110143_aJ() >= player.func_110138_aP())
			return;
		// On failure no healing happens, and the warning shows on each qualifying tick until
		// chakra suffices or health is full.
		if (Chakra.pathway(player).consume(HEAL_CHAKRA_USAGE)) {
			player.func_70691_i(2.0F);
		} else {
			Chakra.pathway(player).warningDisplay();
		}
	}
}
