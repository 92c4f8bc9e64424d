package net.elrilor.procedure;

import java.util.Map;

import net.elrilor.ElementsElrilorMod;
import net.elrilor.item.ItemMangekyoSharinganShisui;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.text.TextComponentString;
import net.narutomod.Chakra;
import net.narutomod.procedure.ProcedureUtils;

/**
 * Acts on key release only, on the living entity looked at within 30 blocks: a mob drops its
 * target, a player is told whose will they now follow, and both get 5 seconds of nausea.
 */
@ElementsElrilorMod.ModElement.Tag
public class ProcedureKotoamatsukami extends ElementsElrilorMod.ModElement {
	public ProcedureKotoamatsukami(ElementsElrilorMod instance) {
		super(instance, 304);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("is_pressed") == null || dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency is_pressed or entity for procedure Kotoamatsukami!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if (!(entity instanceof EntityPlayer) || (Boolean) dependencies.get("is_pressed"))
			return;
		EntityPlayer player = (EntityPlayer) entity;
		Entity target = ProcedureUtils.objectEntityLookingAt(player, 30.0D).field_72308_g;
		if (!(target instanceof EntityLivingBase)) {
			player.func_146105_b(new TextComponentString("No target in range."), true);
			return;
		}
		// Chakra is taken only once there is a target.
		if (!Chakra.pathway(player).consume(ItemMangekyoSharinganShisui.getKotoamatsukamiChakraUsage(player))) {
			Chakra.pathway(player).warningDisplay();
			return;
		}
		if (target instanceof EntityLiving)
			((EntityLiving) target).func_70624_b(null);
		if (target instanceof EntityPlayer)
			((EntityPlayer) target).func_146105_b(new TextComponentString("Your will now follows " + player.func_70005_c_() + "."), false);
		((EntityLivingBase) target).func_70690_d(new PotionEffect(MobEffects.field_76431_k, 100, 0));
		player.func_146105_b(new TextComponentString("Kotoamatsukami: " + target.func_70005_c_()), true);
	}
}
