// Stand-in for Minecraft 1.12.2's ItemArmor (stubs/): only what this project calls.
package net.minecraft.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.SoundEvent;

public class ItemArmor extends Item {
    private static final int[] MAX_DAMAGE_ARRAY = {13, 15, 16, 11};

    public final EntityEquipmentSlot field_77881_a;
    public final int field_77879_b;
    public final float field_189415_e;
    public final int field_77880_c;

    /**
     * The game's constructor also sets the combat creative tab and a dispenser behaviour; this one
     * does neither.
     */
    public ItemArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) {
        this.field_77881_a = slot;
        this.field_77880_c = renderIndex;
        this.field_77879_b = material.func_78044_b(slot);
        this.field_189415_e = material.func_189416_e();
        this.func_77656_e(material.func_78046_a(slot));
        this.field_77777_bU = 1;
    }

    /** Armour and toughness for the slot the piece is worn in. */
    @Override
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
        Multimap<String, AttributeModifier> map = HashMultimap.create();
        if (slot == field_77881_a) {
            // Modifier UUIDs are built from text here, not taken from the game's fixed per-slot
            // table.
            map.put(SharedMonsterAttributes.field_188791_g.func_111108_a(),
                    new AttributeModifier(UUID.nameUUIDFromBytes(("Armor " + slot).getBytes()), "Armor modifier", field_77879_b, 0));
            map.put(SharedMonsterAttributes.field_189429_h.func_111108_a(),
                    new AttributeModifier(UUID.nameUUIDFromBytes(("Toughness " + slot).getBytes()), "Armor toughness", field_189415_e, 0));
        }
        return map;
    }

    /** Armour materials (EnumHelper.addArmorMaterial makes new ones). */
    public static class ArmorMaterial {
        private final int maxDamageFactor;
        private final int[] damageReductionAmounts;
        private final float toughness;

        /**
         * Texture name, enchantability and sound are dropped here, unlike the game's enum.
         */
        public ArmorMaterial(String name, String textureName, int maxDamageFactor, int[] damageReductionAmounts, int enchantability,
                SoundEvent soundEvent, float toughness) {
            this.maxDamageFactor = maxDamageFactor;
            this.damageReductionAmounts = damageReductionAmounts;
            this.toughness = toughness;
        }

        public int func_78046_a(EntityEquipmentSlot slot) {
            return MAX_DAMAGE_ARRAY[slot.func_188454_b()] * maxDamageFactor;
        }

        /** Reductions are indexed feet, legs, chest, head. */
        public int func_78044_b(EntityEquipmentSlot slot) {
            return damageReductionAmounts[slot.func_188454_b()];
        }

        public float func_189416_e() {
            return toughness;
        }
    }
}
