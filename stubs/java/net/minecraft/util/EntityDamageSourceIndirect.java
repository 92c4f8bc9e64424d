// Stand-in for Minecraft 1.12.2's EntityDamageSourceIndirect (stubs/): a projectile's damage, traced to its shooter.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class EntityDamageSourceIndirect extends EntityDamageSource {
    private final Entity indirectEntity;

    public EntityDamageSourceIndirect(String damageType, Entity source, @Nullable Entity indirectEntity) {
        super(damageType, source);
        this.indirectEntity = indirectEntity;
    }

    @Override
    @Nullable
    public Entity func_76364_f() {
        return field_76386_o;
    }

    @Override
    @Nullable
    public Entity func_76346_g() {
        return indirectEntity;
    }
}
