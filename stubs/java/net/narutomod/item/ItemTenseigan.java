// Stand-in for the base mod's ItemTenseigan (stubs/): only what this project calls.
package net.narutomod.item;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class ItemTenseigan {
	@GameRegistry.ObjectHolder("narutomod:tenseiganhelmet")
	public static final Item helmet = null;

	/** Key 1 release casts Shinra Tensei, as the Rinnegan's. */
	public static Item create() {
		return ItemRinnegan.create("tenseigan", ItemDojutsu.Type.TENSEIGAN);
	}
}
