/*
 * Spends one Blessing from the player's inventory to grant a timed buff, charging chakra first and
 * reporting the outcome on the action bar.
 */
package net.elrilor.procedure;

import java.util.Map;

import net.elrilor.ElementsElrilorMod;
import net.elrilor.item.ItemBlessing;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.text.TextComponentString;
import net.narutomod.Chakra;

/**
 * Uses up one Blessing from the main inventory for a minute of strength and resistance
 * (amplifier 1), at 50 chakra. Without a Blessing nothing is charged.
 */
@ElementsElrilorMod.ModElement.Tag
public class ProcedureBlessingActivation extends ElementsElrilorMod.ModElement {
	private static final double BLESSING_CHAKRA_USAGE = 50.0D;

	public ProcedureBlessingActivation(ElementsElrilorMod instance) {
		super(instance, 305);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure BlessingActivation!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Any entity that is not a player is ignored without a message.
		if (!(entity instanceof EntityPlayer))
			return;
		EntityPlayer player = (EntityPlayer) entity;
		// Scans the main inventory list in order, so the first Blessing stack found is the one
		// used.
		for (ItemStack stack : player.field_71071_by.field_70462_a) {
			if (stack.func_77973_b() == ItemBlessing.block) {
				// Chakra is paid before the stack shrinks, so a failed payment leaves the Blessing
				// in place.
				if (!Chakra.pathway(player).consume(BLESSING_CHAKRA_USAGE)) {
					Chakra.pathway(player).warningDisplay();
					return;
				}
				stack.func_190918_g(1);
				// 1200 ticks is 60 seconds; amplifier 1 is level II of each effect.
				player.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 1200, 1));
				player.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 1200, 1));
				player.func_146105_b(new TextComponentString("Blessing activated!"), true);
				return;
			}
		}
		// Reached only when no stack matched.
		player.func_146105_b(new TextComponentString("You have no Blessing."), true);
	}
}
