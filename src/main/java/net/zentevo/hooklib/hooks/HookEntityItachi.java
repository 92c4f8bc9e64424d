/*
 * Three hooks on EntityItachi.EntityCustom that tie an ItemMangekyoSharinganItachi helmet to
 * Itachi. The helmet is equipped in the HEAD slot at spawn, moved between that slot and inventory
 * slot 1 as the target appears and goes, and dropped with random damage when isReal is true.
 */
package net.zentevo.hooklib.hooks;

import java.lang.reflect.Field;

import javax.annotation.Nullable;

import net.elrilor.item.ItemMangekyoSharinganItachi;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.DifficultyInstance;
import net.narutomod.entity.EntityItachi;
import net.narutomod.item.ItemSharingan;
import net.zentevo.hooklib.asm.Hook;

public class HookEntityItachi {
	@Hook(targetMethod="onInitialSpawn", injectOnExit=false)
	public static IEntityLivingData onInitialSpawn(EntityItachi.EntityCustom itachi, DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata) {
    	ItemStack stack = new ItemStack(ItemMangekyoSharinganItachi.helmet, 1);
        ((ItemSharingan.Base)stack.func_77973_b()).setOwner(stack, itachi);
        ((ItemSharingan.Base)stack.func_77973_b()).func_82813_b(stack, 0x20EC1C24);
		itachi.func_184201_a(EntityEquipmentSlot.HEAD, stack);
		return livingdata;
	}
	
	@Hook(targetMethod="updateAITasks", injectOnExit=true)
	public static void updateAITasks(EntityItachi.EntityCustom itachi) {
		EntityLivingBase target = itachi.func_70638_az();
		// This is an exclusive-or: it swaps when the helmet is worn with no target, or not worn
		// while a target exists, so the helmet stays on the head only while func_70638_az returns
		// non-null.
		if ((itachi.func_184582_a(EntityEquipmentSlot.HEAD).func_77973_b() == ItemMangekyoSharinganItachi.helmet) != (target != null)) {
			itachi.swapWithInventory(EntityEquipmentSlot.HEAD, 1);
		}
	}
	
	@Hook(targetMethod="dropLoot", injectOnExit=true)
	public static void dropLoot(EntityItachi.EntityCustom itachi, boolean wasHit, int looting, DamageSource source) {
		if (HookEntityItachi.isReal(itachi)) {
			ItemStack stack = itachi.func_184582_a(EntityEquipmentSlot.HEAD);
			// A helmet swapped off the head sits in inventory slot 1, so that slot is checked
			// next; if neither holds it, nothing drops.
			if (stack.func_77973_b() != ItemMangekyoSharinganItachi.helmet) {
				stack = itachi.getItemFromInventory(1);
			}
			if (stack.func_77973_b() == ItemMangekyoSharinganItachi.helmet) {
				((ItemSharingan.Base)stack.func_77973_b()).forceDamage(stack, itachi.func_70681_au().nextInt(stack.func_77958_k()));
				itachi.func_70099_a(stack, 0.0F);
			}
		}
	}
	
	/**
	 * Reads the private isReal field by reflection on each call; any failure prints the stack
	 * trace and returns false, so no helmet drops.
	 */
	private static boolean isReal(EntityItachi.EntityCustom itachi) {
		try {
			Field f = EntityItachi.EntityCustom.class.getDeclaredField("isReal");
			f.setAccessible(true);
			return f.getBoolean(itachi);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
