// Stand-in for Minecraft 1.12.2's Potion (stubs/): only what this project calls.
package net.minecraft.potion;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {
    public static final RegistryNamespaced<ResourceLocation, Potion> field_188414_b = new RegistryNamespaced<>();

    private final Map<IAttribute, AttributeModifier> attributeModifierMap = new LinkedHashMap<>();
    private final boolean isBadEffect;
    private final int liquidColor;
    private String name = "";
    private boolean beneficial;

    static {
        // the vanilla effects this project names, with their ids
        register(1, "speed", new Potion(false, 0).func_76390_b("effect.moveSpeed").func_188413_j()
                .func_111184_a(SharedMonsterAttributes.field_111263_d, uuid("speed"), 0.2D, 2));
        // Every effect here gets liquid colour 0, while Minecraft gives each effect its own
        // colour.
        register(2, "slowness", new Potion(true, 0).func_76390_b("effect.moveSlowdown")
                .func_111184_a(SharedMonsterAttributes.field_111263_d, uuid("slowness"), -0.15D, 2));
        register(4, "mining_fatigue", new Potion(true, 0).func_76390_b("effect.digSlowDown")
                .func_111184_a(SharedMonsterAttributes.field_188790_f, uuid("mining_fatigue"), -0.1D, 2));
        register(5, "strength", new Potion(false, 0).func_76390_b("effect.damageBoost").func_188413_j()
                .func_111184_a(SharedMonsterAttributes.field_111264_e, uuid("strength"), 3.0D, 0));
        register(6, "instant_health", new Potion(false, 0).func_76390_b("effect.heal").func_188413_j());
        register(8, "jump_boost", new Potion(false, 0).func_76390_b("effect.jump").func_188413_j());
        register(9, "nausea", new Potion(true, 0).func_76390_b("effect.confusion"));
        register(11, "resistance", new Potion(false, 0).func_76390_b("effect.resistance").func_188413_j());
        register(14, "invisibility", new Potion(false, 0).func_76390_b("effect.invisibility").func_188413_j());
        register(15, "blindness", new Potion(true, 0).func_76390_b("effect.blindness"));
        register(17, "hunger", new Potion(true, 0).func_76390_b("effect.hunger"));
        register(18, "weakness", new Potion(true, 0).func_76390_b("effect.weakness")
                .func_111184_a(SharedMonsterAttributes.field_111264_e, uuid("weakness"), -4.0D, 0));
        register(23, "saturation", new Potion(false, 0).func_76390_b("effect.saturation").func_188413_j());
    }

    protected Potion(boolean isBadEffect, int liquidColor) {
        this.isBadEffect = isBadEffect;
        this.liquidColor = liquidColor;
    }

    /**
     * Modifier ids here are name-based UUIDs made from "potion " plus the effect name; Minecraft's
     * effects use fixed UUID strings of their own, so the two never match.
     */
    private static String uuid(String name) {
        return UUID.nameUUIDFromBytes(("potion " + name).getBytes()).toString();
    }

    private static void register(int id, String name, Potion potion) {
        ResourceLocation location = new ResourceLocation(name);
        field_188414_b.func_177775_a(id, location, potion.setRegistryName(location));
    }

    @Nullable
    public static Potion func_180142_b(String location) {
        // Only the thirteen effects registered above resolve here; other vanilla names, such as
        // regeneration or poison, give null, unlike Minecraft.
        return field_188414_b.func_82594_a(new ResourceLocation(location));
    }

    private String path() {
        return getRegistryName() == null ? "" : getRegistryName().toString();
    }

    /** What the vanilla effects with an effect of their own do on a ready tick. */
    public void func_76394_a(EntityLivingBase entity, int amplifier) {
        switch (path()) {
            case "minecraft:instant_health":
                // This stub heals any entity; Minecraft heals only living entities that are not
                // undead and deals magic damage to undead ones instead.
                entity.func_70691_i(Math.max(4 << amplifier, 0));
                break;
            case "minecraft:hunger":
                if (entity instanceof EntityPlayer) ((EntityPlayer) entity).func_71020_j(0.005F * (amplifier + 1));
                break;
            case "minecraft:saturation":
                if (entity instanceof EntityPlayer) ((EntityPlayer) entity).func_71024_bL().func_75122_a(amplifier + 1, 1.0F);
                break;
            default:
        }
    }

    public boolean func_76397_a(int duration, int amplifier) {
        switch (path()) {
            case "minecraft:instant_health":
            case "minecraft:hunger":
            case "minecraft:saturation":
                return duration >= 1;
            default:
                return false;
        }
    }

    public Potion func_76390_b(String name) {
        this.name = name;
        return this;
    }

    public String func_76393_a() {
        return name;
    }

    public Potion func_188413_j() {
        this.beneficial = true;
        return this;
    }

    public Potion func_111184_a(IAttribute attribute, String uniqueId, double amount, int operation) {
        attributeModifierMap.put(attribute, new AttributeModifier(UUID.fromString(uniqueId), this.func_76393_a(), amount, operation));
        return this;
    }

    public void func_111187_a(EntityLivingBase entity, AbstractAttributeMap attributes, int amplifier) {
        for (Map.Entry<IAttribute, AttributeModifier> e : attributeModifierMap.entrySet()) {
            IAttributeInstance instance = attributes.func_111151_a(e.getKey());
            if (instance != null) instance.func_111124_b(e.getValue());
        }
    }

    /** The effect's modifiers, scaled by amplifier + 1. */
    public void func_111185_a(EntityLivingBase entity, AbstractAttributeMap attributes, int amplifier) {
        for (Map.Entry<IAttribute, AttributeModifier> e : attributeModifierMap.entrySet()) {
            IAttributeInstance instance = attributes.func_111151_a(e.getKey());
            if (instance != null) {
                AttributeModifier m = e.getValue();
                instance.func_111124_b(m);
                instance.func_111121_a(new AttributeModifier(m.func_111167_a(), func_76393_a() + " " + amplifier,
                        func_111183_a(amplifier, m), m.func_111169_c()));
            }
        }
    }

    public double func_111183_a(int amplifier, AttributeModifier modifier) {
        return modifier.func_111164_d() * (amplifier + 1);
    }
}
