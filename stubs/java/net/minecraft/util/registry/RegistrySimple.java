// Stand-in for Minecraft 1.12.2's RegistrySimple (stubs/): a name -> object map.
package net.minecraft.util.registry;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class RegistrySimple<K, V> implements Iterable<V> {
    /**
     * The stub iterates in insertion order, where vanilla's hash map gives no fixed order.
     */
    protected final Map<K, V> field_82596_a = new LinkedHashMap<>();

    public V func_82594_a(K name) {
        return field_82596_a.get(name);
    }

    public V getObject(K name) {
        return func_82594_a(name);
    }

    public void func_82595_a(K key, V value) {
        field_82596_a.put(key, value);
    }

    @Override
    public Iterator<V> iterator() {
        return field_82596_a.values().iterator();
    }
}
