// Stand-in for Minecraft 1.12.2's ModelBakery (stubs/): only holds the variants registered per item.
package net.minecraft.client.renderer.block.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class ModelBakery {
    public static final Map<Item, List<ResourceLocation>> VARIANTS = new HashMap<>();

    public static void registerItemVariants(Item item, ResourceLocation... names) {
        VARIANTS.put(item, Arrays.asList(names));
    }
}
