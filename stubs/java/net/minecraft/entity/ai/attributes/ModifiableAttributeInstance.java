// Stand-in for Minecraft 1.12.2's ModifiableAttributeInstance (stubs/): a base value and its modifiers.
package net.minecraft.entity.ai.attributes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance implements IAttributeInstance {
    private final IAttribute genericAttribute;
    private final Map<UUID, AttributeModifier> mapByUUID = new LinkedHashMap<>();
    private double baseValue;

    /**
     * The map is ignored here; Minecraft keeps it and notifies it of each change.
     */
    public ModifiableAttributeInstance(AbstractAttributeMap attributeMap, IAttribute attribute) {
        this.genericAttribute = attribute;
        this.baseValue = attribute.func_111110_b();
    }

    @Override
    public IAttribute func_111123_a() {
        return genericAttribute;
    }

    @Override
    public double func_111125_b() {
        return baseValue;
    }

    @Override
    public void func_111128_a(double baseValue) {
        this.baseValue = baseValue;
    }

    @Override
    public Collection<AttributeModifier> func_111130_a(int operation) {
        List<AttributeModifier> list = new ArrayList<>();
        for (AttributeModifier m : mapByUUID.values()) if (m.func_111169_c() == operation) list.add(m);
        return list;
    }

    @Override
    public Collection<AttributeModifier> func_111122_c() {
        return new ArrayList<>(mapByUUID.values());
    }

    @Override
    public boolean func_180374_a(AttributeModifier modifier) {
        return mapByUUID.containsKey(modifier.func_111167_a());
    }

    @Override
    public void func_111121_a(AttributeModifier modifier) {
        if (func_180374_a(modifier)) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        mapByUUID.put(modifier.func_111167_a(), modifier);
    }

    @Override
    public void func_111124_b(AttributeModifier modifier) {
        func_188479_b(modifier.func_111167_a());
    }

    @Override
    public void func_188479_b(UUID id) {
        mapByUUID.remove(id);
    }

    /** base + additions; then + that x each op 1 amount; then x (1 + amount) for each op 2; within the attribute's bounds. */
    @Override
    public double func_111126_e() {
        // Recomputed on every call and without the parent attribute's modifiers, unlike Minecraft,
        // which caches the value and also counts them.
        double d0 = baseValue;
        for (AttributeModifier m : func_111130_a(0)) d0 += m.func_111164_d();
        double d1 = d0;
        for (AttributeModifier m : func_111130_a(1)) d1 += d0 * m.func_111164_d();
        for (AttributeModifier m : func_111130_a(2)) d1 *= 1.0D + m.func_111164_d();
        return genericAttribute.func_111109_a(d1);
    }
}
