/*
 * Charges the player the cost from ItemMangekyoSharinganAzazael, applies the field to nearby
 * living entities and reports how many it hit.
 */
package net.elrilor.procedure;

import java.util.Map;

import net.elrilor.ElementsElrilorMod;
import net.elrilor.item.ItemMangekyoSharinganAzazael;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.TextComponentString;
import net.narutomod.Chakra;
import net.narutomod.potion.PotionParalysis;

/**
 * Acts on key release only: every other living entity within 10 blocks is slowed (amplifier 2)
 * for 10 seconds and paralysed for 5.
 */
@ElementsElrilorMod.ModElement.Tag
public class ProcedureGenjutsuField extends ElementsElrilorMod.ModElement {
	public ProcedureGenjutsuField(ElementsElrilorMod instance) {
		super(instance, 303);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("is_pressed") == null || dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency is_pressed or entity for procedure GenjutsuField!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// is_pressed true means the key went down; this acts only once it is false.
		if (!(entity instanceof EntityPlayer) || (Boolean) dependencies.get("is_pressed"))
			return;
		EntityPlayer player = (EntityPlayer) entity;
		// The cost is paid before the search, so it is spent even when no entity is caught.
		if (!Chakra.pathway(player).consume(ItemMangekyoSharinganAzazael.getGenjutsuIceChakraUsage(player))) {
			Chakra.pathway(player).warningDisplay();
			return;
		}
		double x = player.field_70165_t, y = player.field_70163_u, z = player.field_70161_v;
		int caught = 0;
		// A cube reaching 10 blocks along each axis; other players count too, since any
		// EntityLivingBase matches.
		for (EntityLivingBase target : player.field_70170_p.func_72872_a(EntityLivingBase.class, new AxisAlignedBB(x - 10, y - 10, z - 10, x + 10, y + 10, z + 10))) {
			if (target != player) {
				// 200 ticks is 10 seconds at amplifier 2, that is level III; the paralysis below
				// runs 100 ticks at level I.
				target.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 200, 2));
				target.func_70690_d(new PotionEffect(PotionParalysis.potion, 100, 0));
				// Counts each entity affected, so the message shows 0 when none were in range.
				caught++;
			}
		}
		player.func_146105_b(new TextComponentString("Genjutsu Field: " + caught + " caught"), true);
	}
}
