/*
 * Element with sort id 904 for the Jikan Eternal Mangekyo helmet, built by ItemElement.mangekyo
 * with Amaterasu on key 2. Forge fills the ObjectHolder field once the item is registered.
 */
package net.elrilor.item;

import net.elrilor.ElementsElrilorMod;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

@ElementsElrilorMod.ModElement.Tag
public class ItemMangekyoSharinganJikanEternal extends ItemElement {
	@GameRegistry.ObjectHolder("elrilor:mangekyosharinganjikaneternalhelmet")
	public static final Item helmet = null;

	public ItemMangekyoSharinganJikanEternal(ElementsElrilorMod instance) {
		super(instance, 904, "mangekyosharinganjikaneternalhelmet", () -> mangekyo(true));
	}
}
