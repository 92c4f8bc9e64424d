// Stand-in for Minecraft 1.12.2's Items (stubs/): the vanilla items this project names.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class Items {
    public static final Item field_190931_a = register("air", new Item());
    /**
     * A plain Item here; the game's shears are an ItemShears.
     */
    public static final Item field_151097_aZ = register("shears", new Item().func_77655_b("shears").func_77625_d(1).func_77656_e(238));
    public static final Item SHEARS = field_151097_aZ;

    private static Item register(String name, Item item) {
        ResourceLocation location = new ResourceLocation(name);
        Item.field_150901_e.func_82595_a(location, item.setRegistryName(location));
        return item;
    }
}
