// Stand-in for Minecraft 1.12.2's EntityMob (stubs/): a hostile mob that targets the nearest player in range.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public abstract class EntityMob extends EntityCreature implements IMob {
    public EntityMob(World world) {
        super(world);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
    }

    /** Targets the nearest living player (not in creative) within the follow range, else its attacker. */
    @Override
    protected void func_70619_bc() {
        double range = func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e();
        EntityPlayer nearest = null;
        for (EntityPlayer player : field_70170_p.field_73010_i)
            if (player.func_70089_S() && !player.func_184812_l_() && player.func_70032_d(this) <= range
                    && (nearest == null || player.func_70032_d(this) < nearest.func_70032_d(this)))
                nearest = player;
        func_70624_b(nearest != null ? nearest : func_70643_av());
    }
}
