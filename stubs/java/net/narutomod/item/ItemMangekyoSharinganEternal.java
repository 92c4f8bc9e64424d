// Stand-in for the base mod's ItemMangekyoSharinganEternal (stubs/): only what this project calls.
package net.narutomod.item;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class ItemMangekyoSharinganEternal {
	@GameRegistry.ObjectHolder("narutomod:mangekyosharinganeternalhelmet")
	public static final Item helmet = null;
}
