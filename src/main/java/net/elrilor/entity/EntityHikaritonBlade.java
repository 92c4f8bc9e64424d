/*
 * Holds a one-tick jutsu entity and its callback. Jutsu.createJutsu spawns an EC two blocks ahead
 * of the user with damage 8 plus the power. On its first server tick EC hurts every living entity
 * except the user inside a cube around it, then removes itself. Nothing is saved to NBT, so an EC
 * rebuilt from disk has no user and vanishes without hurting anything.
 */
package net.elrilor.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.narutomod.item.ItemJutsu;

public class EntityHikaritonBlade {
	/**
	 * A blade of light two blocks in front of the user. On its first server tick it hurts every
	 * other living entity within 1.5 blocks of it for 8 plus the power, then it is gone.
	 */
	public static class EC extends Entity implements ItemJutsu.IJutsu {
		private EntityLivingBase user;
		private float damage;

		public EC(World world) {
			super(world);
			func_70105_a(0.01F, 0.01F);
		}

		protected EC(EntityLivingBase user, float power) {
			this(user.field_70170_p);
			this.user = user;
			this.damage = 8.0F + power;
			double yaw = Math.toRadians(user.field_70177_z);
			// Yaw 0 faces +z, so the offset is (-sin, cos) times 2. For example, yaw 90 puts the
			// blade at x - 2 with z unchanged, one block above the user's feet.
			func_70107_b(user.field_70165_t - Math.sin(yaw) * 2.0D, user.field_70163_u + 1.0D, user.field_70161_v + Math.cos(yaw) * 2.0D);
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			if (field_70170_p.field_72995_K)
				return;
			// Null only for an entity built through the world constructor, such as one loaded from
			// a save.
			if (user != null) {
				double x = field_70165_t, y = field_70163_u, z = field_70161_v;
				// A cube of half-width 1.5, so targets near its corners can be up to about 2.6
				// blocks away.
				for (EntityLivingBase target : field_70170_p.func_72872_a(EntityLivingBase.class, new AxisAlignedBB(x - 1.5, y - 1.5, z - 1.5, x + 1.5, y + 1.5, z + 1.5))) {
					if (target != user)
						target.func_70097_a(ItemJutsu.causeJutsuDamage(this, user), damage);
				}
			}
			// Runs on the first server tick whether or not anything was hit.
			func_70106_y();
		}

		@Override
		protected void func_70088_a() {
		}

		@Override
		protected void func_70037_a(NBTTagCompound compound) {
		}

		@Override
		protected void func_70014_b(NBTTagCompound compound) {
		}

		@Override
		public ItemJutsu.JutsuEnum.Type getJutsuType() {
			return ItemJutsu.JutsuEnum.Type.OTHER;
		}

		public static class Jutsu implements ItemJutsu.IJutsuCallback {
			@Override
			public boolean createJutsu(ItemStack stack, EntityLivingBase entity, float power) {
				// Always reports success; the damage happens later, in the entity's tick.
				entity.field_70170_p.func_72838_d(new EC(entity, power));
				return true;
			}
		}
	}
}
