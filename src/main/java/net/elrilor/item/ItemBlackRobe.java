/*
 * Registers one chest-slot ninja armor item of the OBITOWAR type with its own texture and, on the
 * client, binds its inventory model. The anonymous subclass returns an ArmorData whose model hides
 * the shirt parts of the OBITOWAR model. registerModels maps metadata 0 to the "black_robebody"
 * inventory model.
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
public class ItemBlackRobe extends ElementsElrilorMod.ModElement {

    /**
     * Filled in by the registry under "elrilor:black_robebody"; it holds null until then, and
     * registerModels reads it.
     */
    @GameRegistry.ObjectHolder("elrilor:black_robebody")
    public static final Item body = null;

    public ItemBlackRobe(ElementsElrilorMod instance) {
        super(instance, 117);
    }

    public void initElements() {
        // The supplier defers building the item. The chained calls set the translation key,
        // registry name and creative tab.
        this.elements.items.add(() -> {
            return (new ItemNinjaArmor.Base(ItemNinjaArmor.Type.OBITOWAR, EntityEquipmentSlot.CHEST) {
                protected ItemNinjaArmor.ArmorData setArmorData(ItemNinjaArmor.Type type, EntityEquipmentSlot slotIn) {
                    // Returns a fresh Armor4Slot on each call, replacing the data the base would
                    // supply for this type and slot.
                    return new Armor4Slot();
                }

                class Armor4Slot extends ItemNinjaArmor.ArmorData {
                    @SideOnly(Side.CLIENT)
                    protected void init() {
                        ItemNinjaArmor.ModelNinjaArmor ninjaArmorModel = new ItemNinjaArmor.ModelNinjaArmor(ItemNinjaArmor.Type.OBITOWAR);
                        // Sets the visibility flag false on the shirt and both shirt-arm parts, so
                        // they are not drawn. The rest of the OBITOWAR model is drawn with the
                        // kuroitsuki texture.
                        ninjaArmorModel.shirt.field_78806_j = false;
                        ninjaArmorModel.shirtRightArm.field_78806_j = false;
                        ninjaArmorModel.shirtLeftArm.field_78806_j = false;
                        this.model = ninjaArmorModel;
                        this.texture = "elrilor:textures/kuroitsuki.png";
                    }

                    @SideOnly(Side.CLIENT)
                    public void setSlotVisible() {
                        // Only the head overlay layer is set visible here; the other parts are
                        // left as they are.
                        this.model.field_178720_f.field_78806_j = true;
                    }
                }
            }.func_77655_b("black_robebody").setRegistryName("black_robebody")).func_77637_a(TabModTab.tab);
        });
    }

    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(body, 0, new ModelResourceLocation("elrilor:black_robebody", "inventory"));
    }
}
