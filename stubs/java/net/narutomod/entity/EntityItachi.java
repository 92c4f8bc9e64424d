// Stand-in for the base mod's EntityItachi (stubs/): the Itachi mob, only what this project calls.
package net.narutomod.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

public class EntityItachi {
	public static class EntityCustom extends EntityMob {
		private static final double TARGET_RANGE = 16.0D;
		/** A real Itachi, not a clone. */
		private boolean isReal = true;
		private final NonNullList<ItemStack> inventory = NonNullList.func_191197_a(2, ItemStack.field_190927_a);

		public EntityCustom(World world) {
			super(world);
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40.0D);
		}

		/** Swaps what the slot holds with inventory slot i. */
		public void swapWithInventory(EntityEquipmentSlot slot, int i) {
			ItemStack stack = this.func_184582_a(slot);
			this.func_184201_a(slot, this.inventory.get(i));
			this.inventory.set(i, stack);
		}

		public ItemStack getItemFromInventory(int i) {
			return this.inventory.get(i);
		}

		@Override
		@Nullable
		public IEntityLivingData onInitialSpawn(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata) {
			return super.onInitialSpawn(difficulty, livingdata);
		}

		/** Targets the nearest living player within 16 that is not in creative, or nobody. */
		@Override
		protected void updateAITasks() {
			super.updateAITasks();
			EntityPlayer nearest = null;
			for (EntityPlayer player : this.field_70170_p.field_73010_i)
				if (player.func_70089_S() && !player.func_184812_l_() && this.func_70068_e(player) <= TARGET_RANGE * TARGET_RANGE
						&& (nearest == null || this.func_70068_e(player) < this.func_70068_e(nearest)))
					nearest = player;
			this.func_70624_b(nearest);
		}

		@Override
		protected void dropLoot(boolean wasRecentlyHit, int lootingModifier, DamageSource source) {
			super.dropLoot(wasRecentlyHit, lootingModifier, source);
		}
	}
}
