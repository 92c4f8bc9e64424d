/*
 * Splits a Sharingan helmet into separate left and right eye items when the player left-clicks air
 * holding it in the main hand and shears in the offhand. The original stack is removed, both new
 * stacks inherit its owner, and each goes into the inventory or is dropped if it does not fit; the
 * shears are only checked, not used up.
 */
package net.elrilor.util;

import net.elrilor.item.ItemSharinganLeft;
import net.elrilor.item.ItemSharinganRight;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.narutomod.item.ItemDojutsu;
import net.narutomod.item.ItemSharingan;

@Mod.EventBusSubscriber
public class SharinganSplit {
	@SubscribeEvent
    public static void onLeftClickEmpty(PlayerInteractEvent.LeftClickEmpty event) {
        EntityPlayer player = event.getEntityPlayer();

        ItemStack mainhand = player.getHeldItemMainhand();
        ItemStack offhand = player.getHeldItemOffhand();

        // Verifica si ambas manos tienen ítems específicos
        if (mainhand.getItem() == ItemSharingan.helmet && offhand.getItem() == Items.SHEARS) {
            // Vaciar la mano principal
            player.inventory.setInventorySlotContents(player.inventory.currentItem, ItemStack.EMPTY);
            ItemStack leftEye = new ItemStack(ItemSharinganLeft.helmet);
            ItemStack rightEye = new ItemStack(ItemSharinganRight.helmet);
            
            // mainhand still refers to the removed stack, so its owner data can be copied after
            // the slot was emptied.
            if (mainhand.getItem() instanceof ItemDojutsu.Base) {
            	((ItemDojutsu.Base)mainhand.getItem()).copyOwner(leftEye, mainhand);
            	((ItemDojutsu.Base)mainhand.getItem()).copyOwner(rightEye, mainhand);
            }

            // Intentar agregar los items del dojutsu al inventario
            if (!player.inventory.addItemStackToInventory(leftEye)) {
                // A full inventory drops the eye at the player instead of losing it.
                player.dropItem(leftEye, false);
            }
            if (!player.inventory.addItemStackToInventory(rightEye)) {
                player.dropItem(rightEye, false);
            }
        }
    }
}
