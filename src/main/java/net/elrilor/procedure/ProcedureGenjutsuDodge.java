/*
 * Lets a player escape on key release: the chakra cost comes from ItemMangekyosharinganjikan for
 * that player, then dodge clears mob aggro, moves the player back and hides them. dodge is
 * package-private so ProcedureGenjutsuDodgeCrows can reuse the same move.
 */
package net.elrilor.procedure;

import java.util.Map;

import net.elrilor.ElementsElrilorMod;
import net.elrilor.item.ItemMangekyosharinganjikan;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.TextComponentString;
import net.narutomod.Chakra;

/**
 * Acts on key release only: the user slips 4 blocks back, turns invisible for 3 seconds and every
 * mob within 16 blocks that was targeting them loses its target.
 */
@ElementsElrilorMod.ModElement.Tag
public class ProcedureGenjutsuDodge extends ElementsElrilorMod.ModElement {
	public ProcedureGenjutsuDodge(ElementsElrilorMod instance) {
		super(instance, 301);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("is_pressed") == null || dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency is_pressed or entity for procedure GenjutsuDodge!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// is_pressed is true on press, so this returns then and acts only on release.
		if (!(entity instanceof EntityPlayer) || (Boolean) dependencies.get("is_pressed"))
			return;
		EntityPlayer player = (EntityPlayer) entity;
		// On a failed payment the warning shows and nothing moves.
		if (!Chakra.pathway(player).consume(ItemMangekyosharinganjikan.getGenjutsudodgeChakraUsage(player))) {
			Chakra.pathway(player).warningDisplay();
			return;
		}
		dodge(player);
		player.func_146105_b(new TextComponentString("Genjutsu Dodge"), true);
	}

	/**
	 * Moves the player 4 blocks against the way they face, without checking what is there.
	 */
	static void dodge(EntityPlayer player) {
		// The position is read once, so the mob search uses where the player stood before moving.
		double x = player.field_70165_t, y = player.field_70163_u, z = player.field_70161_v;
		// The box is a cube reaching 16 blocks along each axis, so its corners lie farther than 16
		// blocks away.
		for (EntityLiving mob : player.field_70170_p.func_72872_a(EntityLiving.class, new AxisAlignedBB(x - 16, y - 16, z - 16, x + 16, y + 16, z + 16))) {
			// Only mobs aiming at this player lose their target; others keep theirs.
			if (mob.func_70638_az() == player)
				mob.func_70624_b(null);
		}
		double yaw = Math.toRadians(player.field_70177_z);
		// Example: yaw 0 gives an x offset of 0 and a z offset of -4; yaw 90 gives +4 in x and 0
		// in z.
		player.func_70634_a(x + Math.sin(yaw) * 4.0D, y, z - Math.cos(yaw) * 4.0D);
		// 60 ticks is 3 seconds; the two false flags make it non-ambient with no particles shown.
		player.func_70690_d(new PotionEffect(MobEffects.field_76441_p, 60, 0, false, false));
	}
}
