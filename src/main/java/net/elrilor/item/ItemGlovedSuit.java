/*
 * Registers a legs armor piece built on the ninja armor base of the ANBU type, replacing its armor
 * data so the piece renders with its own texture and a trimmed model. On the client, the data
 * object builds the model with the vest and both arm vest layers hidden. When the slot is made
 * visible, it switches two model parts on. The registered item is later read back through the
 * holder field to bind its inventory model.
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
public class ItemGlovedSuit extends ElementsElrilorMod.ModElement {
   @GameRegistry.ObjectHolder("elrilor:gloved_suitlegs")
   public static final Item legs = null;

   public ItemGlovedSuit(ElementsElrilorMod instance) {
      super(instance, 88);
   }

   @Override
   public void initElements() {
      this.elements.items.add(() -> {
         return (new ItemNinjaArmor.Base(ItemNinjaArmor.Type.ANBU, EntityEquipmentSlot.LEGS) {
            @Override
            protected ItemNinjaArmor.ArmorData setArmorData(ItemNinjaArmor.Type type, EntityEquipmentSlot slotIn) {
               // Both arguments are ignored; every call returns the custom data below.
               return new Armor4Slot();
            }

            class Armor4Slot extends ItemNinjaArmor.ArmorData {
               @Override
               @SideOnly(Side.CLIENT)
               protected void init() {
                  ItemNinjaArmor.ModelNinjaArmor model1 = new ItemNinjaArmor.ModelNinjaArmor(ItemNinjaArmor.Type.ANBU);
                  // These three layers are hidden once when the model is built, and nothing in
                  // this class shows them again.
                  model1.vest.field_78806_j = false;
                  model1.rightArmVestLayer.field_78806_j = false;
                  model1.leftArmVestLayer.field_78806_j = false;
                  this.model = model1;
                  this.texture = "elrilor:textures/glovedarmor.png";
               }

               @Override
               @SideOnly(Side.CLIENT)
               public void setSlotVisible() {
                  // Switches on two parts of the model that are separate from the vest layers
                  // hidden in init.
                  this.model.field_178723_h.field_78806_j = true;
                  this.model.field_178724_i.field_78806_j = true;
               }
            }
         }).func_77655_b("gloved_suitlegs").setRegistryName("gloved_suitlegs").func_77637_a(TabModTab.tab);
      });
   }

   @Override
   @SideOnly(Side.CLIENT)
   public void registerModels(ModelRegistryEvent event) {
      // The holder field is filled from the item added in initElements, so registration must have
      // run before this binding.
      ModelLoader.setCustomModelResourceLocation(legs, 0, new ModelResourceLocation("elrilor:gloved_suitlegs", "inventory"));
   }
}
