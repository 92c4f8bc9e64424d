// Stand-in for Minecraft 1.12.2's EntityDamageSource (stubs/): damage caused by an entity.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource {
    @Nullable
    protected Entity field_76386_o;

    public EntityDamageSource(String damageType, @Nullable Entity source) {
        super(damageType);
        this.field_76386_o = source;
    }

    @Override
    @Nullable
    public Entity func_76346_g() {
        return field_76386_o;
    }
}
