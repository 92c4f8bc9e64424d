/*
 * Builds one chest armor item with its client-side vest model. initElements creates an armor
 * material and queues a factory for an ItemNinjaArmor.Base whose ArmorData installs ModelVestPad
 * and the senju1 texture. Forge later fills the body holder, and registerModels maps that item to
 * its inventory model. ModelVestPad hangs a chain of three shoulder plates from the inherited vest
 * part.
 */
package net.elrilor.item;

import net.elrilor.ElementsElrilorMod;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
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
public class ItemSenju1 extends ElementsElrilorMod.ModElement {
	/**
	 * Forge injects the registered item here through the holder string. That string must match the
	 * registry name set in initElements, or body stays null when registerModels uses it.
	 */
	@GameRegistry.ObjectHolder("elrilor:senju_1body")
	public static final Item body = null;

	public ItemSenju1(ElementsElrilorMod instance) {
		super(instance, 61);
	}

	@Override
	public void initElements() {
		// The arguments are the name, texture prefix, durability factor 30 and per-slot reduction
		// {2, 5, 7, 2}. Minecraft indexes that array feet first, so the chest gets 7. Then come
		// enchantability 9, the equip sound and zero toughness.
		ItemArmor.ArmorMaterial enuma = EnumHelper.addArmorMaterial("SENJU_ARMOR", "narutomod:sasuke_", 30,
				new int[]{2, 5, 7, 2}, 9, SoundEvents.field_187725_r, 0.0F);
		// A supplier is queued rather than an item, so the armor and its anonymous subclass are
		// built only when that supplier is called.
		elements.items.add(() -> new ItemNinjaArmor.Base(ItemNinjaArmor.Type.WAR1, enuma, EntityEquipmentSlot.CHEST) {
			@Override
			protected ItemNinjaArmor.ArmorData setArmorData(ItemNinjaArmor.Type type, EntityEquipmentSlot slotIn) {
				return new Armor4Slot();
			}

			class Armor4Slot extends ItemNinjaArmor.ArmorData {

				@SideOnly(Side.CLIENT)
				protected void init() {
					ModelVestPad model1 = new ModelVestPad();
					// Clears the flag on the inherited shirt and both shirt arms in this armor's
					// model.
					model1.shirt.field_78806_j = false;
					model1.shirtRightArm.field_78806_j = false;
					model1.shirtLeftArm.field_78806_j = false;
					this.model = model1;
					this.texture = "elrilor:textures/senju1.png";
				}

				@SideOnly(Side.CLIENT)
				public void setSlotVisible() {
					// Sets the same flag to true on three inherited parts each time it runs.
					this.model.field_178720_f.field_78806_j = true;
					this.model.field_178721_j.field_78806_j = true;
					this.model.field_178722_k.field_78806_j = true;
				}
			}
		}.func_77655_b("senju_1body").setRegistryName("senju_1body").func_77637_a(TabModTab.tab));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(body, 0,
				new ModelResourceLocation("elrilor:senju_1body", "inventory"));
	}

	public static class ModelVestPad extends ItemNinjaArmor.ModelNinjaArmor {
		public ModelVestPad() {
			super(ItemNinjaArmor.Type.WAR1);
			ModelRenderer Vestpad = new ModelRenderer(this);
			// The base pad pivots here on the vest and turns about 90 degrees on X and Z (1.5674
			// and 1.5816 rad) and about 34 degrees on Y. Every child added below inherits this
			// turn.
			Vestpad.func_78793_a(0.0725F, 11.7787F, -2.1F);
			this.vest.func_78792_a(Vestpad);
			setRotationAngle(Vestpad, 1.5674F, 0.5865F, 1.5816F);
			Vestpad.field_78804_l.add(new ModelBox(Vestpad, 36, 0, -1.1F, -0.5F, -2.0F, 4, 1, 4, 0.31F, false));
			ModelRenderer VestPad4 = new ModelRenderer(this);
			VestPad4.func_78793_a(0.2F, -0.8F, 0.0F);
			Vestpad.func_78792_a(VestPad4);
			setRotationAngle(VestPad4, 0.0F, 0.0F, 0.0873F);
			ModelRenderer sandshoulder4_r1 = new ModelRenderer(this);
			sandshoulder4_r1.func_78793_a(2.5F, 0.0F, 0.0F);
			VestPad4.func_78792_a(sandshoulder4_r1);
			setRotationAngle(sandshoulder4_r1, 0.0F, 0.0F, 0.2182F);
			// Child rotations add up along the chain: this plate sits 0.0873 + 0.2182 = 0.3055
			// rad, about 17.5 degrees, past the base pad. Its inflation drops from 0.31 to 0.2.
			sandshoulder4_r1.field_78804_l.add(new ModelBox(sandshoulder4_r1, 36, 0, -2.1F, 0.8F, -2.0F, 4, 1, 4, 0.2F, false));
			ModelRenderer VestPad5 = new ModelRenderer(this);
			VestPad5.func_78793_a(2.0F, 0.0F, 0.0F);
			VestPad4.func_78792_a(VestPad5);
			setRotationAngle(VestPad5, 0.0F, 0.0F, 0.0873F);
			ModelRenderer sandshoulder5_r1 = new ModelRenderer(this);
			sandshoulder5_r1.func_78793_a(2.5F, 0.0F, 0.0F);
			VestPad5.func_78792_a(sandshoulder5_r1);
			setRotationAngle(sandshoulder5_r1, 0.0F, 0.0F, 0.3491F);
			// Tilt here totals 0.0873 + 0.0873 + 0.3491 = 0.5237 rad, about 30 degrees, with
			// inflation 0.1. The three 4x1x4 plates share texture offset 36,0 and fan out in
			// steps.
			sandshoulder5_r1.field_78804_l.add(new ModelBox(sandshoulder5_r1, 36, 0, -1.2F, 1.4F, -2.0F, 4, 1, 4, 0.1F, false));
		}
	}
}
