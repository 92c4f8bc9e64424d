// Stand-in for the base mod's ProcedureGenjutsu (stubs/): only what this project calls.
package net.narutomod.procedure;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.text.TextComponentString;
import net.narutomod.Chakra;
import net.narutomod.potion.PotionParalysis;

public class ProcedureGenjutsu {
	public static final double CHAKRA_USAGE = 50.0D;

	/** The living entity looked at within 30 is held still and confused for 10 seconds. */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (!(dependencies.get("entity") instanceof EntityPlayer)) {
			System.err.println("Failed to load dependency entity for procedure Genjutsu!");
			return;
		}
		EntityPlayer entity = (EntityPlayer) dependencies.get("entity");
		if (entity.field_70170_p.field_72995_K)
			return;
		Entity target = ProcedureUtils.objectEntityLookingAt(entity, 30.0D).field_72308_g;
		if (!(target instanceof EntityLivingBase)) {
			entity.func_146105_b(new TextComponentString("No target in range."), true);
		} else if (!Chakra.pathway(entity).consume(CHAKRA_USAGE)) {
			Chakra.pathway(entity).warningDisplay();
		} else {
			((EntityLivingBase) target).func_70690_d(new PotionEffect(PotionParalysis.potion, 200, 0, false, false));
			((EntityLivingBase) target).func_70690_d(new PotionEffect(MobEffects.field_76431_k, 200, 0, false, false));
			entity.func_146105_b(new TextComponentString("Genjutsu"), true);
		}
	}
}
