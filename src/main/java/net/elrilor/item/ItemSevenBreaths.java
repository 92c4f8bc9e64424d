/*
 * Registers an item that the player keeps using while right click is held, drawn like a bow;
 * ItemCustom only sets up that use.
 */
package net.elrilor.item;

import net.elrilor.ElementsElrilorMod;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

@ElementsElrilorMod.ModElement.Tag
public class ItemSevenBreaths extends ItemElement {
	@GameRegistry.ObjectHolder("elrilor:sevenbreaths")
	public static final Item block = null;

	public ItemSevenBreaths(ElementsElrilorMod instance) {
		super(instance, 914, "sevenbreaths", ItemCustom::new);
	}

	/**
	 * Used for as long as right click is held, like a bow; releasing the mouse button stops it.
	 */
	public static class ItemCustom extends Item {
		@Override
		public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
			// Starting the active hand begins the held use, and SUCCESS with the current stack
			// leaves the item in that hand unchanged.
			player.func_184598_c(hand);
			return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
		}

		@Override
		public int func_77626_a(ItemStack stack) {
			// The longest use allowed, in ticks: 72000 is an hour at 20 ticks a second, so in
			// practice only release ends it.
			return 72000;
		}

		@Override
		public EnumAction func_77661_b(ItemStack stack) {
			return EnumAction.BOW;
		}
	}
}
