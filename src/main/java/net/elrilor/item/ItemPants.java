/*
 * Registers the pants leggings item, an ItemNinjaArmor.Base of the ANBU type worn in the LEGS
 * slot, and binds its inventory model. The item is built lazily by the supplier added to
 * elements.items, and registration then fills the legs holder that registerModels uses on the
 * client. Armor4Slot builds the ANBU model with the flag cleared on both arm vest layers and uses
 * the pants2 texture.
 */
package net.elrilor.item;

import net.elrilor.ElementsElrilorMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.narutomod.creativetab.TabModTab;
import net.narutomod.item.ItemNinjaArmor;

@ElementsElrilorMod.ModElement.Tag
public class ItemPants extends ElementsElrilorMod.ModElement {
    /**
     * Forge fills this holder once an item named elrilor:pants is registered. It stays null
     * until then, and registerModels passes it as is.
     */
    @GameRegistry.ObjectHolder("elrilor:pants")
    public static final Item legs = null;

    public ItemPants(ElementsElrilorMod instance) {
        super(instance, 176);
    }

    public void initElements() {
        // The type is ANBU but the slot is LEGS. setArmorData ignores both arguments and always
        // returns a fresh Armor4Slot.
        elements.items.add(() -> new ItemNinjaArmor.Base(ItemNinjaArmor.Type.ANBU, EntityEquipmentSlot.LEGS) {
            protected ItemNinjaArmor.ArmorData setArmorData(ItemNinjaArmor.Type type, EntityEquipmentSlot slotIn) {
                return new Armor4Slot();
            }

            class Armor4Slot extends ItemNinjaArmor.ArmorData {
                @SideOnly(Side.CLIENT)
                protected void init() {
                    ItemNinjaArmor.ModelNinjaArmor armorModel = new ItemNinjaArmor.ModelNinjaArmor(ItemNinjaArmor.Type.ANBU);
                    // Only the two arm vest layers lose field_78806_j here. Unlike the robe, the
                    // shirt parts are left as the constructor made them.
                    armorModel.rightArmVestLayer.field_78806_j = false;
                    armorModel.leftArmVestLayer.field_78806_j = false;
                    this.model = armorModel;
                    this.texture = "elrilor:textures/pants2.png";
                }

                @SideOnly(Side.CLIENT)
                public void setSlotVisible() {
                    // Sets field_78806_j on field_178723_h and field_178724_i only, and any other
                    // part keeps whatever flag it already has.
                    this.model.field_178723_h.field_78806_j = true;
                    this.model.field_178724_i.field_78806_j = true;
                }
            }
        }.func_77655_b("pants").setRegistryName("pants").func_77637_a(TabModTab.tab));
    }

    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(legs, 0, new ModelResourceLocation("elrilor:pants", "inventory"));
    }
}
