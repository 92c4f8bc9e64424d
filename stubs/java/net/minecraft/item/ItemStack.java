// Stand-in for Minecraft 1.12.2's ItemStack (stubs/): only what this project calls.
package net.minecraft.item;

import com.google.common.collect.Multimap;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);
    public static final ItemStack EMPTY = field_190927_a;

    private final Item field_151002_e;
    private int field_77994_a;
    int field_77991_e;
    private NBTTagCompound field_77990_d;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int meta) {
        this.field_151002_e = item == null ? Items.field_190931_a : item;
        this.field_77994_a = count;
        this.field_77991_e = Math.max(meta, 0);
    }

    /**
     * The game's stack also counts damage outside -32768 to 65535 as empty.
     */
    public boolean func_190926_b() {
        return this == field_190927_a || field_151002_e == Items.field_190931_a || field_77994_a <= 0;
    }

    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : field_151002_e;
    }

    public Item getItem() {
        return func_77973_b();
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : field_77994_a;
    }

    public void func_190920_e(int count) {
        this.field_77994_a = count;
    }

    public void func_190917_f(int amount) {
        func_190920_e(field_77994_a + amount);
    }

    public void func_190918_g(int amount) {
        func_190917_f(-amount);
    }

    public int func_77976_d() {
        return func_77973_b().getItemStackLimit(this);
    }

    public boolean func_77985_e() {
        return func_77976_d() > 1 && (!func_77984_f() || !func_77951_h());
    }

    public int func_77952_i() {
        return func_77973_b().getDamage(this);
    }

    public int getItemDamage() {
        return func_77952_i();
    }

    public void func_77964_b(int damage) {
        func_77973_b().setDamage(this, damage);
    }

    public int func_77958_k() {
        return func_77973_b().getMaxDamage(this);
    }

    /**
     * The game's check tests only that the maximum damage is above 0, not the item's damageable
     * flag.
     */
    public boolean func_77984_f() {
        return !func_190926_b() && func_77973_b().func_77645_m() && !(field_77990_d != null && field_77990_d.func_74767_n("Unbreakable"));
    }

    public boolean func_77951_h() {
        return func_77984_f() && func_77973_b().isDamaged(this);
    }

    /** Wears a damageable stack; past its maximum damage the stack breaks (shrinks by one, damage back to 0). */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        // Unlike the game, there is no Unbreaking roll, break animation or break statistic; the
        // damage is always added in full.
        if (!func_77984_f() || entity instanceof EntityPlayer && ((EntityPlayer) entity).func_184812_l_()) return;
        func_77964_b(func_77952_i() + amount);
        if (func_77952_i() > func_77958_k()) {
            func_190918_g(1);
            this.field_77991_e = 0;
        }
    }

    public boolean func_77942_o() {
        return !func_190926_b() && field_77990_d != null;
    }

    public boolean hasTagCompound() {
        return func_77942_o();
    }

    @Nullable
    public NBTTagCompound func_77978_p() {
        return field_77990_d;
    }

    @Nullable
    public NBTTagCompound getTagCompound() {
        return func_77978_p();
    }

    public void func_77982_d(@Nullable NBTTagCompound tag) {
        this.field_77990_d = tag;
    }

    public void setTagCompound(@Nullable NBTTagCompound tag) {
        func_77982_d(tag);
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(field_151002_e, field_77994_a, field_77991_e);
        if (field_77990_d != null) copy.field_77990_d = field_77990_d.func_74737_b();
        return copy;
    }

    /** Same item, count, damage and tag (two empty stacks are equal). */
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a.func_190926_b() || b.func_190926_b()) return a.func_190926_b() && b.func_190926_b();
        return a.func_190916_E() == b.func_190916_E() && a.func_77969_a(b) && func_77970_a(a, b);
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        return Objects.equals(a.field_77990_d, b.field_77990_d);
    }

    /** Same item and damage. */
    public boolean func_77969_a(ItemStack other) {
        return !other.func_190926_b() && func_77973_b() == other.func_77973_b() && func_77952_i() == other.func_77952_i();
    }

    public ActionResult<ItemStack> func_77957_a(World world, EntityPlayer player, EnumHand hand) {
        return func_77973_b().func_77659_a(world, player, hand);
    }

    public ItemStack func_77950_b(World world, EntityLivingBase entity) {
        return func_77973_b().func_77654_b(this, world, entity);
    }

    public void func_77974_b(World world, EntityLivingBase entity, int timeLeft) {
        func_77973_b().func_77615_a(this, world, entity, timeLeft);
    }

    public int func_77988_m() {
        return func_77973_b().func_77626_a(this);
    }

    public void func_77945_a(World world, net.minecraft.entity.Entity entity, int slot, boolean selected) {
        func_77973_b().func_77663_a(this, world, entity, slot, selected);
    }

    /**
     * The game's version also records a use statistic when the item's hit returns true.
     */
    public void func_77961_a(EntityLivingBase target, EntityPlayer player) {
        func_77973_b().func_77644_a(this, target, player);
    }

    public Multimap<String, AttributeModifier> func_111283_C(EntityEquipmentSlot slot) {
        return func_77973_b().getAttributeModifiers(slot, this);
    }

    /** e.g. 1xelrilor:cursemark@0 */
    @Override
    public String toString() {
        // The game prints the item's unlocalized name here rather than its registry name.
        return func_190916_E() + "x" + func_77973_b() + "@" + field_77991_e;
    }
}
