package net.elrilor.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.narutomod.item.ItemJutsu;

public class EntityHikaritonWave {
	/**
	 * A wave of light that leaves the user the way they face, level, one block a tick. Each tick
	 * on the server it hurts every other living entity within 2 blocks that it has not hurt yet,
	 * for 5 plus the power; it is gone after 40 ticks.
	 */
	public static class EC extends Entity implements ItemJutsu.IJutsu {
		private final Set<Entity> hit = new HashSet<>();
		private EntityLivingBase user;
		private float damage;
		private double dx, dz;

		public EC(World world) {
			super(world);
			func_70105_a(0.01F, 0.01F);
		}

		protected EC(EntityLivingBase user, float power) {
			this(user.field_70170_p);
			this.user = user;
			this.damage = 5.0F + power;
			double yaw = Math.toRadians(user.field_70177_z);
			dx = -Math.sin(yaw);
			dz = Math.cos(yaw);
			func_70107_b(user.field_70165_t, user.field_70163_u + 1.0D, user.field_70161_v);
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			if (field_70170_p.field_72995_K)
				return;
			// A wave rebuilt with no user ends at once.
			if (user == null || field_70173_aa > 40) {
				func_70106_y();
				return;
			}
			func_70107_b(field_70165_t + dx, field_70163_u, field_70161_v + dz);
			double x = field_70165_t, y = field_70163_u, z = field_70161_v;
			for (EntityLivingBase target : field_70170_p.func_72872_a(EntityLivingBase.class, new AxisAlignedBB(x - 2, y - 2, z - 2, x + 2, y + 2, z + 2))) {
				if (target != user && hit.add(target))
					target.func_70097_a(ItemJutsu.causeJutsuDamage(this, user), damage);
			}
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
				entity.field_70170_p.func_72838_d(new EC(entity, power));
				return true;
			}
		}
	}
}
