// Stand-in for Minecraft 1.12.2's IAttributeInstance (stubs/).
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.UUID;

/**
 * Unlike Minecraft's, no method here gets a modifier by UUID or removes all modifiers.
 */
public interface IAttributeInstance {
    IAttribute func_111123_a();

    double func_111125_b();

    void func_111128_a(double baseValue);

    Collection<AttributeModifier> func_111130_a(int operation);

    Collection<AttributeModifier> func_111122_c();

    boolean func_180374_a(AttributeModifier modifier);

    void func_111121_a(AttributeModifier modifier);

    void func_111124_b(AttributeModifier modifier);

    void func_188479_b(UUID id);

    double func_111126_e();
}
