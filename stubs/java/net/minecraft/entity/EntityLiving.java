// Stand-in for Minecraft 1.12.2's EntityLiving (stubs/): a mob with equipment, a target and AI ticks.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.NonNullList;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    private final NonNullList<ItemStack> inventoryHands = NonNullList.func_191197_a(2, ItemStack.field_190927_a);
    private final NonNullList<ItemStack> inventoryArmor = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    private EntityLivingBase attackTarget;
    private boolean noAI;

    public EntityLiving(World world) {
        super(world);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D);
    }

    /** Called once when the game spawns the mob (hands on to func_180482_a). */
    @Nullable
    public IEntityLivingData onInitialSpawn(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata) {
        return func_180482_a(difficulty, livingdata);
    }

    @Nullable
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata) {
        return livingdata;
    }

    /** The mob's own AI, each tick while its AI is on (hands on to func_70619_bc). */
    protected void updateAITasks() {
        func_70619_bc();
    }

    protected void func_70619_bc() {
    }

    @Override
    protected void func_70626_be() {
        // Only updateAITasks runs; Minecraft's version also ticks the despawn check, both task
        // lists, the navigator and the move, look and jump helpers.
        if (!func_175446_cd()) updateAITasks();
    }

    @Nullable
    public EntityLivingBase func_70638_az() {
        return attackTarget;
    }

    public void func_70624_b(@Nullable EntityLivingBase target) {
        this.attackTarget = target;
    }

    @Override
    public void func_94061_f(boolean disable) {
        this.noAI = disable;
    }

    public boolean func_175446_cd() {
        return noAI;
    }

    @Override
    public Iterable<ItemStack> func_184193_aE() {
        return inventoryArmor;
    }

    @Override
    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        return (slot.func_188453_a() == EntityEquipmentSlot.Type.HAND ? inventoryHands : inventoryArmor).get(slot.func_188454_b());
    }

    @Override
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        (slot.func_188453_a() == EntityEquipmentSlot.Type.HAND ? inventoryHands : inventoryArmor).set(slot.func_188454_b(), stack);
    }

    @Override
    public EnumHandSide func_184591_cq() {
        // This is always RIGHT; Minecraft's mob reads its left-handed flag instead.
        return EnumHandSide.RIGHT;
    }
}
