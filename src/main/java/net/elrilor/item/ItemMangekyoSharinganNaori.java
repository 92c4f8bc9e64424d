/*
 * Element with sort id 905 for the Naori Mangekyo helmet. mangekyo(false) makes key 2 do nothing
 * and report it unhandled, while Susanoo and the switch key still work.
 */
package net.elrilor.item;

import net.elrilor.ElementsElrilorMod;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

@ElementsElrilorMod.ModElement.Tag
public class ItemMangekyoSharinganNaori extends ItemElement {
	@GameRegistry.ObjectHolder("elrilor:mangekyosharingannaorihelmet")
	public static final Item helmet = null;

	public ItemMangekyoSharinganNaori(ElementsElrilorMod instance) {
		super(instance, 905, "mangekyosharingannaorihelmet", () -> mangekyo(false));
	}
}
