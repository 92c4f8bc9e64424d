// Stand-in for the base mod's EntitySusanooBase (stubs/): a Susanoo is a shield its summoner rides, only what this project calls.
package net.narutomod.entity;

import net.evrano.entity.EntityShieldBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;

public class EntitySusanooBase extends EntityShieldBase {
	public static final int MAX_LEVEL = 3;
	private int level;

	public EntitySusanooBase(EntityLivingBase summoner) {
		super(summoner);
		this.setLevel(1);
	}

	public int getLevel() {
		return this.level;
	}

	/** Each level has 100 more health, and the Susanoo is healed to it. */
	public void setLevel(int levelIn) {
		this.level = Math.max(1, Math.min(levelIn, MAX_LEVEL));
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(100.0D * this.level);
		this.func_70606_j(this.func_110138_aP());
	}

	/** Gone, it frees its summoner. */
	@Override
	public void func_70106_y() {
		super.func_70106_y();
		this.func_184226_ay();
		EntityLivingBase summoner = this.getSummoner();
		if (summoner != null)
			summoner.getEntityData().func_74757_a("susanoo_activated", false);
	}
}
