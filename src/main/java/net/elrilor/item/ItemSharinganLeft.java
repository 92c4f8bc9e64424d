/*
 * Registers the left Sharingan helmet; its supplier calls dojutsu with null, where the other eye
 * helmets here pass a procedure.
 */
package net.elrilor.item;

import net.elrilor.ElementsElrilorMod;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

@ElementsElrilorMod.ModElement.Tag
public class ItemSharinganLeft extends ItemElement {
	@GameRegistry.ObjectHolder("elrilor:sharinganlefthelmet")
	public static final Item helmet = null;

	public ItemSharinganLeft(ElementsElrilorMod instance) {
		super(instance, 907, "sharinganlefthelmet", () -> dojutsu(null));
	}
}
