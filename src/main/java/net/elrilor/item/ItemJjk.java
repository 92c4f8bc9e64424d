/*
 * Defines one leg armour piece built on ItemNinjaArmor.Base with the NARUTO_S type. initElements
 * queues an anonymous subclass whose setArmorData swaps in a local ArmorData. That data reuses the
 * NARUTO_S model with its vest pieces hidden and its own texture. registerModels then binds the
 * registered "elrilor:jjklegs" item to its inventory model.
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

@ElementsElrilorMod.ModElement.Tag
public class ItemJjk extends ElementsElrilorMod.ModElement {

	@GameRegistry.ObjectHolder("elrilor:jjklegs")
	public static final Item legs = null;

	public ItemJjk(ElementsElrilorMod instance) {
		super(instance, 60);
	}

	@Override
	public void initElements() {
		elements.items
				.add(() -> new net.narutomod.item.ItemNinjaArmor.Base(net.narutomod.item.ItemNinjaArmor.Type.NARUTO_S,
						EntityEquipmentSlot.LEGS) {

					@Override
					protected net.narutomod.item.ItemNinjaArmor.ArmorData setArmorData(
							net.narutomod.item.ItemNinjaArmor.Type type, EntityEquipmentSlot slotIn) {
						// A new Armor4Slot is built each time the base asks for armour data; the
						// type and slot arguments are ignored.
						return new Armor4Slot();
					}

					class Armor4Slot extends net.narutomod.item.ItemNinjaArmor.ArmorData {

						@SideOnly(Side.CLIENT)
						@Override
						protected void init() {
							// Starts from the full NARUTO_S model and hides the torso vest and
							// both arm vest layers, so those pieces do not draw with the jjk5
							// texture.
							net.narutomod.item.ItemNinjaArmor.ModelNinjaArmor model1 = new net.narutomod.item.ItemNinjaArmor.ModelNinjaArmor(
									net.narutomod.item.ItemNinjaArmor.Type.NARUTO_S);
							model1.vest.field_78806_j = false;
							model1.rightArmVestLayer.field_78806_j = false;
							model1.leftArmVestLayer.field_78806_j = false;
							this.model = model1;
							this.texture = "elrilor:textures/jjk5.png";
						}

						@SideOnly(Side.CLIENT)
						@Override
						public void setSlotVisible() {
							// Sets these two parts of the assigned model visible whenever the base
							// calls this, separately from the vest layers hidden in init.
							this.model.field_178723_h.field_78806_j = true;
							this.model.field_178724_i.field_78806_j = true;
						}
					}
				}.func_77655_b("jjklegs").setRegistryName("jjklegs").func_77637_a(TabModTab.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(legs, 0,
				new ModelResourceLocation("elrilor:jjklegs", "inventory"));
	}

}
