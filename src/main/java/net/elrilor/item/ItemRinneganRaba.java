/*
 * Registers the Raba Rinnegan helmet; ItemElement gets its registry name and a supplier that
 * builds it through dojutsu, with ProcedurePowerSplit.executeProcedure as the procedure it is
 * given.
 */
package net.elrilor.item;

import net.elrilor.ElementsElrilorMod;
import net.elrilor.procedure.ProcedurePowerSplit;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

@ElementsElrilorMod.ModElement.Tag
public class ItemRinneganRaba extends ItemElement {
	@GameRegistry.ObjectHolder("elrilor:rinneganrabahelmet")
	public static final Item helmet = null;

	public ItemRinneganRaba(ElementsElrilorMod instance) {
		super(instance, 909, "rinneganrabahelmet", () -> dojutsu(ProcedurePowerSplit::executeProcedure));
	}
}
