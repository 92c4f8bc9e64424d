// Stand-in for the base mod's Chakra (stubs/): a chakra pool per entity, only what this project calls.
package net.narutomod;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentTranslation;

public class Chakra {
	private static final Map<EntityLivingBase, Pathway> POOLS = new WeakHashMap<>();

	public static Pathway pathway(EntityLivingBase entity) {
		return POOLS.computeIfAbsent(entity, Pathway::new);
	}

	public static class Pathway {
		private final EntityLivingBase user;
		private double amount = 100.0D;
		private double max = 100.0D;

		Pathway(EntityLivingBase user) {
			this.user = user;
		}

		public double getAmount() {
			return this.amount;
		}

		public double getMax() {
			return this.max;
		}

		/** Sets the pool; an amount above the maximum raises the maximum with it. */
		public void set(double amountIn) {
			this.amount = amountIn;
			this.max = Math.max(this.max, amountIn);
		}

		public boolean consume(double amountIn) {
			return this.consume(amountIn, false);
		}

		/**
		 * Takes amountIn (a fraction of the maximum when percent), or nothing when the pool is
		 * short. A negative amount adds chakra, beyond the maximum too.
		 */
		public boolean consume(double amountIn, boolean percent) {
			double d = percent ? amountIn * this.max : amountIn;
			if (d > this.amount)
				return false;
			this.amount -= d;
			return true;
		}

		public void warningDisplay() {
			if (this.user instanceof EntityPlayer)
				((EntityPlayer) this.user).func_146105_b(new TextComponentTranslation("chattext.chakra.notenough",
						String.format("%.1f", this.amount)), true);
		}
	}
}
