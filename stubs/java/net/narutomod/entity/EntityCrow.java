// Stand-in for the base mod's EntityCrow (stubs/): a crow that flies off after five seconds, only what this project calls.
package net.narutomod.entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityCrow {
	public static class EntityCustom extends EntityLiving {
		public EntityCustom(World world) {
			super(world);
			this.func_70105_a(0.5F, 0.5F);
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			if (!this.field_70170_p.field_72995_K && this.field_70173_aa > 100)
				this.func_70106_y();
		}
	}
}
