// Stand-in for Minecraft 1.12.2's RegistryNamespaced (stubs/): names and numeric ids.
package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.List;

public class RegistryNamespaced<K, V> extends RegistrySimple<K, V> {
    private final List<V> byId = new ArrayList<>();

    /** Puts the object under the next free id. */
    @Override
    public void func_82595_a(K key, V value) {
        func_177775_a(byId.size(), key, value);
    }

    public void func_177775_a(int id, K key, V value) {
        while (byId.size() <= id) byId.add(null);
        byId.set(id, value);
        super.func_82595_a(key, value);
    }

    public V func_148754_a(int id) {
        return id >= 0 && id < byId.size() ? byId.get(id) : null;
    }
}
