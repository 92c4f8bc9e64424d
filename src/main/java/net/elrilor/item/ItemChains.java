package net.elrilor.item;

import net.elrilor.ElementsElrilorMod;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.narutomod.creativetab.TabModTab;

@ElementsElrilorMod.ModElement.Tag
public class ItemChains extends ItemElement {
	@GameRegistry.ObjectHolder("elrilor:chains")
	public static final Item block = null;
	/**
	 * Set on the thrown-from stack while its chain is out. ProcedureNenManipulation reads it.
	 */
	private static final String THROWN_KEY = "UseThrownModel";

	public ItemChains(ElementsElrilorMod instance) {
		super(instance, 912, "chains", ItemCustom::new);
	}

	public static class ItemCustom extends ItemSword {
		public ItemCustom() {
			super(EnumHelper.addToolMaterial("CHAINS", 0, 250, 0f, 6f, 14));
			func_77637_a(TabModTab.tab);
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
			ItemStack stack = player.func_184586_b(hand);
			// One chain at a time: the stack cannot throw again until its chain is gone.
			if (stack.func_77942_o() && stack.func_77978_p().func_74767_n(THROWN_KEY))
				return new ActionResult<>(EnumActionResult.FAIL, stack);
			if (!world.field_72995_K) {
				if (!stack.func_77942_o())
					stack.func_77982_d(new NBTTagCompound());
				stack.func_77978_p().func_74757_a(THROWN_KEY, true);
				world.func_72838_d(new EntityCustom(world, player, stack));
			}
			return new ActionResult<>(EnumActionResult.SUCCESS, stack);
		}
	}

	/**
	 * The thrown chain: flies a block a tick along the thrower's look for 30 ticks, hurts the first
	 * living entity it touches (the chain itself is the damage's true source) and is gone.
	 */
	public static class EntityCustom extends Entity {
		private final EntityLivingBase shooter;
		private final ItemStack stack;

		public EntityCustom(World world, EntityLivingBase shooter, ItemStack stack) {
			super(world);
			this.shooter = shooter;
			this.stack = stack;
			func_70105_a(0.5F, 0.5F);
			func_70107_b(shooter.field_70165_t, shooter.field_70163_u + shooter.func_70047_e(), shooter.field_70161_v);
			Vec3d look = shooter.func_70040_Z();
			this.field_70159_w = look.field_72450_a;
			this.field_70181_x = look.field_72448_b;
			this.field_70179_y = look.field_72449_c;
		}

		public EntityLivingBase getShooter() {
			return shooter;
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			if (field_70170_p.field_72995_K)
				return;
			func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
			double x = field_70165_t, y = field_70163_u, z = field_70161_v;
			boolean hit = false;
			for (EntityLivingBase target : field_70170_p.func_72872_a(EntityLivingBase.class, new AxisAlignedBB(x - 0.5, y - 0.5, z - 0.5, x + 0.5, y + 0.5, z + 0.5))) {
				if (target != shooter && target.func_70089_S()) {
					target.func_70097_a(new EntityDamageSource("thrown", this), 6.0F);
					hit = true;
					break;
				}
			}
			// Gone after a hit, at the end of its reach, or once its thrower is dead
			if (hit || field_70173_aa >= 30 || !shooter.func_70089_S()) {
				if (stack.func_77942_o())
					stack.func_77978_p().func_74757_a(THROWN_KEY, false);
				func_70106_y();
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
	}
}
