// Stand-in for Minecraft 1.12.2's RegistryNamespaced (stubs/): names and numeric ids.
package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class RegistryNamespaced<K, V> extends RegistrySimple<K, V> {
    private final List<V> byId = new ArrayList<>();
    private final Map<V, K> names = new IdentityHashMap<>();

    /** Puts the object under the next free id. */
    @Override
    public void func_82595_a(K key, V value) {
        func_177775_a(byId.size(), key, value);
    }

    public void func_177775_a(int id, K key, V value) {
        while (byId.size() <= id) byId.add(null);
        byId.set(id, value);
        names.put(value, key);
        super.func_82595_a(key, value);
    }

    public K func_177774_c(V value) {
        return names.get(value);
    }

    public K getNameForObject(V value) {
        return func_177774_c(value);
    }

    public int func_148757_b(V value) {
        return byId.indexOf(value);
    }

    public V func_148754_a(int id) {
        return id >= 0 && id < byId.size() ? byId.get(id) : null;
    }
}
