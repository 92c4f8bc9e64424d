// Stand-in for the base mod's ItemJutsu (stubs/): jutsu items charged by holding use, only what this project calls.
package net.narutomod.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.narutomod.Chakra;

public class ItemJutsu {
	private static final String SENJUTSU = "senjutsu";

	public static DamageSource causeJutsuDamage(Entity source, @Nullable Entity indirectEntity) {
		return new EntityDamageSourceIndirect("jutsu", source, indirectEntity);
	}

	public static DamageSource causeSenjutsuDamage(EntityLivingBase attacker, @Nullable Entity direct) {
		return direct == null ? new EntityDamageSource(SENJUTSU, attacker) : new EntityDamageSourceIndirect(SENJUTSU, direct, attacker);
	}

	public static boolean isDamageSourceSenjutsu(DamageSource source) {
		return SENJUTSU.equals(source.func_76355_l());
	}

	public interface IJutsu {
		JutsuEnum.Type getJutsuType();
	}

	public interface IJutsuCallback {
		boolean createJutsu(ItemStack stack, EntityLivingBase entity, float power);

		default boolean isActivated(ItemStack stack) {
			return false;
		}

		default float getBasePower() {
			return 1.0F;
		}

		default float getPowerupDelay() {
			return 20.0F;
		}

		default float getMaxPower() {
			return 1.0F;
		}

		default void onUsingTick(ItemStack stack, EntityLivingBase player, float power) {
		}
	}

	public static class JutsuEnum {
		public enum Type {
			OTHER, SENJUTSU, RANTON
		}

		public final int index;
		public final String name;
		public final char rank;
		/** Ticks before the jutsu can be cast again. */
		public final int cooldown;
		public final double chakraUsage;
		public final IJutsuCallback jutsu;

		public JutsuEnum(int index, String name, char rank, double chakraUsage, IJutsuCallback jutsu) {
			this(index, name, rank, 0, chakraUsage, jutsu);
		}

		public JutsuEnum(int index, String name, char rank, int cooldown, double chakraUsage, IJutsuCallback jutsu) {
			this.index = index;
			this.name = name;
			this.rank = rank;
			this.cooldown = cooldown;
			this.chakraUsage = chakraUsage;
			this.jutsu = jutsu;
		}

		public String getName() {
			return this.name;
		}
	}

	/**
	 * Holds its jutsu in index order. Use charges power while held; release casts the current jutsu
	 * for its chakra (times the XP modifier), then it rests for its cooldown.
	 */
	public static class Base extends Item {
		private static final String CURRENT = "CurrentJutsuIndex", OWNER = "ownerId";
		public final JutsuEnum.Type type;
		protected final JutsuEnum[] jutsuList;
		protected final int[] defaultCooldownMap;

		public Base(JutsuEnum.Type type, JutsuEnum... list) {
			this.type = type;
			this.jutsuList = list;
			this.defaultCooldownMap = new int[list.length];
			for (JutsuEnum jutsu : list)
				this.defaultCooldownMap[jutsu.index] = jutsu.cooldown;
			this.func_77625_d(1);
		}

		private static NBTTagCompound tag(ItemStack stack) {
			if (!stack.func_77942_o())
				stack.func_77982_d(new NBTTagCompound());
			return stack.func_77978_p();
		}

		public boolean isOwner(ItemStack stack, EntityLivingBase entity) {
			return stack.func_77942_o() && stack.func_77978_p().func_186855_b(OWNER)
					&& stack.func_77978_p().func_186857_a(OWNER).equals(entity.func_110124_au());
		}

		protected JutsuEnum getCurrentJutsu(ItemStack stack) {
			int i = stack.func_77942_o() ? stack.func_77978_p().func_74762_e(CURRENT) : 0;
			return this.jutsuList[i < this.jutsuList.length ? i : 0];
		}

		public void enableJutsu(ItemStack stack, JutsuEnum jutsu, boolean enable) {
			tag(stack).func_74757_a("JutsuDisabled" + jutsu.index, !enable);
		}

		public boolean isJutsuEnabled(ItemStack stack, JutsuEnum jutsu) {
			return !stack.func_77942_o() || !stack.func_77978_p().func_74767_n("JutsuDisabled" + jutsu.index);
		}

		/** 1 for a new jutsu, falling to 0.5 at 500 casts: it scales the chakra a cast costs. */
		public float getCurrentJutsuXpModifier(ItemStack stack, EntityLivingBase entity) {
			double xp = stack.func_77942_o() ? stack.func_77978_p().func_74769_h("JutsuXp" + this.getCurrentJutsu(stack).index) : 0.0D;
			return 1.0F - (float) Math.min(xp, 500.0D) / 1000.0F;
		}

		public EnumActionResult canActivateJutsu(ItemStack stack, JutsuEnum jutsu, EntityPlayer player) {
			if (!this.isJutsuEnabled(stack, jutsu))
				return EnumActionResult.FAIL;
			long left = (stack.func_77942_o() ? stack.func_77978_p().func_74763_f("JutsuCooldown" + jutsu.index) : 0L)
					- player.field_70170_p.func_72820_D();
			if (left > 0L) {
				player.func_146105_b(new TextComponentTranslation("chattext.cooldown.formatted", (int) (left / 20L)), true);
				return EnumActionResult.FAIL;
			}
			return EnumActionResult.SUCCESS;
		}

		/** Moves to the next enabled jutsu. */
		public static void switchNextJutsu(ItemStack stack, EntityLivingBase entity) {
			Base item = (Base) stack.func_77973_b();
			int n = item.jutsuList.length;
			for (int i = 1; i <= n && !item.selectJutsu(stack, (item.getCurrentJutsu(stack).index + i) % n, entity); i++)
				;
		}

		/** Makes the jutsu at index current if there is one and it is enabled, telling the holder which it is. */
		public boolean selectJutsu(ItemStack stack, int index, EntityLivingBase entity) {
			if (index >= this.jutsuList.length || !this.isJutsuEnabled(stack, this.jutsuList[index]))
				return false;
			tag(stack).func_74768_a(CURRENT, index);
			if (entity instanceof EntityPlayer)
				((EntityPlayer) entity).func_146105_b(new TextComponentTranslation(this.jutsuList[index].getName()), true);
			return true;
		}

		private float getPower(ItemStack stack, int timeLeft) {
			IJutsuCallback jutsu = this.getCurrentJutsu(stack).jutsu;
			return Math.min(jutsu.getBasePower() + (this.func_77626_a(stack) - timeLeft) / jutsu.getPowerupDelay(), jutsu.getMaxPower());
		}

		@Override
		public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
			super.func_77663_a(stack, world, entity, slot, selected);
			if (!world.field_72995_K && entity instanceof EntityPlayer && !tag(stack).func_186855_b(OWNER))
				tag(stack).func_186854_a(OWNER, entity.func_110124_au());
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
			ItemStack stack = player.func_184586_b(hand);
			if (this.canActivateJutsu(stack, this.getCurrentJutsu(stack), player) != EnumActionResult.SUCCESS)
				return new ActionResult<>(EnumActionResult.FAIL, stack);
			player.func_184598_c(hand);
			return new ActionResult<>(EnumActionResult.SUCCESS, stack);
		}

		@Override
		public int func_77626_a(ItemStack stack) {
			return 72000;
		}

		@Override
		public void onUsingTick(ItemStack stack, EntityLivingBase player, int count) {
			IJutsuCallback jutsu = this.getCurrentJutsu(stack).jutsu;
			float power = this.getPower(stack, count);
			int held = this.func_77626_a(stack) - count;
			if (player instanceof EntityPlayer && held > 0 && held % (int) jutsu.getPowerupDelay() == 0
					&& power > jutsu.getBasePower() && power <= jutsu.getMaxPower())
				((EntityPlayer) player).func_146105_b(new TextComponentString("Power: " + power), true);
			jutsu.onUsingTick(stack, player, power);
		}

		@Override
		public void func_77615_a(ItemStack stack, World world, EntityLivingBase entity, int timeLeft) {
			if (world.field_72995_K)
				return;
			JutsuEnum jutsu = this.getCurrentJutsu(stack);
			double cost = jutsu.chakraUsage * this.getCurrentJutsuXpModifier(stack, entity);
			Chakra.Pathway cp = Chakra.pathway(entity);
			if (cp.getAmount() < cost) {
				cp.warningDisplay();
			} else if (jutsu.jutsu.createJutsu(stack, entity, this.getPower(stack, timeLeft))) {
				cp.consume(cost);
				NBTTagCompound tag = tag(stack);
				tag.func_74780_a("JutsuXp" + jutsu.index, tag.func_74769_h("JutsuXp" + jutsu.index) + 1.0D);
				tag.func_74772_a("JutsuCooldown" + jutsu.index, world.func_72820_D() + this.defaultCooldownMap[jutsu.index]);
			}
		}

		@Override
		public void func_77624_a(ItemStack stack, @Nullable World world, List<String> list, ITooltipFlag flag) {
			JutsuEnum current = this.getCurrentJutsu(stack);
			for (JutsuEnum jutsu : this.jutsuList)
				if (this.isJutsuEnabled(stack, jutsu))
					list.add((jutsu == current ? "> " : "  ") + I18n.func_74838_a(jutsu.getName()) + " (" + jutsu.rank + ", " + jutsu.chakraUsage + ")");
		}
	}
}
