// Stand-in for the base mod's ItemMangekyoSharinganObito (stubs/): only what this project calls.
package net.narutomod.item;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class ItemMangekyoSharinganObito {
	@GameRegistry.ObjectHolder("narutomod:mangekyosharinganobitohelmet")
	public static final Item helmet = null;
}
