/*
 * Registers one chest armor item, otsutsuki_robe, as an ItemNinjaArmor.Base of the OBITOWAR type,
 * and binds its inventory model. initElements only queues a supplier in elements.items. Forge
 * later fills the body holder, and registerModels reads that holder on the client. Armor4Slot
 * supplies the model and texture.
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
public class ItemOtsutsukiRobe extends ElementsElrilorMod.ModElement {
    @GameRegistry.ObjectHolder("elrilor:otsutsuki_robe")
    public static final Item body = null;

    public ItemOtsutsukiRobe(ElementsElrilorMod instance) {
        super(instance, 32);
    }

    public void initElements() {
        elements.items.add(() -> new ItemNinjaArmor.Base(ItemNinjaArmor.Type.OBITOWAR, EntityEquipmentSlot.CHEST) {
            protected ItemNinjaArmor.ArmorData setArmorData(ItemNinjaArmor.Type type, EntityEquipmentSlot slotIn) {
                return new Armor4Slot();
            }

            class Armor4Slot extends ItemNinjaArmor.ArmorData {
                @SideOnly(Side.CLIENT)
                protected void init() {
                    ItemNinjaArmor.ModelNinjaArmor armorModel = new ItemNinjaArmor.ModelNinjaArmor(ItemNinjaArmor.Type.OBITOWAR);
                    // The OBITOWAR model is built, then field_78806_j is cleared on the shirt part
                    // and on both shirt-arm parts before the model is stored, so those three parts
                    // start with the flag false.
                    armorModel.shirt.field_78806_j = false;
                    armorModel.shirtRightArm.field_78806_j = false;
                    armorModel.shirtLeftArm.field_78806_j = false;
                    this.model = armorModel;
                    this.texture = "elrilor:textures/indrasixpaths.png";
                }

                @SideOnly(Side.CLIENT)
                public void setSlotVisible() {
                    // Only the field_178720_f part of the stored model gets field_78806_j set, so
                    // the three parts cleared in init keep their false flag.
                    this.model.field_178720_f.field_78806_j = true;
                }
            }
        }.func_77655_b("otsutsuki_robe").setRegistryName("otsutsuki_robe").func_77637_a(TabModTab.tab));
    }

    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        // body stays null until Forge fills the elrilor:otsutsuki_robe holder, so this needs the
        // item queued in initElements to be registered first.
        ModelLoader.setCustomModelResourceLocation(body, 0, new ModelResourceLocation("elrilor:otsutsuki_robe", "inventory"));
    }
}
