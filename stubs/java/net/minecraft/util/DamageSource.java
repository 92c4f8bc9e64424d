// Stand-in for Minecraft 1.12.2's DamageSource (stubs/): only what this project calls.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Only the unblockable, creative, absolute and fire flags are kept; Minecraft's source also
 * carries a hunger cost and projectile, magic, explosion and difficulty-scaling flags.
 */
public class DamageSource {
    public static final DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j();
    public static final DamageSource field_76368_d = new DamageSource("inWall").func_76348_h();
    public static final DamageSource field_76366_f = new DamageSource("starve").func_76348_h().func_151518_m();
    public static final DamageSource field_76367_g = new DamageSource("cactus");
    public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().func_76359_i();
    public static final DamageSource field_76377_j = new DamageSource("generic").func_76348_h();

    public final String field_76373_n;
    private boolean unblockable;
    private boolean allowedInCreative;
    private boolean absolute;
    private boolean fire;

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }

    public static DamageSource func_76358_a(EntityLivingBase mob) {
        return new EntityDamageSource("mob", mob);
    }

    public static DamageSource func_76365_a(EntityPlayer player) {
        return new EntityDamageSource("player", player);
    }

    public String func_76355_l() {
        return field_76373_n;
    }

    /** The entity that caused the damage (the shooter of a projectile). */
    @Nullable
    public Entity func_76346_g() {
        return null;
    }

    /** The entity that hit (the projectile itself). */
    @Nullable
    public Entity func_76364_f() {
        return func_76346_g();
    }

    /**
     * This stub only sets the flag, while Minecraft's method also drops the source's hunger cost
     * from 0.1 to zero, as the absolute setter does.
     */
    public DamageSource func_76348_h() {
        unblockable = true;
        return this;
    }

    public DamageSource func_76359_i() {
        allowedInCreative = true;
        return this;
    }

    public DamageSource func_151518_m() {
        absolute = true;
        return this;
    }

    public DamageSource func_76361_j() {
        fire = true;
        return this;
    }

    public boolean func_76363_c() {
        return unblockable;
    }

    public boolean func_76357_e() {
        return allowedInCreative;
    }

    public boolean func_151517_h() {
        return absolute;
    }

    public boolean func_76347_k() {
        return fire;
    }
}
