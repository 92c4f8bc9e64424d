/*
 * Registers the Scarlet Eyes helmet, built through dojutsu with ProcedureNenManipulation, and
 * prices Nen manipulation by who wears it and whether they own it.
 */
package net.elrilor.item;

import net.elrilor.ElementsElrilorMod;
import net.elrilor.procedure.ProcedureNenManipulation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.narutomod.item.ItemDojutsu;

@ElementsElrilorMod.ModElement.Tag
public class ItemScarletEyes extends ItemElement {
	@GameRegistry.ObjectHolder("elrilor:scarleteyeshelmet")
	public static final Item helmet = null;
	/**
	 * Owner cost of Nen manipulation. Non-owners pay three times it.
	 */
	private static final double MANIPULATOR_NEN_CHAKRA_USAGE = 100.0D;

	public ItemScarletEyes(ElementsElrilorMod instance) {
		super(instance, 910, "scarleteyeshelmet", () -> dojutsu(ProcedureNenManipulation::executeProcedure));
	}

	// Without these eyes on the head the cost is effectively unaffordable
	public static double getManipulatorNenChakraUsage(EntityPlayer entity) {
		// Only the head slot is checked, so the same helmet held in a hand or stored elsewhere
		// counts as not worn.
		ItemStack stack = entity.func_184582_a(EntityEquipmentSlot.HEAD);
		// Example: the owner wearing it pays 100 and any other wearer pays 300; the cast needs the
		// registered helmet to be an ItemDojutsu.Base.
		return stack.func_77973_b() != helmet ? 1.7976931348623156E305
				: ((ItemDojutsu.Base) helmet).isOwner(stack, entity) ? MANIPULATOR_NEN_CHAKRA_USAGE : MANIPULATOR_NEN_CHAKRA_USAGE * 3d;
	}
}
