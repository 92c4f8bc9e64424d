/*
 * Registers one chest armor item, uzumakibody, built on the Naruto mod's WAR1 ninja-armor base
 * with a newly added armor material, and binds its inventory model. initElements queues a supplier
 * on the shared item list. Once an item exists under elrilor:uzumakibody, the ObjectHolder fills
 * body, and registerModels reads body on the client.
 */
package net.elrilor.item;

import net.elrilor.ElementsElrilorMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.narutomod.creativetab.TabModTab;
import net.narutomod.item.ItemNinjaArmor;

@ElementsElrilorMod.ModElement.Tag
public class ItemUzumaki extends ElementsElrilorMod.ModElement {
    /**
     * Forge injects the item registered under this name, so the field stays null until item
     * registration has happened.
     */
    @GameRegistry.ObjectHolder("elrilor:uzumakibody")
    public static final Item body = null;

    public ItemUzumaki(ElementsElrilorMod instance) {
        super(instance, 67);
    }

    @Override
    public void initElements() {
        // Each call adds a new enum constant. In Forge's signature the arguments are the name,
        // texture prefix, durability factor, per-slot reduction amounts, enchantability, equip
        // sound and toughness.
        ItemArmor.ArmorMaterial enuma = EnumHelper.addArmorMaterial("UZUMAKI_ARMOR",
                "narutomod:sasuke_", 30, new int[]{2, 5, 7, 2}, 9,
                SoundEvents.field_187725_r, 0F);

        // The supplier defers building the item. The anonymous subclass only replaces the armor
        // data, which gives this piece its own model and texture.
        elements.items.add(() -> new ItemNinjaArmor.Base(
                ItemNinjaArmor.Type.WAR1,
                enuma,
                EntityEquipmentSlot.CHEST
        ) {
            @Override
            protected ItemNinjaArmor.ArmorData setArmorData(
                    ItemNinjaArmor.Type type,
                    EntityEquipmentSlot slotIn) {
                // Ignores type and slot, and returns a fresh Armor4Slot on each call.
                return new Armor4Slot();
            }

            class Armor4Slot extends ItemNinjaArmor.ArmorData {
                @Override
                @SideOnly(Side.CLIENT)
                protected void init() {
                    // Takes the stock WAR1 model, sets field_78806_j false on the shirt and both
                    // shirt arms, and pairs the model with the uzumaki2 texture.
                    ItemNinjaArmor.ModelNinjaArmor model1 = new ItemNinjaArmor.ModelNinjaArmor(ItemNinjaArmor.Type.WAR1);
                    model1.shirt.field_78806_j = false;
                    model1.shirtRightArm.field_78806_j = false;
                    model1.shirtLeftArm.field_78806_j = false;
                    this.model = model1;
                    this.texture = "elrilor:textures/uzumaki2.png";
                }

                @Override
                @SideOnly(Side.CLIENT)
                public void setSlotVisible() {
                    // Sets field_78806_j true on three parts of the model that init assigned.
                    model.field_178720_f.field_78806_j = true;
                    model.field_178721_j.field_78806_j = true;
                    model.field_178722_k.field_78806_j = true;
                }
            }
        }.func_77655_b("uzumakibody").setRegistryName("uzumakibody")
                .func_77637_a(TabModTab.tab));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        // Metadata 0 maps to the inventory variant. body must already hold the injected item.
        ModelLoader.setCustomModelResourceLocation(body, 0,
                new ModelResourceLocation("elrilor:uzumakibody", "inventory"));
    }
}
