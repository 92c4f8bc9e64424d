/*
 * Defines two wearable clothing items, a legs piece and a chest piece, as anonymous subclasses of
 * the ninja armor base. Each supplies armor data that builds its model and texture path on the
 * client. initElements only queues suppliers, so the items are built later, when the element list
 * is consumed. Forge then injects the registered items into body and legs by registry name, and
 * registerModels reads those fields to bind inventory models. ModelOldClothes extends the SOUND5
 * armor model with a belt and two cloth strips hung under the vest.
 */
package net.elrilor.item;


import net.elrilor.ElementsElrilorMod;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsElrilorMod.ModElement.Tag
public class ItemOldClothes extends ElementsElrilorMod.ModElement {
	/**
	 * The null initializer is replaced by Forge object holder injection with the item registered
	 * as old_clothesbody; until then the field is null.
	 */
	@GameRegistry.ObjectHolder("elrilor:old_clothesbody")
	public static final Item body = null;
	/**
	 * Injected the same way with the item registered as old_clotheslegs.
	 */
	@GameRegistry.ObjectHolder("elrilor:old_clotheslegs")
	public static final Item legs = null;
	public ItemOldClothes(ElementsElrilorMod instance) {
		super(instance, 182);
	}

	@Override
	public void initElements() {
		// Legs item on the FISHNET type; setArmorData ignores its type and slot arguments and
		// always returns this item's own armor data.
		elements.items.add(() -> new net.narutomod.item.ItemNinjaArmor.Base(net.narutomod.item.ItemNinjaArmor.Type.FISHNET, EntityEquipmentSlot.LEGS) {
			protected net.narutomod.item.ItemNinjaArmor.ArmorData setArmorData(net.narutomod.item.ItemNinjaArmor.Type type, EntityEquipmentSlot slotIn)
			{return new Armor4Slot();}
			class Armor4Slot extends net.narutomod.item.ItemNinjaArmor.ArmorData {
				@SideOnly(Side.CLIENT)
				protected void init() {
					// Starts from the stock FISHNET model and sets field_78806_j false on both
					// vest arm layers before handing the model over.
					net.narutomod.item.ItemNinjaArmor.ModelNinjaArmor model1 = new net.narutomod.item.ItemNinjaArmor.ModelNinjaArmor(net.narutomod.item.ItemNinjaArmor.Type.FISHNET);
					model1.rightArmVestLayer.field_78806_j = false;
					model1.leftArmVestLayer.field_78806_j = false;
					this.model = model1;
					this.texture = "elrilor:textures/oldclothes.png";
				}
				@SideOnly(Side.CLIENT)
				public void setSlotVisible(ItemStack itemstack, Entity entity, EntityEquipmentSlot slot) {
					// Ignores its stack, entity and slot arguments and sets field_78806_j true on
					// field_178723_h and field_178724_i on every call.
					this.model.field_178723_h.field_78806_j = true;
					this.model.field_178724_i.field_78806_j = true;
				}
			}
		}.func_77655_b("old_clotheslegs").setRegistryName("old_clotheslegs").func_77637_a(null));
		elements.items.add(() -> new net.narutomod.item.ItemNinjaArmor.Base(net.narutomod.item.ItemNinjaArmor.Type.SOUND5, EntityEquipmentSlot.CHEST) {
			protected net.narutomod.item.ItemNinjaArmor.ArmorData setArmorData(net.narutomod.item.ItemNinjaArmor.Type type, EntityEquipmentSlot slotIn)
			{return new Armor4Slot();}
			class Armor4Slot extends net.narutomod.item.ItemNinjaArmor.ArmorData {
				@SideOnly(Side.CLIENT)
				protected void init() {
					// The chest item uses ModelOldClothes with field_78806_j set false on the
					// shirt and both shirt arm parts, and a texture separate from the legs item.
					ModelOldClothes model1 = new ModelOldClothes();
					model1.shirt.field_78806_j = false;
					model1.shirtRightArm.field_78806_j = false;
					model1.shirtLeftArm.field_78806_j = false;
					this.model = model1;
					this.texture = "elrilor:textures/brokenclothes.png";
				}
				@SideOnly(Side.CLIENT)
				public void setSlotVisible() {
				}
			}
		}.func_77655_b("old_clothesbody").setRegistryName("old_clothesbody").func_77637_a(null));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Relies on the injected fields, so both items must already be registered under these
		// names.
		ModelLoader.setCustomModelResourceLocation(body, 0, new ModelResourceLocation("elrilor:old_clothesbody", "inventory"));
		ModelLoader.setCustomModelResourceLocation(legs, 0, new ModelResourceLocation("elrilor:old_clotheslegs", "inventory"));
	}

	public static class ModelOldClothes extends net.narutomod.item.ItemNinjaArmor.ModelNinjaArmor {
		public ModelOldClothes() {
			super(net.narutomod.item.ItemNinjaArmor.Type.SOUND5);

			// The belt is a child of the vest with its pivot 10 units down, so the belt and the
			// strips below it move with the vest.
			ModelRenderer clothbelt = new ModelRenderer(this);
			clothbelt.func_78793_a(0.0F, 10.0F, 0.0F);
			this.vest.func_78792_a(clothbelt);
			// Two identical 9 by 1 by 5 boxes share texture offset 36,16 and are inflated by 0.3,
			// with tops at y 0 and y -1.5, forming two bands.
			clothbelt.field_78804_l.add(new ModelBox(clothbelt, 36, 16, -4.5F, 0.0F, -2.5F, 9, 1, 5, 0.3F, false));
			clothbelt.field_78804_l.add(new ModelBox(clothbelt, 36, 16, -4.5F, -1.5F, -2.5F, 9, 1, 5, 0.3F, false));
	
			ModelRenderer cloth1 = new ModelRenderer(this);
			// cloth1 and cloth2 mirror each other, with pivots at x -2.5242 and 2.5242 and equal y
			// and z.
			cloth1.func_78793_a(-2.5242F, -4.1207F, 5.6785F);
			clothbelt.func_78792_a(cloth1);
			setRotationAngle(cloth1, -0.1037F, 0.162F, 1.7331F);
	
			// Each _r1 child adds its own rotation on top of its strip's, so the box orientation
			// composes belt, strip and child in turn.
			ModelRenderer cloth12_r1 = new ModelRenderer(this);
			cloth12_r1.func_78793_a(8.8689F, -1.4553F, -7.5621F);
			cloth1.func_78792_a(cloth12_r1);
			setRotationAngle(cloth12_r1, 0.2182F, 0.1047F, -0.0785F);
			cloth12_r1.field_78804_l.add(new ModelBox(cloth12_r1, 12, 56, -3.5F, -1.2F, -1.0F, 7, 2, 2, 0.0F, false));
	
			ModelRenderer cloth2 = new ModelRenderer(this);
			cloth2.func_78793_a(2.5242F, -4.1207F, 5.6785F);
			clothbelt.func_78792_a(cloth2);
			setRotationAngle(cloth2, -0.0492F, -0.1049F, -1.6156F);
	
			ModelRenderer cloth22_r1 = new ModelRenderer(this);
			cloth22_r1.func_78793_a(-9.1689F, -1.6553F, -7.7621F);
			cloth2.func_78792_a(cloth22_r1);
			setRotationAngle(cloth22_r1, 0.4369F, -0.0175F, -0.1221F);
			// This box is shorter than cloth1's (5 wide against 7) and sets the ModelBox mirror
			// flag, flipping its texture.
			cloth22_r1.field_78804_l.add(new ModelBox(cloth22_r1, 12, 56, -1.2F, -0.7F, -1.1F, 5, 2, 2, 0.0F, true));
		}
	}
}
