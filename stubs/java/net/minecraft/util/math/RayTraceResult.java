// Stand-in for Minecraft 1.12.2's RayTraceResult (stubs/): what a look or a shot hit.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    public Type field_72313_a;
    public Vec3d field_72307_f;
    public Entity field_72308_g;
    public Entity entityHit;
    public EnumFacing field_178784_b;
    private BlockPos blockPos;

    public RayTraceResult(Type type, Vec3d hitVec) {
        this.field_72313_a = type;
        this.field_72307_f = hitVec;
    }

    public RayTraceResult(Type type, Vec3d hitVec, EnumFacing side, BlockPos pos) {
        this(type, hitVec);
        this.field_178784_b = side;
        this.blockPos = pos;
    }

    public BlockPos func_178782_a() {
        return blockPos;
    }

    public RayTraceResult(Entity entity) {
        this(entity, new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v));
    }

    public RayTraceResult(Entity entity, Vec3d hitVec) {
        this(Type.ENTITY, hitVec);
        this.field_72308_g = entity;
        this.entityHit = entity;
    }

    public enum Type {
        MISS, BLOCK, ENTITY
    }
}
