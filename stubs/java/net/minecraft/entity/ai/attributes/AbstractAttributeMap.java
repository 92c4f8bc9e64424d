// Stand-in for Minecraft 1.12.2's AbstractAttributeMap (stubs/): an entity's attributes.
package net.minecraft.entity.ai.attributes;

import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Concrete here; Minecraft's class is abstract and its subclasses create the instances.
 */
public class AbstractAttributeMap {
    protected final Map<IAttribute, IAttributeInstance> field_111154_a = new LinkedHashMap<>();
    /**
     * Names match case-sensitively here, unlike Minecraft, whose name map lower-cases its keys.
     */
    protected final Map<String, IAttributeInstance> field_111153_b = new LinkedHashMap<>();

    @Nullable
    public IAttributeInstance func_111151_a(IAttribute attribute) {
        return field_111154_a.get(attribute);
    }

    @Nullable
    public IAttributeInstance func_111152_a(String name) {
        return field_111153_b.get(name);
    }

    /** Registers the attribute (again: the instance already there); by name, the first one of a name wins. */
    public IAttributeInstance func_111150_b(IAttribute attribute) {
        // Minecraft throws when the name is already registered.
        return field_111154_a.computeIfAbsent(attribute, a -> {
            IAttributeInstance instance = new ModifiableAttributeInstance(this, a);
            field_111153_b.putIfAbsent(a.func_111108_a(), instance);
            return instance;
        });
    }

    public Collection<IAttributeInstance> func_111146_a() {
        return field_111154_a.values();
    }

    public void func_111148_a(Multimap<String, AttributeModifier> modifiers) {
        for (Map.Entry<String, AttributeModifier> e : modifiers.entries()) {
            IAttributeInstance instance = func_111152_a(e.getKey());
            if (instance != null) instance.func_111124_b(e.getValue());
        }
    }

    public void func_111147_b(Multimap<String, AttributeModifier> modifiers) {
        for (Map.Entry<String, AttributeModifier> e : modifiers.entries()) {
            IAttributeInstance instance = func_111152_a(e.getKey());
            if (instance != null) {
                instance.func_111124_b(e.getValue());
                instance.func_111121_a(e.getValue());
            }
        }
    }
}
