// Stand-in for the base mod's ProcedureOnLeftClickEmpty (stubs/): only what this project calls.
package net.narutomod.procedure;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ProcedureOnLeftClickEmpty {
	private static final Map<Item, EnumHand> QUALIFIED = new HashMap<>();

	/** A left click on air with the item in that hand counts as the holder hitting itself with it. */
	public static void addQualifiedItem(Item item, EnumHand hand) {
		QUALIFIED.put(item, hand);
	}

	@SubscribeEvent
	public void onLeftClickEmpty(PlayerInteractEvent.LeftClickEmpty event) {
		EntityPlayer player = event.getEntityPlayer();
		for (Map.Entry<Item, EnumHand> entry : QUALIFIED.entrySet()) {
			ItemStack stack = player.func_184586_b(entry.getValue());
			if (entry.getKey() != null && stack.func_77973_b() == entry.getKey())
				stack.func_77973_b().onLeftClickEntity(stack, player, player);
		}
	}
}
