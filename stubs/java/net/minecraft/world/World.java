// Stand-in for Minecraft 1.12.2's World (stubs/): entities in empty air above the ground at y 64.
package net.minecraft.world;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;

public abstract class World {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    protected long totalWorldTime;

    protected World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    public long func_72820_D() {
        return totalWorldTime;
    }

    public long getTotalWorldTime() {
        return func_72820_D();
    }

    /**
     * This stub always returns NORMAL, where vanilla reads the difficulty from the world's
     * settings.
     */
    public EnumDifficulty func_175659_aa() {
        return EnumDifficulty.NORMAL;
    }

    /**
     * This stub adds every entity and returns true, where vanilla refuses one whose chunk is not
     * loaded.
     */
    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        if (entity instanceof EntityPlayer) field_73010_i.add((EntityPlayer) entity);
        field_72996_f.add(entity);
        if (entity instanceof EntityItem) {
            EntityItem item = (EntityItem) entity;
            System.out.printf("dropped %s count=%d at %.2f %.2f %.2f%n", item.func_92059_d().func_77973_b(), item.func_92059_d().func_190916_E(),
                    item.field_70165_t, item.field_70163_u, item.field_70161_v);
        }
        return true;
    }

    @Nullable
    public Entity func_73045_a(int id) {
        for (Entity e : field_72996_f) if (e.func_145782_y() == id) return e;
        return null;
    }

    @Nullable
    public Entity getEntityByID(int id) {
        return func_73045_a(id);
    }

    public void func_72960_a(Entity entity, byte state) {
    }

    /** Prints `sound: <name> at x y z`; a null sound is refused, as the packet to nearby players would. */
    public void func_184148_a(@Nullable EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category,
            float volume, float pitch) {
        Objects.requireNonNull(sound, "sound");
        System.out.printf("sound: %s at %.2f %.2f %.2f%n", sound.func_187503_a(), x, y, z);
    }

    public void playSound(@Nullable EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category,
            float volume, float pitch) {
        func_184148_a(player, x, y, z, sound, category, volume, pitch);
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> clazz, AxisAlignedBB box) {
        // The stub passes no filter, where vanilla's two-argument form leaves out spectators.
        return func_175647_a(clazz, box, null);
    }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, @Nullable Predicate<? super T> filter) {
        List<T> list = new ArrayList<>();
        for (Entity e : field_72996_f)
            if (clazz.isInstance(e) && !e.field_70128_L && e.func_174813_aQ().func_72326_a(box) && (filter == null || filter.apply(clazz.cast(e))))
                list.add(clazz.cast(e));
        return list;
    }

    /** One tick of every loaded entity (riders through their mount); dead ones are then removed. */
    public void func_72939_s() {
        for (Entity e : new ArrayList<>(field_72996_f)) {
            Entity mount = e.func_184187_bx();
            if (mount != null && (mount.field_70128_L || !mount.func_184196_w(e))) e.func_184210_p();
            if (e.field_70128_L) continue;
            ++e.field_70173_aa;
            if (e.func_184218_aH()) e.func_70098_U();
            else e.func_70071_h_();
        }
        for (Entity e : new ArrayList<>(field_72996_f))
            if (e.field_70128_L) {
                e.func_184226_ay();
                e.func_184210_p();
                field_72996_f.remove(e);
                field_73010_i.remove(e);
            }
    }
}
