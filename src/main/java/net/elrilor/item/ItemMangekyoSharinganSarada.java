/*
 * Registers the Sarada Mangekyo helmet: ItemElement receives its registry name and a supplier that
 * builds the item through mangekyo(true), and Forge fills the result into helmet.
 */
package net.elrilor.item;

import net.elrilor.ElementsElrilorMod;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

@ElementsElrilorMod.ModElement.Tag
public class ItemMangekyoSharinganSarada extends ItemElement {
	@GameRegistry.ObjectHolder("elrilor:mangekyosharingansaradahelmet")
	public static final Item helmet = null;

	public ItemMangekyoSharinganSarada(ElementsElrilorMod instance) {
		super(instance, 906, "mangekyosharingansaradahelmet", () -> mangekyo(true));
	}
}
