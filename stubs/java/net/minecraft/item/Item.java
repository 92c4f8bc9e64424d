// Stand-in for Minecraft 1.12.2's Item, with Forge's additions (stubs/): only what this project calls.
package net.minecraft.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<>();
    /**
     * Built from text here; the game's item class uses fixed UUID strings for these two modifiers.
     */
    protected static final UUID field_111210_e = UUID.nameUUIDFromBytes("Weapon attack damage".getBytes());
    protected static final UUID field_185050_h = UUID.nameUUIDFromBytes("Weapon attack speed".getBytes());

    private final Map<ResourceLocation, IItemPropertyGetter> properties = new HashMap<>();
    protected int field_77777_bU = 64;
    private int field_77699_b;
    protected boolean field_77787_bX;
    private CreativeTabs field_77701_a;
    private String field_77774_bZ;

    /** By registry name ("minecraft" when no namespace), else by numeric id. */
    @Nullable
    public static Item func_111206_d(String id) {
        Item item = field_150901_e.func_82594_a(new ResourceLocation(id));
        if (item == null && id.matches("\\d+")) item = field_150901_e.func_148754_a(Integer.parseInt(id));
        return item;
    }

    public Item func_77655_b(String name) {
        this.field_77774_bZ = name;
        return this;
    }

    public String func_77658_a() {
        return "item." + field_77774_bZ;
    }

    public String func_77667_c(ItemStack stack) {
        return func_77658_a();
    }

    public String func_77653_i(ItemStack stack) {
        return I18n.func_74838_a(func_77667_c(stack) + ".name").trim();
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.field_77701_a = tab;
        return this;
    }

    /**
     * The game's check also returns true for the search tab; this one matches only the item's own
     * tab.
     */
    protected boolean func_194125_a(CreativeTabs tab) {
        return tab != null && tab == field_77701_a;
    }

    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (func_194125_a(tab)) items.add(new ItemStack(this));
    }

    public Item func_77625_d(int size) {
        this.field_77777_bU = size;
        return this;
    }

    public int func_77639_j() {
        return field_77777_bU;
    }

    public int getItemStackLimit(ItemStack stack) {
        return func_77639_j();
    }

    /**
     * The game's method also registers the damaged and damage property getters when the value is
     * above 0; this stub registers none.
     */
    public Item func_77656_e(int maxDamage) {
        this.field_77699_b = maxDamage;
        return this;
    }

    public int func_77612_l() {
        return field_77699_b;
    }

    /**
     * The game's version also counts an item with subtypes as damageable when its stack limit is
     * 1; here any subtypes rule it out.
     */
    public boolean func_77645_m() {
        return field_77699_b > 0 && !field_77787_bX;
    }

    public int getDamage(ItemStack stack) {
        return stack.field_77991_e;
    }

    public void setDamage(ItemStack stack, int damage) {
        stack.field_77991_e = Math.max(damage, 0);
    }

    public int getMaxDamage(ItemStack stack) {
        return func_77612_l();
    }

    public boolean isDamaged(ItemStack stack) {
        return stack.func_77952_i() > 0;
    }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) {
        return stack;
    }

    public void func_77615_a(ItemStack stack, World world, EntityLivingBase entity, int timeLeft) {
    }

    public int func_77626_a(ItemStack stack) {
        return 0;
    }

    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.NONE;
    }

    /** Each tick of the use, with the ticks left. */
    public void onUsingTick(ItemStack stack, EntityLivingBase player, int count) {
    }

    /** Each tick for each stack in a player's inventory. */
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
    }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        return false;
    }

    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
    }

    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
        return HashMultimap.create();
    }

    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
        return func_111205_h(slot);
    }

    public final void func_185043_a(ResourceLocation key, IItemPropertyGetter getter) {
        properties.put(key, getter);
    }

    /** Each tick for each worn armour stack of a player. */
    public void onArmorTick(World world, EntityPlayer player, ItemStack stack) {
    }

    @Nullable
    public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
        return null;
    }

    @Nullable
    public ModelBiped getArmorModel(EntityLivingBase living, ItemStack stack, EntityEquipmentSlot slot, ModelBiped defaultModel) {
        return null;
    }

    /** True stops the attack. */
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
        return false;
    }

    public Set<String> getToolClasses(ItemStack stack) {
        return Collections.emptySet();
    }

    public boolean onDroppedByPlayer(ItemStack stack, EntityPlayer player) {
        return true;
    }

    @Override
    public String toString() {
        return String.valueOf(getRegistryName());
    }

    /** Tool materials (EnumHelper.addToolMaterial makes new ones). */
    public static class ToolMaterial {
        private final int maxUses;
        private final float attackDamage;

        /**
         * Only uses and attack damage are kept; the game's ToolMaterial is an enum that also keeps
         * harvest level, efficiency and enchantability.
         */
        public ToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float attackDamage, int enchantability) {
            this.maxUses = maxUses;
            this.attackDamage = attackDamage;
        }

        public int func_77997_a() {
            return maxUses;
        }

        public float func_78000_c() {
            return attackDamage;
        }
    }
}
