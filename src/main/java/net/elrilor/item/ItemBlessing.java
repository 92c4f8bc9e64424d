/*
 * Element with sort id 913 that registers a plain Item named blessing through ItemElement. Forge
 * fills the ObjectHolder field with that item once it is registered.
 */
package net.elrilor.item;

import net.elrilor.ElementsElrilorMod;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

@ElementsElrilorMod.ModElement.Tag
public class ItemBlessing extends ItemElement {
	@GameRegistry.ObjectHolder("elrilor:blessing")
	public static final Item block = null;

	public ItemBlessing(ElementsElrilorMod instance) {
		super(instance, 913, "blessing", Item::new);
	}
}
