// Stand-in for the base mod's ItemRobe (stubs/): robes drawn with a ModelRobe, only what this project calls.
package net.narutomod.item;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.inventory.EntityEquipmentSlot;

public class ItemRobe {
	public static class Base extends ItemNinjaArmor.Base {
		protected ModelBiped armorModel;

		public Base(EntityEquipmentSlot slot) {
			super(ItemNinjaArmor.Type.OTHER, slot);
		}

		@Override
		protected ItemNinjaArmor.ArmorData setArmorData(ItemNinjaArmor.Type type, EntityEquipmentSlot slot) {
			return new ItemNinjaArmor.ArmorData();
		}
	}

	public static class ModelRobe extends ModelBiped {
		public ModelRenderer collar = new ModelRenderer(this);
		public ModelRenderer collar2 = new ModelRenderer(this);
	}
}
