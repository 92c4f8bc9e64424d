/*
 * Element with sort id 902 for the Indra Mangekyo helmet, built by ItemElement.mangekyo with
 * Amaterasu on key 2. Forge fills the ObjectHolder field once the item is registered.
 */
package net.elrilor.item;

import net.elrilor.ElementsElrilorMod;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

@ElementsElrilorMod.ModElement.Tag
public class ItemMangekyoSharinganIndra extends ItemElement {
	@GameRegistry.ObjectHolder("elrilor:mangekyosharinganindrahelmet")
	public static final Item helmet = null;

	public ItemMangekyoSharinganIndra(ElementsElrilorMod instance) {
		super(instance, 902, "mangekyosharinganindrahelmet", () -> mangekyo(true));
	}
}
