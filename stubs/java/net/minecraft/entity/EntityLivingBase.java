// Stand-in for Minecraft 1.12.2's EntityLivingBase (stubs/): only what this project calls.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.CombatRules;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class EntityLivingBase extends Entity {
    private AbstractAttributeMap field_110155_d;
    private final Map<Potion, PotionEffect> field_70713_bf = new LinkedHashMap<>();
    private final Map<EntityEquipmentSlot, ItemStack> previousEquipment = new LinkedHashMap<>();
    private float health;
    public int field_70725_aQ;
    public int field_70172_ad;
    public int field_70771_an = 20;
    protected float field_110153_bc;
    protected boolean field_70729_aU;
    protected int field_70718_bc;
    protected EntityPlayer field_70717_bb;
    public float field_70761_aq;
    public float field_70759_as;
    public float field_70747_aH = 0.02F;
    public float field_70702_br;
    public float field_70701_bs;
    public float field_191988_bg;
    private float field_70746_aG;
    private EntityLivingBase field_70755_b;
    private int field_70756_c;
    protected ItemStack field_184627_bm = ItemStack.field_190927_a;
    protected int field_184628_bn;
    private EnumHand activeHand = EnumHand.MAIN_HAND;

    public EntityLivingBase(World world) {
        super(world);
        this.func_110147_ax();
        this.func_70606_j(this.func_110138_aP());
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        // Only Health is read, and it is set without the clamp to the maximum; Minecraft also
        // reads attributes and active effects and goes through setHealth.
        if (compound.func_150297_b("Health", 99)) this.health = compound.func_74760_g("Health");
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        compound.func_74776_a("Health", health);
    }

    protected void func_110147_ax() {
        AbstractAttributeMap map = func_110140_aT();
        map.func_111150_b(SharedMonsterAttributes.field_111267_a);
        map.func_111150_b(SharedMonsterAttributes.field_111266_c);
        map.func_111150_b(SharedMonsterAttributes.field_111263_d);
        map.func_111150_b(SharedMonsterAttributes.field_188791_g);
        map.func_111150_b(SharedMonsterAttributes.field_189429_h);
    }

    public AbstractAttributeMap func_110140_aT() {
        if (field_110155_d == null) field_110155_d = new AbstractAttributeMap();
        return field_110155_d;
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return func_110140_aT().func_111151_a(attribute);
    }

    @Override
    public boolean func_70089_S() {
        return !field_70128_L && func_110143_aJ() > 0.0F;
    }

    public float func_110143_aJ() {
        return health;
    }

    public float getHealth() {
        return func_110143_aJ();
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
    }

    public float func_110138_aP() {
        return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    /**
     * No LivingHealEvent is posted; Forge posts it first and skips the heal when the amount it
     * returns is 0 or less.
     */
    public void func_70691_i(float amount) {
        if (func_110143_aJ() > 0.0F) func_70606_j(func_110143_aJ() + amount);
    }

    public int func_70658_aO() {
        return (int) Math.floor(func_110148_a(SharedMonsterAttributes.field_188791_g).func_111126_e());
    }

    public Random func_70681_au() {
        return field_70146_Z;
    }

    public boolean func_70631_g_() {
        return false;
    }

    @Nullable
    public EntityLivingBase func_70643_av() {
        return field_70755_b;
    }

    public int func_142015_aE() {
        return field_70756_c;
    }

    public void func_70604_c(@Nullable EntityLivingBase target) {
        this.field_70755_b = target;
        this.field_70756_c = field_70173_aa;
    }

    public float func_70689_ay() {
        return field_70746_aG;
    }

    public void func_70659_e(float speed) {
        this.field_70746_aG = speed;
    }

    /**
     * LivingAttackEvent (cancelable), then - outside the hurt time, or above the last hit - LivingHurtEvent
     * (amount changeable), armour, resistance, the damage, and LivingDeathEvent at no health.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (field_70170_p.field_72995_K || func_110143_aJ() <= 0.0F) return false;
        // This checks fire immunity; at this point Minecraft checks for the Fire Resistance effect
        // instead.
        if (source.func_76347_k() && field_70178_ae) return false;
        if (field_70172_ad > field_70771_an / 2.0F) {
            if (amount <= field_110153_bc) return false;
            func_70665_d(source, amount - field_110153_bc);
        } else {
            field_70172_ad = field_70771_an;
            func_70665_d(source, amount);
        }
        field_110153_bc = amount;
        Entity attacker = source.func_76346_g();
        if (attacker instanceof EntityLivingBase) func_70604_c((EntityLivingBase) attacker);
        if (attacker instanceof EntityPlayer) {
            field_70718_bc = 100;
            field_70717_bb = (EntityPlayer) attacker;
        }
        // Minecraft first lets a held Totem of Undying save the entity; here death follows
        // directly.
        if (func_110143_aJ() <= 0.0F) func_70645_a(source);
        return true;
    }

    protected void func_70665_d(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0.0F) return;
        // Armour is not worn down, absorption is not used up and no LivingDamageEvent is posted,
        // all of which Minecraft and Forge do.
        float damage = func_70672_c(source, func_70655_b(source, event.getAmount()));
        if (damage != 0.0F) func_70606_j(func_110143_aJ() - damage);
    }

    protected float func_70655_b(DamageSource source, float damage) {
        if (source.func_76363_c()) return damage;
        return CombatRules.func_189427_a(damage, func_70658_aO(),
                (float) func_110148_a(SharedMonsterAttributes.field_189429_h).func_111126_e());
    }

    protected float func_70672_c(DamageSource source, float damage) {
        if (source.func_151517_h() || !func_70644_a(MobEffects.field_76429_m) || source == DamageSource.field_76380_i) return damage;
        int level = (func_70660_b(MobEffects.field_76429_m).func_76458_c() + 1) * 5;
        // Protection enchantments are not applied after Resistance, as Minecraft does.
        return Math.max(damage * (25 - level) / 25.0F, 0.0F);
    }

    /** LivingDeathEvent (cancelable), then the loot, once. */
    public void func_70645_a(DamageSource cause) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, cause)) || field_70729_aU) return;
        this.field_70729_aU = true;
        System.out.println("died " + func_70005_c_());
        // The looting level is always 0, the doMobLoot rule is not read and the drops do not pass
        // through a LivingDropsEvent, all of which Minecraft and Forge do.
        if (!field_70170_p.field_72995_K) this.dropLoot(field_70718_bc > 0, 0, cause);
        field_70170_p.func_72960_a(this, (byte) 3);
    }

    /** The mob's drops, on death (hands on to func_184610_a). */
    protected void dropLoot(boolean wasRecentlyHit, int lootingModifier, DamageSource source) {
        func_184610_a(wasRecentlyHit, lootingModifier, source);
    }

    protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source) {
    }

    protected void func_70609_aI() {
        // Unlike Minecraft, no experience is dropped and no death particles are made at tick 20.
        if (++field_70725_aQ == 20) func_70106_y();
    }

    @Override
    public void func_70030_z() {
        super.func_70030_z();
        if (field_70172_ad > 0) --field_70172_ad;
        if (field_70718_bc > 0 && --field_70718_bc == 0) field_70717_bb = null;
        if (func_110143_aJ() > func_110138_aP()) func_70606_j(func_110138_aP());
        if (func_110143_aJ() <= 0.0F) func_70609_aI();
        if (field_70755_b != null && (!field_70755_b.func_70089_S() || field_70173_aa - field_70756_c > 100)) func_70604_c(null);
        func_70679_bo();
    }

    @Override
    public void func_70071_h_() {
        // No LivingUpdateEvent is posted; in Forge it comes before all of this and can cancel the
        // tick.
        super.func_70071_h_();
        func_184608_ct();
        updateEquipmentModifiers();
        func_70636_d();
    }

    /** The modifiers of what is held and worn follow the equipment. */
    private void updateEquipmentModifiers() {
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
            ItemStack before = previousEquipment.getOrDefault(slot, ItemStack.field_190927_a);
            ItemStack now = func_184582_a(slot);
            // This also runs in a client world and posts no LivingEquipmentChangeEvent; Minecraft
            // checks only on the server, and Forge posts that event for each changed slot.
            if (!ItemStack.func_77989_b(before, now)) {
                if (!before.func_190926_b()) func_110140_aT().func_111148_a(before.func_111283_C(slot));
                if (!now.func_190926_b()) func_110140_aT().func_111147_b(now.func_111283_C(slot));
                previousEquipment.put(slot, now.func_190926_b() ? ItemStack.field_190927_a : now.func_77946_l());
            }
        }
    }

    /** AI, then moving by motion (and input). */
    public void func_70636_d() {
        if (func_110143_aJ() <= 0.0F) {
            this.field_191988_bg = this.field_70702_br = this.field_70701_bs = 0.0F;
        } else {
            func_70626_be();
        }
        func_191986_a(field_70702_br, field_70701_bs, field_191988_bg);
    }

    protected void func_70626_be() {
    }

    /** Turns the AI off (EntityLiving's; a plain living entity has none). */
    public void func_94061_f(boolean disable) {
    }

    public void setNoAI(boolean disable) {
        func_94061_f(disable);
    }

    public void func_191986_a(float strafe, float vertical, float forward) {
        // No gravity is applied; Minecraft takes 0.08 from vertical motion before the 0.98 drag,
        // and its ground drag follows the block underfoot (0.6 × 0.91 on most blocks) rather than
        // a fixed 0.91.
        func_191958_b(strafe, vertical, forward, field_70122_E ? func_70689_ay() : field_70747_aH);
        func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
        this.field_70159_w *= 0.91D;
        this.field_70181_x *= 0.98D;
        this.field_70179_y *= 0.91D;
    }

    public void func_191958_b(float strafe, float up, float forward, float friction) {
        float f = strafe * strafe + up * up + forward * forward;
        if (f >= 1.0E-4F) {
            f = friction / Math.max(1.0F, (float) Math.sqrt(f));
            double yaw = Math.toRadians(field_70177_z);
            double sin = Math.sin(yaw), cos = Math.cos(yaw);
            this.field_70159_w += strafe * f * cos - forward * f * sin;
            this.field_70181_x += up * f;
            this.field_70179_y += forward * f * cos + strafe * f * sin;
        }
    }

    // potion effects

    public void func_70690_d(PotionEffect effect) {
        PotionEffect current = field_70713_bf.get(effect.func_188419_a());
        // No isPotionApplicable check is made, so effects Minecraft refuses, such as Poison on
        // undead, are added.
        if (current == null) {
            field_70713_bf.put(effect.func_188419_a(), effect);
            func_70670_a(effect);
        } else {
            current.func_76452_a(effect);
            func_70695_b(current);
        }
    }

    public void addPotionEffect(PotionEffect effect) {
        func_70690_d(effect);
    }

    public boolean func_70644_a(Potion potion) {
        return field_70713_bf.containsKey(potion);
    }

    @Nullable
    public PotionEffect func_70660_b(Potion potion) {
        return field_70713_bf.get(potion);
    }

    public Collection<PotionEffect> func_70651_bq() {
        return new ArrayList<>(field_70713_bf.values());
    }

    @Nullable
    public PotionEffect func_184596_c(@Nullable Potion potion) {
        return field_70713_bf.remove(potion);
    }

    public void func_184589_d(Potion potion) {
        PotionEffect effect = func_184596_c(potion);
        if (effect != null) func_70688_c(effect);
    }

    public void removePotionEffect(Potion potion) {
        func_184589_d(potion);
    }

    public boolean func_70674_bp() {
        boolean any = !field_70713_bf.isEmpty();
        for (PotionEffect effect : func_70651_bq()) func_184589_d(effect.func_188419_a());
        return any;
    }

    protected void func_70679_bo() {
        for (Iterator<PotionEffect> it = func_70651_bq().iterator(); it.hasNext(); ) {
            PotionEffect effect = it.next();
            if (!effect.func_76455_a(this) && field_70713_bf.get(effect.func_188419_a()) == effect) {
                field_70713_bf.remove(effect.func_188419_a());
                func_70688_c(effect);
            }
        }
    }

    protected void func_70670_a(PotionEffect effect) {
        effect.func_188419_a().func_111185_a(this, func_110140_aT(), effect.func_76458_c());
        func_82142_c(func_70644_a(MobEffects.field_76441_p));
    }

    protected void func_70695_b(PotionEffect effect) {
        func_70670_a(effect);
    }

    protected void func_70688_c(PotionEffect effect) {
        effect.func_188419_a().func_111187_a(this, func_110140_aT(), effect.func_76458_c());
        func_82142_c(func_70644_a(MobEffects.field_76441_p));
    }

    // equipment and item use

    public abstract Iterable<ItemStack> func_184193_aE();

    public abstract ItemStack func_184582_a(EntityEquipmentSlot slot);

    public abstract void func_184201_a(EntityEquipmentSlot slot, ItemStack stack);

    public abstract EnumHandSide func_184591_cq();

    public ItemStack func_184614_ca() {
        return func_184582_a(EntityEquipmentSlot.MAINHAND);
    }

    public ItemStack getHeldItemMainhand() {
        return func_184614_ca();
    }

    public ItemStack func_184592_cb() {
        return func_184582_a(EntityEquipmentSlot.OFFHAND);
    }

    public ItemStack getHeldItemOffhand() {
        return func_184592_cb();
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return hand == EnumHand.MAIN_HAND ? func_184614_ca() : func_184592_cb();
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack);
    }

    /** Starts using the held stack for its use duration (nothing when that is 0). */
    public void func_184598_c(EnumHand hand) {
        ItemStack stack = func_184586_b(hand);
        // No LivingEntityUseItemEvent.Start is posted; Forge lets that event change the duration
        // and cancels the use when the duration is 0 or less.
        if (!stack.func_190926_b() && !func_184587_cr() && stack.func_77988_m() > 0) {
            this.field_184627_bm = stack;
            this.field_184628_bn = stack.func_77988_m();
            this.activeHand = hand;
        }
    }

    public boolean func_184587_cr() {
        return !field_184627_bm.func_190926_b();
    }

    public EnumHand func_184600_cs() {
        return activeHand;
    }

    protected void func_184608_ct() {
        if (!func_184587_cr()) return;
        if (func_184586_b(activeHand) != field_184627_bm) {
            func_184602_cy();
            return;
        }
        field_184627_bm.func_77973_b().onUsingTick(field_184627_bm, this, field_184628_bn);
        if (func_184587_cr() && --field_184628_bn <= 0 && !field_70170_p.field_72995_K) func_71036_o();
    }

    protected void func_71036_o() {
        if (func_184587_cr()) {
            ItemStack result = field_184627_bm.func_77950_b(field_70170_p, this);
            func_184611_a(activeHand, result.func_190926_b() ? ItemStack.field_190927_a : result);
            func_184602_cy();
        }
    }

    public void func_184597_cx() {
        if (func_184587_cr()) field_184627_bm.func_77974_b(field_70170_p, this, field_184628_bn);
        func_184602_cy();
    }

    public void func_184602_cy() {
        this.field_184627_bm = ItemStack.field_190927_a;
        this.field_184628_bn = 0;
    }
}
