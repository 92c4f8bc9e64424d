// Stand-in for Forge's ModelLoader (stubs/): only records the models set; nothing is loaded or drawn.
package net.minecraftforge.client.model;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
    /** The model of each item, by "registry name#metadata". */
    public static final Map<String, ModelResourceLocation> CUSTOM_MODELS = new LinkedHashMap<>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        CUSTOM_MODELS.put(item.getRegistryName() + "#" + metadata, model);
    }
}
