/*
 * Registers the right Sharingan helmet; its supplier calls dojutsu with null, where the other eye
 * helmets here pass a procedure.
 */
package net.elrilor.item;

import net.elrilor.ElementsElrilorMod;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

@ElementsElrilorMod.ModElement.Tag
public class ItemSharinganRight extends ItemElement {
	@GameRegistry.ObjectHolder("elrilor:sharinganrighthelmet")
	public static final Item helmet = null;

	public ItemSharinganRight(ElementsElrilorMod instance) {
		super(instance, 908, "sharinganrighthelmet", () -> dojutsu(null));
	}
}
