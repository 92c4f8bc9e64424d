// Stand-in for Minecraft 1.12.2's EntityDataManager (stubs/): an entity's synced values, by parameter.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityDataManager {
    private static final Map<Class<? extends Entity>, Integer> NEXT_ID_MAP = new HashMap<>();

    private final Entity entity;
    private final Map<Integer, Object> entries = new HashMap<>();

    public EntityDataManager(Entity entity) {
        this.entity = entity;
    }

    /** Ids count on from the ones the class's superclasses took. */
    public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, DataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = clazz; c != null && id == 0; c = c.getSuperclass())
            if (NEXT_ID_MAP.containsKey(c)) id = NEXT_ID_MAP.get(c) + 1;
        // Ids above 254 are handed out here without complaint; Minecraft throws
        // IllegalArgumentException for them.
        NEXT_ID_MAP.put(clazz, id);
        return serializer.func_187161_a(id);
    }

    public <T> void func_187214_a(DataParameter<T> key, T value) {
        if (entries.containsKey(key.func_187155_a())) throw new IllegalArgumentException("Duplicate id value for " + key.func_187155_a() + "!");
        entries.put(key.func_187155_a(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        if (!entries.containsKey(key.func_187155_a())) throw new NullPointerException("No data parameter " + key.func_187155_a() + " for " + entity);
        return (T) entries.get(key.func_187155_a());
    }

    public <T> void func_187227_b(DataParameter<T> key, T value) {
        func_187225_a(key);
        // Minecraft also notifies the entity when the value changes; this stub only stores it.
        entries.put(key.func_187155_a(), value);
    }
}
