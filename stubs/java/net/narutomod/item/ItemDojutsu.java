// Stand-in for the base mod's ItemDojutsu (stubs/): eye helmets owned through their stack, only what this project calls.
package net.narutomod.item;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class ItemDojutsu {
	private static final String OWNER = "ownerId";

	public enum Type {
		SHARINGAN, BYAKUGAN, RINNEGAN, TENSEIGAN
	}

	public abstract static class Base extends ItemArmor {
		private ModelBiped armorModel;

		public Base(ItemArmor.ArmorMaterial material) {
			super(material, 0, EntityEquipmentSlot.HEAD);
		}

		public abstract Type getType();

		public void setOwner(ItemStack stack, EntityLivingBase entityIn) {
			if (!stack.func_77942_o())
				stack.func_77982_d(new NBTTagCompound());
			stack.func_77978_p().func_186854_a(OWNER, entityIn.func_110124_au());
		}

		@Nullable
		public UUID getOwnerId(ItemStack stack) {
			return stack.func_77942_o() && stack.func_77978_p().func_186855_b(OWNER) ? stack.func_77978_p().func_186857_a(OWNER) : null;
		}

		public boolean isOwner(ItemStack stack, EntityLivingBase entityIn) {
			return entityIn.func_110124_au().equals(this.getOwnerId(stack));
		}

		public void copyOwner(ItemStack toStack, ItemStack fromStack) {
			UUID uuid = this.getOwnerId(fromStack);
			if (uuid != null) {
				if (!toStack.func_77942_o())
					toStack.func_77982_d(new NBTTagCompound());
				toStack.func_77978_p().func_186854_a(OWNER, uuid);
			}
		}

		/** Sets the damage even where ordinary damage is refused. */
		public void forceDamage(ItemStack stack, int damage) {
			stack.func_77964_b(damage);
		}

		/** A player holding or wearing an ownerless eye becomes its owner. */
		protected void claim(ItemStack stack, Entity entity) {
			if (!entity.field_70170_p.field_72995_K && entity instanceof EntityPlayer && this.getOwnerId(stack) == null)
				this.setOwner(stack, (EntityPlayer) entity);
		}

		@Override
		public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
			super.func_77663_a(stack, world, entity, slot, selected);
			this.claim(stack, entity);
		}

		@Override
		public void onArmorTick(World world, EntityPlayer player, ItemStack stack) {
			this.claim(stack, player);
		}

		public boolean onJutsuKey1(boolean is_pressed, ItemStack stack, EntityPlayer player) {
			return false;
		}

		public boolean onJutsuKey2(boolean is_pressed, ItemStack stack, EntityPlayer player) {
			return false;
		}

		public boolean onJutsuKey3(boolean is_pressed, ItemStack stack, EntityPlayer player) {
			return false;
		}

		public boolean onSwitchJutsuKey(boolean is_pressed, ItemStack stack, EntityPlayer player) {
			return false;
		}

		@Override
		public ModelBiped getArmorModel(EntityLivingBase living, ItemStack stack, EntityEquipmentSlot slot, ModelBiped defaultModel) {
			if (this.armorModel == null)
				this.armorModel = new ClientModel.ModelHelmetSnug();
			return this.armorModel;
		}
	}

	public static class ClientModel {
		public static class ModelHelmetSnug extends ModelBiped {
		}
	}
}
