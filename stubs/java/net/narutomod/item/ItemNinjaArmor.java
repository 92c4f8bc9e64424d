// Stand-in for the base mod's ItemNinjaArmor (stubs/): clothing with its model and texture, only what this project calls.
package net.narutomod.item;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.EnumHelper;

public class ItemNinjaArmor {
	private static final ItemArmor.ArmorMaterial NINJA_ARMOR = EnumHelper.addArmorMaterial("NINJA_ARMOR", "narutomod:ninja_armor_", 25,
			new int[] {2, 5, 6, 2}, 9, null, 0.0F);

	public enum Type {
		OTHER, ANBU, KONOHA, FISHNET, SOUND5, OBITOWAR, NARUTO_S, WAR1
	}

	public static class Base extends ItemArmor {
		public Base(Type type, EntityEquipmentSlot slot) {
			this(type, NINJA_ARMOR, slot);
		}

		public Base(Type type, ItemArmor.ArmorMaterial material, EntityEquipmentSlot slot) {
			super(material, 0, slot);
			this.setArmorData(type, slot);
		}

		protected ArmorData setArmorData(Type type, EntityEquipmentSlot slot) {
			return new ArmorData();
		}
	}

	/** The model and texture a piece is drawn with, made by init on first need. */
	public static class ArmorData {
		protected ModelBiped model;
		protected String texture;

		protected void init() {
			this.model = new ModelBiped();
		}

		/** Shows the parts for the wearer, before each draw. */
		public void setSlotVisible(ItemStack stack, Entity entity, EntityEquipmentSlot slot) {
			this.setSlotVisible();
		}

		public void setSlotVisible() {
		}
	}

	public static class ModelNinjaArmor extends ModelBiped {
		public final Type type;
		public ModelRenderer vest = new ModelRenderer(this);
		public ModelRenderer rightArmVestLayer = new ModelRenderer(this);
		public ModelRenderer leftArmVestLayer = new ModelRenderer(this);
		public ModelRenderer shirt = new ModelRenderer(this);
		public ModelRenderer shirtRightArm = new ModelRenderer(this);
		public ModelRenderer shirtLeftArm = new ModelRenderer(this);

		public ModelNinjaArmor(Type type) {
			this.type = type;
		}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	}
}
