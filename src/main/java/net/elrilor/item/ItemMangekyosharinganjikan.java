/*
 * Defines a Sharingan-style helmet with three jutsu keys and a switch key, plus static chakra-cost
 * helpers for Genjutsu and Genjutsu Dodge. initElements gives the mod a factory for an anonymous
 * ItemSharingan.Base subclass that reports itself as Mangekyo, reapplies a short potion effect on
 * each armor tick and lists its jutsu in the tooltip. Key 1 adds damage to the stack before
 * starting ProcedureGenjutsu, key 2 starts ProcedureSusanoo and key 3 passes the stack to
 * ProcedureGenjutsuDodge, and each acts only on release. The switch key upgrades Susanoo when the
 * player's func_184187_bx() is an EntitySusanooBase. The helmet field, which Forge fills at
 * registration, is read by both cost helpers and by registerModels.
 */
package net.elrilor.item;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.elrilor.ElementsElrilorMod;
import net.elrilor.creativetab.TabRaba;
import net.elrilor.procedure.ProcedureGenjutsuDodge;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.narutomod.entity.EntitySusanooBase;
import net.narutomod.item.ItemDojutsu;
import net.narutomod.item.ItemMangekyoSharinganEternal;
import net.narutomod.item.ItemSharingan;
import net.narutomod.procedure.ProcedureGenjutsu;
import net.narutomod.procedure.ProcedureSusanoo;

@ElementsElrilorMod.ModElement.Tag
public class ItemMangekyosharinganjikan extends ElementsElrilorMod.ModElement {
    /**
     * Null in source until Forge injects the item registered under this name. Both helpers call
     * isOwner on it, so they need registration to have run.
     */
    @GameRegistry.ObjectHolder("elrilor:mangekyosharinganjikanhelmet")
    public static final Item helmet = null;
    /**
     * These are owner costs. Non-owners pay triple: 3000 for Genjutsu and 600 for the dodge.
     */
    private static final double GENJUTSU_CHAKRA_USAGE = 1000.0D;
    private static final double GENJUTSU_DODGE_CHAKRA_USAGE = 200.0D;

    public ItemMangekyosharinganjikan(ElementsElrilorMod instance) {
        super(instance,4);
    }

    // Without a matching eye on the head the cost is effectively unaffordable
    public static double getGenjutsuChakraUsage(EntityLivingBase entity){
        ItemStack stack = entity.func_184582_a(EntityEquipmentSlot.HEAD);
        // Genjutsu accepts only this helmet or the eternal one. Ownership goes through this
        // class's helmet object, whichever of the two is worn.
        return stack.func_77973_b() != helmet && stack.func_77973_b() != ItemMangekyoSharinganEternal.helmet ? 1.7976931348623156E305 :
                (((ItemDojutsu.Base) helmet).isOwner(stack, entity) ? GENJUTSU_CHAKRA_USAGE : GENJUTSU_CHAKRA_USAGE * 3.0d);
    }

    public static double getGenjutsudodgeChakraUsage(EntityLivingBase entity){
        ItemStack stack = entity.func_184582_a(EntityEquipmentSlot.HEAD);
        // The dodge accepts five helmets: this one plus the eternal, Azazael, Jikan eternal and
        // Azazael eternal items. Any other head item gets the unaffordable cost, and ownership is
        // still checked through this class's helmet.
        return stack.func_77973_b() != helmet && stack.func_77973_b() != ItemMangekyoSharinganEternal.helmet
                && stack.func_77973_b() != ItemMangekyoSharinganAzazael.helmet
                && stack.func_77973_b() != ItemMangekyoSharinganJikanEternal.helmet
                && stack.func_77973_b() != ItemMangekyoSharinganAzazaelEternal.helmet ? 1.7976931348623156E305 :
                (((ItemDojutsu.Base) helmet).isOwner(stack, entity) ? GENJUTSU_DODGE_CHAKRA_USAGE : GENJUTSU_DODGE_CHAKRA_USAGE * 3.0d);
    }

    @Override
    public void initElements() {
        // The material MANGEKYOSHARINGANJIKAN has durability 500, reductions {2, 5, 6, 10} (10 in
        // the helmet slot), enchantability 0, no equip sound and toughness 2. getArmorTexture
        // below replaces the material's texture name when the helmet is drawn.
        ItemArmor.ArmorMaterial enuma = EnumHelper.addArmorMaterial("MANGEKYOSHARINGANJIKAN", "narutomod:mangekyosharingan_sasuke_", 500, new int[]{2, 5, 6, 10}, 0,
                null, 2);
        elements.items.add(() -> (new ItemSharingan.Base(enuma) {
            // Always reports true. It has no @Override, so it only matters if ItemSharingan.Base
            // declares an identical method.
            public boolean isMangekyo(){
                return true;
            }

            @Override
            public void onArmorTick(World world, EntityPlayer entity, ItemStack itemstack) {
                super.onArmorTick(world, entity, itemstack);

                if (!world.field_72995_K) {
                    // Applies a 2-tick effect at amplifier 4 with no particles, refreshed on each
                    // armor tick so it ends soon after the helmet is removed. It is applied only
                    // when world.field_72995_K is false.
                    entity.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 2, 4, false, false));
                }
            }

            @Override
            public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
                return "elrilor:textures/mangekyosharinganhelmet_jikan.png";
            }

            @Override
            public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
                super.func_77624_a(stack, worldIn, tooltip, flagIn);
                // The tooltip lines match the key handlers: key 1 is Genjutsu, key 2 is Susanoo
                // and key 3 is Genjutsu Dodge.
                tooltip.add(TextFormatting.ITALIC + I18n.func_74838_a("key.mcreator.specialjutsu1") + ": " + TextFormatting.GRAY
                        + I18n.func_74838_a("Genjutsu"));
                tooltip.add(TextFormatting.ITALIC + I18n.func_74838_a("key.mcreator.specialjutsu2") + ": " + TextFormatting.GRAY
                        + I18n.func_74838_a("entity.susanooclothed.name"));
                tooltip.add(TextFormatting.ITALIC + I18n.func_74838_a("key.mcreator.specialjutsu3") + ": " + TextFormatting.GRAY
                        + I18n.func_74838_a("Genjutsu Dodge"));
            }

            @Override
            public String func_77653_i(ItemStack stack) {
                return TextFormatting.RED + super.func_77653_i(stack) + TextFormatting.WHITE;
            }



            public boolean onJutsuKey1(boolean is_pressed, ItemStack itemstack, EntityPlayer entity){
                // Acts only on release and only when the player's world has field_72995_K false;
                // otherwise the method just returns true.
                if (!entity.field_70170_p.field_72995_K && !is_pressed) {
                    // Owners add 10 to the stack's func_77952_i() value and others add 20, so 35
                    // becomes 45 or 55. The stack's item is cast to ItemSharingan.Base, so the
                    // stack must hold such an item.
                    int damageToAdd = isOwner(itemstack, entity) ? 10 : 20;
                    ((ItemSharingan.Base) itemstack.func_77973_b()).forceDamage(itemstack, itemstack.func_77952_i() + damageToAdd);

                    // The damage is already applied at this point, before ProcedureGenjutsu runs,
                    // whatever that procedure then does.
                    Map<String, Object> $_dependencies = Maps.newHashMap();
                    $_dependencies.put("is_pressed", is_pressed);
                    $_dependencies.put("entity", entity);
                    $_dependencies.put("world", entity.field_70170_p);
                    $_dependencies.put("x", (int) entity.field_70165_t);
                    $_dependencies.put("y", (int) entity.field_70163_u);
                    $_dependencies.put("z", (int) entity.field_70161_v);

                    ProcedureGenjutsu.executeProcedure($_dependencies);
                }
                return true;
            }

            // Susanoo receives only the entity and the world, and unlike key 1 no damage is added
            // here.
            public boolean onJutsuKey2(boolean is_pressed, ItemStack stack, EntityPlayer entity){
                if (!is_pressed) {
                    Map<String, Object> $_dependencies = Maps.newHashMap();
                    $_dependencies.put("entity", entity);
                    $_dependencies.put("world", entity.field_70170_p);

                    ProcedureSusanoo.executeProcedure($_dependencies);
                }
                return true;
            }

            // Release-only like key 1 but without the damage step. The stack also goes into the
            // map under itemstack, and this is the only handler here that passes it.
            public boolean onJutsuKey3(boolean is_pressed, ItemStack itemstack, EntityPlayer entity){
                if (!is_pressed) {
                    Map<String, Object> $_dependencies = Maps.newHashMap();
                    $_dependencies.put("is_pressed", is_pressed);
                    $_dependencies.put("entity", entity);
                    $_dependencies.put("world", entity.field_70170_p);
                    // The int casts truncate toward zero, so -3.7 becomes -3.
                    $_dependencies.put("x", (int) entity.field_70165_t);
                    $_dependencies.put("y", (int) entity.field_70163_u);
                    $_dependencies.put("z", (int) entity.field_70161_v);
                    $_dependencies.put("itemstack", itemstack);

                    ProcedureGenjutsuDodge.executeProcedure($_dependencies);
                }
                return true;
            }

            // Returns true only while func_184187_bx() is an EntitySusanooBase, upgrading Susanoo
            // on release. Otherwise it returns false and does nothing.
            public boolean onSwitchJutsuKey(boolean is_pressed, ItemStack stack, EntityPlayer entity) {
                if (entity.func_184187_bx() instanceof EntitySusanooBase) {
                    if (!is_pressed) {
                        ProcedureSusanoo.upgrade(entity);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        }.func_77655_b("mangekyosharinganjikanhelmet")
                .setRegistryName("mangekyosharinganjikanhelmet"))
                .func_77637_a(TabRaba.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Client-only binding of metadata 0 to the inventory model, which needs helmet to be
        // injected already.
        ModelLoader.setCustomModelResourceLocation(helmet, 0,
                new ModelResourceLocation("elrilor:mangekyosharinganjikanhelmet", "inventory"));
    }
}
