// Stand-in for Forge's IForgeRegistryEntry (stubs/): only what this project calls.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    /** Base of Item, SoundEvent and Potion: holds the registry name. */
    class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName;

        /** A name without a namespace gets the active mod's id (minecraft outside any mod). */
        public final T setRegistryName(String name) {
            String modId = Loader.instance().activeModId();
            return setRegistryName(new ResourceLocation(name.indexOf(':') >= 0 || modId == null ? name : modId + ":" + name));
        }

        @Override
        @SuppressWarnings("unchecked")
        public final T setRegistryName(ResourceLocation name) {
            if (registryName != null) throw new IllegalStateException("registry name already set: " + registryName + ", new: " + name);
            registryName = name;
            return (T) this;
        }

        @Override
        public final ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
