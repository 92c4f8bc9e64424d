/*
 * Replacement for ItemRinnegan.getShinratenseiChakraUsage, keyed on the item in the HEAD slot.
 */
package net.zentevo.hooklib.hooks;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.narutomod.item.ItemDojutsu;
import net.narutomod.item.ItemRinnegan;
import net.narutomod.item.ItemTenseigan;
import net.zentevo.hooklib.asm.Hook;
import net.zentevo.hooklib.asm.ReturnCondition;

public class HookItemRinnegan {
	
	private static final double SHINRATENSEI_CHAKRA_USAGE = 10.0D;
	
    @Hook(returnCondition=ReturnCondition.ALWAYS)
    public static double getShinratenseiChakraUsage(ItemRinnegan item, EntityLivingBase entity) {
        ItemStack stack = entity.func_184582_a(EntityEquipmentSlot.HEAD);
        // A Rinnegan or Tenseigan owner pays 10.0 and another wearer pays 20.0; any other item
        // returns 1.7976931348623156E305. isOwner comes from the worn item itself.
        return stack.func_77973_b() != ItemRinnegan.helmet && stack.func_77973_b() != ItemTenseigan.helmet ? 1.7976931348623156E305
        		: ((ItemDojutsu.Base)stack.func_77973_b()).isOwner(stack, entity) ? SHINRATENSEI_CHAKRA_USAGE : SHINRATENSEI_CHAKRA_USAGE * 2.0D;
    }
}
