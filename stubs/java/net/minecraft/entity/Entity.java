// Stand-in for Minecraft 1.12.2's Entity, with Forge's additions (stubs/): only what this project calls.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class Entity {
    /** The top of the ground: the world is empty air above it. */
    private static final double GROUND = 64.0D;
    private static int field_70152_a;

    private int field_145783_c;
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double posX;
    public double posY;
    public double posZ;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    public boolean field_70122_E;
    public boolean field_70128_L;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public int field_70173_aa;
    public boolean field_70178_ae;
    public boolean field_70133_I;
    public float field_70143_R;
    private int fire;
    protected EntityDataManager field_70180_af;
    protected Random field_70146_Z = new Random();
    protected UUID field_96093_i;
    private Entity field_184239_as;
    private final List<Entity> field_184244_h = new ArrayList<>();
    private boolean sneaking;
    private boolean invisible;
    private NBTTagCompound customEntityData;

    public Entity(World world) {
        this.field_145783_c = field_70152_a++;
        this.field_70170_p = world;
        // The UUID is two raw random longs; Minecraft's comes from MathHelper.getRandomUUID, which
        // sets the version-4 bits.
        this.field_96093_i = new UUID(field_70146_Z.nextLong(), field_70146_Z.nextLong());
        this.field_70180_af = new EntityDataManager(this);
        this.func_70088_a();
    }

    protected abstract void func_70088_a();

    protected abstract void func_70037_a(NBTTagCompound compound);

    protected abstract void func_70014_b(NBTTagCompound compound);

    public int func_145782_y() {
        return field_145783_c;
    }

    public int getEntityId() {
        return func_145782_y();
    }

    public UUID func_110124_au() {
        return field_96093_i;
    }

    public World func_130014_f_() {
        return field_70170_p;
    }

    public World getEntityWorld() {
        return func_130014_f_();
    }

    /** Forge's per-entity compound for mods. */
    public NBTTagCompound getEntityData() {
        if (customEntityData == null) customEntityData = new NBTTagCompound();
        return customEntityData;
    }

    /** The class name (the outer one, for a nested class) without "Entity", e.g. Zombie. */
    public String func_70005_c_() {
        // Minecraft's getName returns the custom name when one is set, and otherwise the
        // translated name of the registered entity string.
        String name = getClass().getName().substring(getClass().getName().lastIndexOf('.') + 1);
        return name.split("\\$")[0].replaceFirst("^Entity", "");
    }

    public void func_145747_a(ITextComponent component) {
    }

    public void func_70106_y() {
        this.field_70128_L = true;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    /** The one setter of the position (both names). */
    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = this.posX = x;
        this.field_70163_u = this.posY = y;
        this.field_70161_v = this.posZ = z;
    }

    public void setPosition(double x, double y, double z) {
        func_70107_b(x, y, z);
    }

    protected void func_70101_b(float yaw, float pitch) {
        this.field_70177_z = yaw % 360.0F;
        this.field_70125_A = pitch % 360.0F;
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z);
        func_70101_b(yaw, pitch);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
        this.field_70126_B = yaw;
        this.field_70127_C = pitch;
        func_70080_a(x, y, z, yaw, pitch);
    }

    public void func_70634_a(double x, double y, double z) {
        func_70012_b(x, y, z, field_70177_z, field_70125_A);
    }

    protected void func_70105_a(float width, float height) {
        this.field_70130_N = width;
        this.field_70131_O = height;
    }

    public AxisAlignedBB func_174813_aQ() {
        double w = field_70130_N / 2.0F;
        return new AxisAlignedBB(field_70165_t - w, field_70163_u, field_70161_v - w, field_70165_t + w, field_70163_u + field_70131_O, field_70161_v + w);
    }

    /** Moves by the offset, stopping on the ground. */
    public void func_70091_d(MoverType type, double x, double y, double z) {
        // type is ignored and blocks are never collided with, so only the fixed ground stops a
        // fall. From y 64.5, moving by -1 gives newY 63.5, which is lifted to 64. From y 60,
        // moving by -1 gives 59, and max(59, min(64, 60)) keeps it at 60, so an entity below
        // ground is never pushed up to it.
        double newY = field_70163_u + y;
        this.field_70122_E = y <= 0.0D && newY <= GROUND;
        if (field_70122_E) {
            newY = Math.max(newY, Math.min(GROUND, field_70163_u));
            this.field_70181_x = 0.0D;
        }
        func_70107_b(field_70165_t + x, newY, field_70161_v + z);
    }

    /**
     * The flag is dropped; Minecraft stores it in the entity's data, where hasNoGravity reads it.
     */
    public void func_174805_g(boolean noGravity) {
    }

    public void func_70071_h_() {
        func_70030_z();
    }

    public void func_70030_z() {
        if (fire > 0) {
            if (field_70178_ae) fire = Math.max(fire - 4, 0);
            else if (fire-- % 20 == 0) func_70097_a(DamageSource.field_76370_b, 1.0F);
        }
        this.field_70169_q = field_70165_t;
        this.field_70167_r = field_70163_u;
        this.field_70166_s = field_70161_v;
        this.field_70126_B = field_70177_z;
        this.field_70127_C = field_70125_A;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    /** Burns for the seconds given (1 damage a second), unless immune to fire. */
    public void func_70015_d(int seconds) {
        // Minecraft sets the timer even for fire-immune entities and shortens it by Fire
        // Protection armour on living ones.
        if (!field_70178_ae) fire = Math.max(fire, seconds * 20);
    }

    public void func_70024_g(double x, double y, double z) {
        this.field_70159_w += x;
        this.field_70181_x += y;
        this.field_70179_y += z;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean func_82150_aj() {
        return invisible;
    }

    public void func_82142_c(boolean invisible) {
        this.invisible = invisible;
    }

    public float func_70047_e() {
        return field_70131_O * 0.85F;
    }

    public Vec3d func_174824_e(float partialTicks) {
        // partialTicks is ignored; Minecraft interpolates from the previous tick's position when
        // it is not 1.
        return new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
    }

    /** Yaw 0 pitch 0 looks toward +Z; yaw 90 toward -X; pitch 90 straight down. */
    public Vec3d func_70040_Z() {
        double yaw = Math.toRadians(field_70177_z), pitch = Math.toRadians(field_70125_A);
        return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_70068_e(Entity e) {
        return func_70092_e(e.field_70165_t, e.field_70163_u, e.field_70161_v);
    }

    public float func_70032_d(Entity e) {
        return (float) Math.sqrt(func_70068_e(e));
    }

    @Nullable
    public EntityItem func_70099_a(ItemStack stack, float offsetY) {
        if (stack.func_190926_b()) return null;
        // No pickup delay is set; Minecraft gives the drop its default delay before spawning it.
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
        field_70170_p.func_72838_d(item);
        return item;
    }

    public boolean func_184220_m(Entity mount) {
        return func_184205_a(mount, false);
    }

    public boolean func_184205_a(Entity mount, boolean force) {
        // force is ignored; unlike Minecraft, there is no canBeRidden or canFitPassenger check,
        // and riding an entity that already rides this one is not refused.
        if (mount == field_184239_as || mount == this) return false;
        if (field_184239_as != null) func_184210_p();
        this.field_184239_as = mount;
        mount.func_184200_o(this);
        return true;
    }

    public void func_184210_p() {
        if (field_184239_as != null) {
            Entity mount = field_184239_as;
            this.field_184239_as = null;
            mount.func_184225_p(this);
        }
    }

    public void func_184226_ay() {
        for (Entity passenger : func_184188_bt()) passenger.func_184210_p();
    }

    protected void func_184200_o(Entity passenger) {
        field_184244_h.add(passenger);
    }

    protected void func_184225_p(Entity passenger) {
        field_184244_h.remove(passenger);
    }

    @Nullable
    public Entity func_184187_bx() {
        return field_184239_as;
    }

    public List<Entity> func_184188_bt() {
        return new ArrayList<>(field_184244_h);
    }

    public boolean func_184196_w(Entity e) {
        return field_184244_h.contains(e);
    }

    public boolean func_184207_aI() {
        return !field_184244_h.isEmpty();
    }

    public boolean func_184218_aH() {
        return field_184239_as != null;
    }

    public boolean func_184230_a(EntityPlayer player, EnumHand hand) {
        return false;
    }

    /** A rider's tick: its own update, then carried to its mount. */
    public void func_70098_U() {
        this.field_70159_w = this.field_70181_x = this.field_70179_y = 0.0D;
        func_70071_h_();
        if (field_184239_as != null) field_184239_as.func_184232_k(this);
    }

    public void func_184232_k(Entity passenger) {
        if (func_184196_w(passenger))
            passenger.func_70107_b(field_70165_t, field_70163_u + func_70042_X() + passenger.func_70033_W(), field_70161_v);
    }

    public double func_70042_X() {
        return field_70131_O * 0.75D;
    }

    public double func_70033_W() {
        return 0.0D;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Entity && ((Entity) o).field_145783_c == field_145783_c;
    }

    @Override
    public int hashCode() {
        return field_145783_c;
    }

    @Override
    public String toString() {
        return String.format("%s['%s'/%d, x=%.2f, y=%.2f, z=%.2f]", getClass().getSimpleName(), func_70005_c_(), field_145783_c,
                field_70165_t, field_70163_u, field_70161_v);
    }
}
