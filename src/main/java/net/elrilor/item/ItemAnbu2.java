/*
 * Registers one leg-slot ninja armor item of the KONOHA type and, on the client, binds its
 * inventory model. initElements queues a supplier that builds the item with an ArmorData subclass,
 * which supplies its own model and texture. The registry later fills the legs holder, and
 * registerModels reads it.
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
public class ItemAnbu2 extends ElementsElrilorMod.ModElement {
    /**
     * Filled in by the registry under "elrilor:anbu_2legs"; it holds null until then, so
     * registerModels relies on items being registered first.
     */
    @GameRegistry.ObjectHolder("elrilor:anbu_2legs")
    public static final Item legs = null;

    public ItemAnbu2(ElementsElrilorMod instance) {
        super(instance, 135);
    }

    @Override
    public void initElements() {
        // The item is added as a supplier, so it is built only when the element list is consumed.
        // The chained calls set the translation key, the registry name "anbu_2legs" and the
        // creative tab before the item is returned.
        elements.items.add(() -> (
                new ItemNinjaArmor.Base(ItemNinjaArmor.Type.KONOHA, EntityEquipmentSlot.LEGS) {
                    @Override
                    protected ItemNinjaArmor.ArmorData setArmorData(ItemNinjaArmor.Type type, EntityEquipmentSlot slotIn) {
                        // Returns a fresh Armor4Slot, so the model and texture below replace what
                        // the base type would supply for this slot.
                        return new Armor4Slot();
                    }

                    class Armor4Slot extends ItemNinjaArmor.ArmorData {
                        @SideOnly(Side.CLIENT)
                        protected void init() {
                            // Starts from the KONOHA model, then sets the visibility flag false on
                            // the vest and both arm-vest layers, so those parts are not drawn with
                            // this texture.
                            ItemNinjaArmor.ModelNinjaArmor ninjaArmorModel = new ItemNinjaArmor.ModelNinjaArmor(ItemNinjaArmor.Type.KONOHA);
                            ninjaArmorModel.vest.field_78806_j = false;
                            ninjaArmorModel.rightArmVestLayer.field_78806_j = false;
                            ninjaArmorModel.leftArmVestLayer.field_78806_j = false;
                            this.model = ninjaArmorModel;
                            this.texture = "elrilor:textures/anbuarmorv2.png";
                        }

                        @SideOnly(Side.CLIENT)
                        public void setSlotVisible() {
                            // Sets the visibility flag true on four parts of the model: both arms,
                            // the head and the head overlay layer.
                            this.model.field_178723_h.field_78806_j = true;
                            this.model.field_178724_i.field_78806_j = true;
                            this.model.field_78116_c.field_78806_j = true;
                            this.model.field_178720_f.field_78806_j = true;
                        }
                    }
                }.func_77655_b("anbu_2legs").setRegistryName("anbu_2legs")).func_77637_a(TabModTab.tab));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        // Maps metadata 0 to the "anbu_2legs" item model in the inventory variant.
        ModelLoader.setCustomModelResourceLocation(legs, 0, new ModelResourceLocation("elrilor:anbu_2legs", "inventory"));
    }
}
