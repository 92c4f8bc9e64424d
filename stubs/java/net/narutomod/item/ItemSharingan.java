// Stand-in for the base mod's ItemSharingan (stubs/): only what this project calls.
package net.narutomod.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.narutomod.procedure.ProcedureSharinganHelmetTickEvent;

public class ItemSharingan {
	@GameRegistry.ObjectHolder("narutomod:sharinganhelmet")
	public static final Item helmet = null;

	public static Item create() {
		return new Base(EnumHelper.addArmorMaterial("SHARINGAN", "narutomod:sharingan_", 500, new int[] {2, 5, 6, 10}, 0, null, 0.0F))
				.func_77655_b("sharinganhelmet").setRegistryName(new ResourceLocation("narutomod", "sharinganhelmet"));
	}

	public static class Base extends ItemDojutsu.Base {
		/** Ordinary damage is refused unless this is set. */
		private boolean canDamage;

		public Base(ItemArmor.ArmorMaterial material) {
			super(material);
		}

		@Override
		public ItemDojutsu.Type getType() {
			return ItemDojutsu.Type.SHARINGAN;
		}

		public boolean isMangekyo() {
			return false;
		}

		public boolean isEternal() {
			return false;
		}

		@Override
		public void setDamage(ItemStack stack, int damage) {
			if (this.canDamage)
				super.setDamage(stack, damage);
		}

		@Override
		public void forceDamage(ItemStack stack, int damage) {
			this.canDamage = true;
			super.forceDamage(stack, damage);
			this.canDamage = false;
		}

		public void func_82813_b(ItemStack stack, int color) {
			if (!stack.func_77942_o())
				stack.func_77982_d(new NBTTagCompound());
			stack.func_77978_p().func_74768_a("color", color);
		}

		@Override
		public void onArmorTick(World world, EntityPlayer entity, ItemStack itemstack) {
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("entity", entity);
			dependencies.put("itemstack", itemstack);
			dependencies.put("world", world);
			ProcedureSharinganHelmetTickEvent.executeProcedure(dependencies);
		}
	}
}
