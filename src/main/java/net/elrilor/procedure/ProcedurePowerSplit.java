/*
 * Lets one player, identified by a hard-coded name and wearing the Rinnegan Raba helmet, trade
 * 1000 Battle XP for one Blessing item.
 */
package net.elrilor.procedure;

import java.util.Map;

import net.elrilor.ElementsElrilorMod;
import net.elrilor.item.ItemBlessing;
import net.elrilor.item.ItemRinneganRaba;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentString;
import net.narutomod.PlayerTracker;

@ElementsElrilorMod.ModElement.Tag
public class ProcedurePowerSplit extends ElementsElrilorMod.ModElement {
	public ProcedurePowerSplit(ElementsElrilorMod instance) {
		super(instance, 165);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure ProcedurePowerSplit!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if (entity instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) entity;
			// Only one specific player may use this
			if ("Example_Player".equals(player.func_70005_c_())){
				ItemStack rinneganraba = player.func_184582_a(EntityEquipmentSlot.HEAD);
             		// With the wrong helmet the procedure ends silently, with no message.
             		if (rinneganraba.func_77973_b() == ItemRinneganRaba.helmet) {
					double currentXp = PlayerTracker.getBattleXp(player);
					if (currentXp >= 1000) {
						// A negative add spends the cost; 1250 XP leaves 250.
						PlayerTracker.addBattleXp(player, -1000);

                   				ItemStack itemstack = new ItemStack(ItemBlessing.block, 1);

						// If the inventory cannot take the stack, it is dropped in the world
						// instead.
						if (!player.field_71071_by.func_70441_a(itemstack)) {
							player.func_71019_a(itemstack, false);
						}
					} else {
						player.func_146105_b(new TextComponentString("Not enough Battle XP (requires 1000)."), false);
					}
				}
			} else {
				// Any other name gets this refusal, whatever helmet is worn.
				player.func_146105_b(new TextComponentString("You dont possess the decency to use these eyes."), false);
			}
		}
	}
}
