/*
 * Element with sort id 903 for the Indra Eternal Mangekyo helmet, built by ItemElement.mangekyo
 * with Amaterasu on key 2. Forge fills the ObjectHolder field once the item is registered.
 */
package net.elrilor.item;

import net.elrilor.ElementsElrilorMod;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

@ElementsElrilorMod.ModElement.Tag
public class ItemMangekyoSharinganIndraEternal extends ItemElement {
	@GameRegistry.ObjectHolder("elrilor:mangekyosharinganindraeternalhelmet")
	public static final Item helmet = null;

	public ItemMangekyoSharinganIndraEternal(ElementsElrilorMod instance) {
		super(instance, 903, "mangekyosharinganindraeternalhelmet", () -> mangekyo(true));
	}
}
