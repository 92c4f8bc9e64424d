/*
 * Registers an edible item whose eating hands the eating player to
 * ProcedureOtsutsukiChakraFoodEeaten once the normal food handling is done.
 */
package net.elrilor.item;

import net.elrilor.ElementsElrilorMod;
import net.elrilor.procedure.ProcedureOtsutsukiChakraFoodEeaten;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

@ElementsElrilorMod.ModElement.Tag
public class ItemOtsutsukiChakraFood extends ItemElement {
	@GameRegistry.ObjectHolder("elrilor:otsutsukichakrafood")
	public static final Item block = null;

	public ItemOtsutsukiChakraFood(ElementsElrilorMod instance) {
		super(instance, 915, "otsutsukichakrafood", ItemCustom::new);
	}

	/**
	 * Edible even when full; eating it runs ProcedureOtsutsukiChakraFoodEeaten.
	 */
	public static class ItemCustom extends ItemFood {
		public ItemCustom() {
			// Restores 4 hunger with a 0.3 saturation modifier; false keeps it from counting as
			// wolf food.
			super(4, 0.3F, false);
			func_77848_i();
		}

		@Override
		protected void func_77849_c(ItemStack stack, World world, EntityPlayer player) {
			// The base method runs first, so its usual handling is kept; the procedure runs
			// afterwards with dependencies built from the player.
			super.func_77849_c(stack, world, player);
			ProcedureOtsutsukiChakraFoodEeaten.executeProcedure(dependencies(false, player));
		}
	}
}
