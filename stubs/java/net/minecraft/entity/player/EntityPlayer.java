// Stand-in for Minecraft 1.12.2's EntityPlayer, with Forge's reach attribute (stubs/): only what this project calls.
package net.minecraft.entity.player;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.FoodStats;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

public abstract class EntityPlayer extends EntityLivingBase {
    public static final IAttribute REACH_DISTANCE = new RangedAttribute(null, "generic.reachDistance", 5.0D, 0.0D, 1024.0D).func_111112_a(true);

    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public InventoryPlayer inventory = field_71071_by;
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    protected FoodStats field_71100_bB = new FoodStats();
    private final String name;

    /** An offline player: the id follows from the name. */
    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
        // Uses the platform's default charset, while Minecraft builds this offline id from the
        // name's UTF-8 bytes.
        this.field_96093_i = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
        func_70105_a(0.6F, 1.8F);
    }

    /**
     * Minecraft also registers the luck attribute here; this stub does not.
     */
    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1D);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188790_f);
        func_110140_aT().func_111150_b(REACH_DISTANCE);
    }

    @Override
    public String func_70005_c_() {
        return name;
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        System.out.println(name + " chat: " + component.func_150260_c());
    }

    /** Chat, or the action bar. */
    public void func_146105_b(ITextComponent component, boolean actionBar) {
        System.out.println(name + (actionBar ? " status: " : " chat: ") + component.func_150260_c());
    }

    public void sendStatusMessage(ITextComponent component, boolean actionBar) {
        func_146105_b(component, actionBar);
    }

    public FoodStats func_71024_bL() {
        return field_71100_bB;
    }

    public FoodStats getFoodStats() {
        return func_71024_bL();
    }

    public boolean func_184812_l_() {
        return field_71075_bZ.field_75098_d;
    }

    public void func_71016_p() {
    }

    public boolean func_71043_e(boolean ignoreHunger) {
        return (ignoreHunger || field_71100_bB.func_75121_c()) && !field_71075_bZ.field_75102_a;
    }

    public void func_71020_j(float exhaustion) {
        if (!field_71075_bZ.field_75102_a) field_71100_bB.func_75113_a(exhaustion);
    }

    @Override
    public float func_70047_e() {
        // Ignores sleeping and elytra flight, which change the eye height in Minecraft.
        return func_70093_af() ? 1.54F : 1.62F;
    }

    @Override
    public double func_70033_W() {
        return -0.35D;
    }

    /** A dead player stays in the world (there is no respawn). */
    @Override
    protected void func_70609_aI() {
        ++field_70725_aQ;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        field_71100_bB.func_75118_a(this);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        field_71071_by.func_70429_k();
    }

    /** Creative players take only damage allowed in creative. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_71075_bZ.field_75102_a && !source.func_76357_e()) return false;
        // Mob damage is not scaled by difficulty here, unlike Minecraft.
        return super.func_70097_a(source, amount);
    }

    /** AttackEntityEvent (cancelable) and the item's onLeftClickEntity, then the hit and the item's hitEntity. */
    public void func_71059_n(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
        ItemStack stack = func_184614_ca();
        if (!stack.func_190926_b() && stack.func_77973_b().onLeftClickEntity(stack, this, target)) return;
        // Unlike Minecraft, no attack cooldown, enchantment bonus, critical hit, knockback or
        // exhaustion applies.
        float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        if (target.func_70097_a(DamageSource.func_76365_a(this), damage) && target instanceof EntityLivingBase) {
            stack.func_77961_a((EntityLivingBase) target, this);
            if (stack.func_190926_b()) func_184611_a(net.minecraft.util.EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        }
    }

    @Nullable
    public EntityItem func_71019_a(ItemStack stack, boolean unused) {
        return func_146097_a(stack, false, unused);
    }

    @Nullable
    public EntityItem dropItem(ItemStack stack, boolean unused) {
        return func_71019_a(stack, unused);
    }

    @Nullable
    public EntityItem func_146097_a(ItemStack stack, boolean dropAround, boolean traceItem) {
        if (stack.func_190926_b()) return null;
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + func_70047_e() - 0.3D, field_70161_v, stack);
        field_70170_p.func_72838_d(item);
        return item;
    }

    @Override
    public Iterable<ItemStack> func_184193_aE() {
        return field_71071_by.field_70460_b;
    }

    @Override
    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        if (slot == EntityEquipmentSlot.MAINHAND) return field_71071_by.func_70448_g();
        if (slot == EntityEquipmentSlot.OFFHAND) return field_71071_by.field_184439_c.get(0);
        return field_71071_by.field_70460_b.get(slot.func_188454_b());
    }

    @Override
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        if (slot == EntityEquipmentSlot.MAINHAND) field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        else if (slot == EntityEquipmentSlot.OFFHAND) field_71071_by.field_184439_c.set(0, stack);
        else field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
    }

    @Override
    public EnumHandSide func_184591_cq() {
        // Always right here; Minecraft follows the player's main-hand setting.
        return EnumHandSide.RIGHT;
    }
}
