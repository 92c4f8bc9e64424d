/*
 * Element with sort id 901 for the Fugaku Mangekyo helmet, built by ItemElement.mangekyo with
 * Amaterasu on key 2. Forge fills the ObjectHolder field once the item is registered.
 */
package net.elrilor.item;

import net.elrilor.ElementsElrilorMod;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

@ElementsElrilorMod.ModElement.Tag
public class ItemMangekyoSharinganFugaku extends ItemElement {
	@GameRegistry.ObjectHolder("elrilor:mangekyosharinganfugakuhelmet")
	public static final Item helmet = null;

	public ItemMangekyoSharinganFugaku(ElementsElrilorMod instance) {
		super(instance, 901, "mangekyosharinganfugakuhelmet", () -> mangekyo(true));
	}
}
