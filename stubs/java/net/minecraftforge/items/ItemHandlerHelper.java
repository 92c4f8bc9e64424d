// Stand-in for Forge's ItemHandlerHelper (stubs/): only what this project calls.
package net.minecraftforge.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ItemHandlerHelper {
    /** Into the player's inventory, or dropped where there is no room. */
    public static void giveItemToPlayer(EntityPlayer player, ItemStack stack) {
        if (!player.field_71071_by.func_70441_a(stack)) player.func_71019_a(stack, false);
    }
}
