// Stand-in for Forge's ForgeRegistry (stubs/): entries by registry name, in registration order.
package net.minecraftforge.registries;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Class<V> superType;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final BiConsumer<ResourceLocation, V> onAdd;

    /** onAdd also receives each entry (to fill the game's registry). */
    public ForgeRegistry(Class<V> superType, BiConsumer<ResourceLocation, V> onAdd) {
        this.superType = superType;
        this.onAdd = onAdd;
    }

    @Override
    public Class<V> getRegistrySuperType() {
        return superType;
    }

    @Override
    public void register(V value) {
        // Registration is accepted at any time in this stub, unlike Forge, which throws
        // IllegalStateException for an entry added after its registry is locked.
        ResourceLocation name = value.getRegistryName();
        if (name == null) throw new NullPointerException("a " + superType.getSimpleName() + " without a registry name: " + value);
        entries.put(name, value);
        onAdd.accept(name, value);
    }

    @Override
    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(entries.keySet());
    }
}
