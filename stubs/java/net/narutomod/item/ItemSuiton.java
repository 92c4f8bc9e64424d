// Stand-in for the base mod's ItemSuiton (stubs/): the release's item, only what this project calls.
package net.narutomod.item;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class ItemSuiton {
	@GameRegistry.ObjectHolder("narutomod:suiton")
	public static final Item block = null;

	public static Item create() {
		return new Item().func_77655_b("suiton").setRegistryName(new ResourceLocation("narutomod", "suiton"));
	}
}
