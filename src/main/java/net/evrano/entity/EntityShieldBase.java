/*
 * Rideable living entity that its summoner mounts as soon as it is created. The summoner is kept
 * only as a UUID, in a synced data parameter and in NBT, and is looked up in the world on each
 * access. When a hit kills the shield, the damage left over beyond its health goes to the
 * summoner. Each living update caps motion for a short window and removes the shield when it is
 * unridden (unless a subclass clears dieOnNoPassengers) or its loaded summoner is dead. The first
 * passenger steers it only after setOwnerCanSteer enables steering.
 */
package net.evrano.entity;

import com.google.common.base.Optional;

import java.util.UUID;

import javax.annotation.Nullable;

import net.elrilor.ElementsElrilorMod;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.CombatRules;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.narutomod.procedure.ProcedureUtils;

@ElementsElrilorMod.ModElement.Tag
public abstract class EntityShieldBase extends EntityLivingBase {
   /**
    * Synced summoner id, where absent means no summoner. It is created in the static block and
    * given its absent default in func_70088_a.
    */
   private static final DataParameter<Optional<UUID>> SUMMONER_UUID;
   private EntityLivingBase summoner = null;
   private boolean ownerCanSteer = false;
   /**
    * Multiplier on the rider's modified speed. It stays 0 until setOwnerCanSteer is called.
    */
   private float steerSpeed;
   /**
    * When true, func_70636_d removes the shield as soon as it has no passengers. Subclasses can
    * clear it so the shield stays without a rider.
    */
   protected boolean dieOnNoPassengers = true;

   public EntityShieldBase(World world) {
      super(world);
      this.field_70178_ae = true;
      this.func_174805_g(false);
   }

   public EntityShieldBase(EntityLivingBase summonerIn) {
      this(summonerIn, summonerIn.field_70165_t, summonerIn.field_70163_u, summonerIn.field_70161_v);
   }

   /**
    * Places the shield at the given point with the summoner's yaw and pitch, then makes the
    * summoner ride it, so the summoner becomes its first passenger. setSummoner depends on
    * SUMMONER_UUID having been given its default by func_70088_a.
    */
   public EntityShieldBase(EntityLivingBase summonerIn, double x, double y, double z) {
      this(summonerIn.field_70170_p);
      this.setSummoner(summonerIn);
      this.func_70012_b(x, y, z, summonerIn.field_70177_z, summonerIn.field_70125_A);
      this.func_174805_g(false);
      summonerIn.func_184220_m(this);
   }

   protected void func_70088_a() {
      super.func_70088_a();
      this.field_70180_af.func_187214_a(SUMMONER_UUID, Optional.absent());
   }

   private void setSummonerUuid(@Nullable UUID uuid) {
      this.field_70180_af.func_187227_b(SUMMONER_UUID, Optional.fromNullable(uuid));
   }

   private @Nullable UUID getSummonerUuid() {
      return this.field_70180_af.func_187225_a(SUMMONER_UUID).orNull();
   }

   public void setSummoner(EntityLivingBase player) {
      this.setSummonerUuid(player.func_110124_au());
   }

   /**
    * Looks the UUID up in the current world on every call. It returns null when no UUID is set,
    * when no entity matches, or when the match is not living, so callers must handle null.
    */
   public @Nullable EntityLivingBase getSummoner() {
      UUID uuid = this.getSummonerUuid();
      if (uuid == null) {
         return null;
      } else {
         Entity entity = ProcedureUtils.getEntityFromUUID(this.field_70170_p, uuid);
         return entity instanceof EntityLivingBase ? (EntityLivingBase)entity : null;
      }
   }

   public SoundEvent func_184601_bQ(DamageSource damageSource) {
      return null;
   }

   public SoundEvent func_184615_bR() {
      return null;
   }

   protected float func_70599_aP() {
      return 1.0F;
   }

   public boolean func_70097_a(DamageSource source, float amount) {
      // Hits whose source entity is the current rider are ignored, as are the three listed
      // built-in damage sources.
      if (source.func_76364_f() instanceof EntityLivingBase && source.func_76364_f().equals(this.func_184179_bs())) {
         return false;
      } else if (source == DamageSource.field_76379_h || source == DamageSource.field_76367_g || source == DamageSource.field_76368_d) {
         return false;
      } else {
         // Health is read before super applies the damage so the overflow can be worked out. For
         // example, if func_189427_a turns the amount into 25 and the shield had 10 health, a
         // fatal hit deals 15 to the summoner.
         float healthBefore = this.func_110143_aJ();
         boolean damaged = super.func_70097_a(source, amount);
         EntityLivingBase summoner = this.getSummoner();
         if (damaged && summoner != null && !this.func_70089_S()) {
            summoner.func_70097_a(source, CombatRules.func_189427_a(amount, this.func_70658_aO(), 0.0F) - healthBefore);
         }

         return damaged;
      }
   }

   public boolean func_184230_a(EntityPlayer player, EnumHand hand) {
      super.func_184230_a(player, hand);
      // The player remounts only when field_72995_K is false and that player is the summoner. Any
      // other player gets false.
      if (!this.field_70170_p.field_72995_K && player.equals(this.getSummoner())) {
         player.func_184220_m(this);
         return true;
      } else {
         return false;
      }
   }

   protected void func_110147_ax() {
      super.func_110147_ax();
      // MAXHEALTH must be registered before the base value below is set, because func_110148_a
      // redirects field_111267_a to MAXHEALTH. The 10.0 base therefore lands on MAXHEALTH.
      this.func_110140_aT().func_111150_b(ProcedureUtils.MAXHEALTH);
      this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(100.0D);
      this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1D);
      this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10.0D);
      this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1.0D);
   }

   /**
    * Every request for field_111267_a, including those from inherited code, is answered with the
    * ProcedureUtils.MAXHEALTH instance.
    */
   public IAttributeInstance func_110148_a(IAttribute attribute) {
      return super.func_110148_a(attribute == SharedMonsterAttributes.field_111267_a ? ProcedureUtils.MAXHEALTH : attribute);
   }

   protected void turnBodyAndHead(Entity passenger) {
      this.field_70177_z = passenger.field_70177_z;
      this.field_70126_B = this.field_70177_z;
      this.field_70125_A = passenger.field_70125_A;
      this.func_70101_b(this.field_70177_z, this.field_70125_A);
      this.field_70761_aq = passenger.field_70177_z;
      this.field_70759_as = passenger.field_70177_z;
   }

   public void func_191986_a(float strafeIn, float verticalIn, float forwardIn) {
      // The shield does not move while unridden or while steering is off. super is called only for
      // a living rider with ownerCanSteer set, using that rider's forward and strafe input and no
      // vertical input.
      if (this.func_184207_aI()) {
         Entity entity = this.func_184179_bs();
         this.turnBodyAndHead(entity);
         if (entity instanceof EntityLivingBase && this.ownerCanSteer) {
            this.field_70747_aH = ((EntityLivingBase)entity).func_70689_ay() * 0.15F;
            // Speed is the rider's modified speed times steerSpeed. With the default of 0, the
            // shield stays still.
            this.func_70659_e((float)ProcedureUtils.getModifiedSpeed((EntityLivingBase)entity) * this.steerSpeed);
            float forward = ((EntityLivingBase)entity).field_191988_bg;
            float strafe = ((EntityLivingBase)entity).field_70702_br;
            super.func_191986_a(strafe, 0.0F, forward);
         }
      }
   }

   public double func_70042_X() {
      return 0.35D;
   }

   public boolean shouldRiderSit() {
      return false;
   }

   public void setOwnerCanSteer(boolean canSteer, float speed) {
      this.ownerCanSteer = canSteer;
      this.steerSpeed = speed;
   }

   /**
    * The rider is the first passenger, or null when there are none. func_70097_a compares damage
    * sources against this value.
    */
   public Entity func_184179_bs() {
      return this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);
   }

   public boolean shouldDismountInWater(Entity rider) {
      return false;
   }

   /**
    * Applies only while func_70643_av is non-null and fewer than 10 ticks have passed since
    * func_142015_aE. Each motion component is capped in size but keeps its sign: with a limit of
    * 0.1, 0.4 becomes 0.1 and -0.3 becomes -0.1.
    */
   private void clampMotion(double limit) {
      if (this.func_70643_av() != null && this.field_70173_aa - this.func_142015_aE() < 10) {
         if (Math.abs(this.field_70159_w) > limit) {
            this.field_70159_w = this.field_70159_w > 0.0D ? limit : -limit;
         }

         if (Math.abs(this.field_70181_x) > limit) {
            this.field_70181_x = this.field_70181_x > 0.0D ? limit : -limit;
         }

         if (Math.abs(this.field_70179_y) > limit) {
            this.field_70179_y = this.field_70179_y > 0.0D ? limit : -limit;
         }
      }

   }

   public void func_70636_d() {
      this.func_70674_bp();
      super.func_70636_d();
      this.clampMotion(0.1D);
      EntityLivingBase summoner = this.getSummoner();
      // && binds tighter than ||. The shield is removed when it is unridden with dieOnNoPassengers
      // set, or when the summoner is loaded and dead. A summoner that cannot be found does not on
      // its own cause removal.
      if (this.func_184188_bt().isEmpty() && this.dieOnNoPassengers || summoner != null && !summoner.func_70089_S()) {
         this.func_70106_y();
      }

   }

   public void func_70645_a(DamageSource cause) {
      // The guard makes status byte 3 broadcast only once, and super is not called.
      if (!this.field_70729_aU) {
         this.field_70729_aU = true;
         this.field_70170_p.func_72960_a(this, (byte)3);
      }

   }

   /**
    * Removes the entity as soon as this runs.
    */
   protected void func_70609_aI() {
      this.func_70106_y();
   }

   public void func_70037_a(NBTTagCompound compound) {
      super.func_70037_a(compound);
      // The summoner UUID is stored under "summonerUUID". It is written only when set and read
      // only when the key exists, so a shield saved without a summoner loads with none.
      if (compound.func_186855_b("summonerUUID")) {
         this.setSummonerUuid(compound.func_186857_a("summonerUUID"));
      }

   }

   public void func_70014_b(NBTTagCompound compound) {
      super.func_70014_b(compound);
      UUID uuid = this.getSummonerUuid();
      if (uuid != null) {
         compound.func_186854_a("summonerUUID", uuid);
      }

   }

   public EnumHandSide func_184591_cq() {
      return EnumHandSide.RIGHT;
   }

   /**
    * The shield holds no equipment: armor is one empty stack, every slot reads as empty, and the
    * setter discards what it is given.
    */
   public Iterable<ItemStack> func_184193_aE() {
      return NonNullList.func_191197_a(1, ItemStack.field_190927_a);
   }

   public ItemStack func_184582_a(EntityEquipmentSlot slotIn) {
      return ItemStack.field_190927_a;
   }

   public void func_184201_a(EntityEquipmentSlot slotIn, ItemStack stack) {
   }

   static {
      SUMMONER_UUID = EntityDataManager.func_187226_a(EntityShieldBase.class, DataSerializers.field_187203_m);
   }
}
