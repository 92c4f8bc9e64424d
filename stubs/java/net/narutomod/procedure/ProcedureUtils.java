// Stand-in for the base mod's ProcedureUtils (stubs/): only what this project calls.
package net.narutomod.procedure;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.narutomod.item.ItemDojutsu;
import net.narutomod.item.ItemSharingan;

public class ProcedureUtils {
	/** Max health without the vanilla cap, for entities that redirect to it. */
	public static final IAttribute MAXHEALTH = new RangedAttribute(null, "narutomod.maxHealth", 20.0D, 0.0D, 1.0E9D);

	/** True when the head slot holds a Sharingan that is a Mangekyo. */
	public static boolean isWearingMangekyo(EntityLivingBase entity) {
		Item item = entity.func_184582_a(EntityEquipmentSlot.HEAD).func_77973_b();
		return item instanceof ItemSharingan.Base && ((ItemSharingan.Base) item).isMangekyo();
	}

	public static RayTraceResult objectEntityLookingAt(Entity entity, double range) {
		return objectEntityLookingAt(entity, range, 0.0D);
	}

	/** The nearest entity whose box (grown by grow) the look line of the given length passes through, else a miss at its end. */
	public static RayTraceResult objectEntityLookingAt(Entity entity, double range, double grow) {
		double yaw = Math.toRadians(entity.field_70177_z), pitch = Math.toRadians(entity.field_70125_A);
		double[] from = {entity.field_70165_t, entity.field_70163_u + entity.func_70047_e(), entity.field_70161_v};
		double[] dir = {-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch)};
		Entity hit = null;
		double nearest = range;
		for (Entity e : new ArrayList<>(entity.field_70170_p.field_72996_f)) {
			if (e == entity || e.field_70128_L || e.func_184187_bx() == entity || entity.func_184187_bx() == e)
				continue;
			AxisAlignedBB bb = e.func_174813_aQ();
			double[] min = {bb.field_72340_a - grow, bb.field_72338_b - grow, bb.field_72339_c - grow};
			double[] max = {bb.field_72336_d + grow, bb.field_72337_e + grow, bb.field_72334_f + grow};
			double near = 0.0D, far = range;
			for (int i = 0; i < 3 && near <= far; i++) {
				if (Math.abs(dir[i]) < 1.0E-9D) {
					if (from[i] < min[i] || from[i] > max[i])
						far = -1.0D;
				} else {
					double t1 = (min[i] - from[i]) / dir[i], t2 = (max[i] - from[i]) / dir[i];
					near = Math.max(near, Math.min(t1, t2));
					far = Math.min(far, Math.max(t1, t2));
				}
			}
			if (near <= far && near < nearest) {
				nearest = near;
				hit = e;
			}
		}
		Vec3d end = new Vec3d(from[0] + dir[0] * nearest, from[1] + dir[1] * nearest, from[2] + dir[2] * nearest);
		return hit != null ? new RayTraceResult(hit, end) : new RayTraceResult(RayTraceResult.Type.MISS, end);
	}

	public static double getReachDistance(EntityLivingBase entity) {
		IAttributeInstance reach = entity.func_110148_a(EntityPlayer.REACH_DISTANCE);
		return reach != null ? reach.func_111126_e() : 5.0D;
	}

	public static double getModifiedSpeed(EntityLivingBase entity) {
		return entity.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e();
	}

	/** Every stack the player carries (main, armour, off hand). */
	private static List<ItemStack> carried(EntityPlayer player) {
		List<ItemStack> list = new ArrayList<>(player.field_71071_by.field_70462_a);
		list.addAll(player.field_71071_by.field_70460_b);
		list.addAll(player.field_71071_by.field_184439_c);
		return list;
	}

	@Nullable
	public static ItemStack getMatchingItemStack(EntityLivingBase entity, Item item) {
		if (entity.func_184614_ca().func_77973_b() == item)
			return entity.func_184614_ca();
		if (entity.func_184592_cb().func_77973_b() == item)
			return entity.func_184592_cb();
		if (entity instanceof EntityPlayer)
			for (ItemStack stack : carried((EntityPlayer) entity))
				if (stack.func_77973_b() == item)
					return stack;
		return null;
	}

	public static List<ItemStack> getAllItemsOfSubType(EntityPlayer player, Class<? extends Item> type) {
		List<ItemStack> list = new ArrayList<>();
		for (ItemStack stack : carried(player))
			if (!stack.func_190926_b() && type.isInstance(stack.func_77973_b()))
				list.add(stack);
		return list;
	}

	public static boolean hasItemInInventory(EntityPlayer player, Item item) {
		return item != null && getMatchingItemStack(player, item) != null;
	}

	@Nullable
	public static UUID getOwnerId(ItemStack stack) {
		return stack.func_77973_b() instanceof ItemDojutsu.Base ? ((ItemDojutsu.Base) stack.func_77973_b()).getOwnerId(stack) : null;
	}

	@Nullable
	public static Entity getEntityFromUUID(World world, UUID uuid) {
		for (Entity e : world.field_72996_f)
			if (e.func_110124_au().equals(uuid))
				return e;
		return null;
	}
}
