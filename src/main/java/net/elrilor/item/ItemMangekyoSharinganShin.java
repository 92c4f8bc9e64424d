/*
 * Defines a Sharingan-style helmet item and two static chakra-cost helpers that depend on what an
 * entity wears on its head. initElements gives the mod a factory for an anonymous
 * ItemSharingan.Base subclass. Once that item is registered, Forge fills the helmet field, which
 * registerModels and both cost helpers read. The helmet reapplies a short potion effect on each
 * armor tick and shows a red name with an extra tooltip line. Its first jutsu key sends the
 * player's position to ProcedureKamuiJikukanIdo.
 */
package net.elrilor.item;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.elrilor.ElementsElrilorMod;
import net.elrilor.creativetab.TabRaba;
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
import net.narutomod.item.ItemDojutsu;
import net.narutomod.item.ItemMangekyoSharinganEternal;
import net.narutomod.item.ItemSharingan;
import net.narutomod.procedure.ProcedureKamuiJikukanIdo;

@ElementsElrilorMod.ModElement.Tag
public class ItemMangekyoSharinganShin extends ElementsElrilorMod.ModElement {
    /**
     * Forge's object holder injection sets this to the item registered as
     * elrilor:mangekyosharinganshinhelmet. It is null until then, so the casts and the model
     * binding below depend on registration having run.
     */
    @GameRegistry.ObjectHolder("elrilor:mangekyosharinganshinhelmet")
    public static final Item helmet = null;
    /**
     * These are base costs for an owner. Anyone else wearing an accepted eye pays three times as
     * much, so 20 becomes 60 for intangibility and 100 becomes 300 for teleport.
     */
    public static final double INTANGIBLE_CHAKRA_USAGE = 20.0d;
    public static final double TELEPORT_CHAKRA_USAGE = 100.0d;

    public ItemMangekyoSharinganShin(ElementsElrilorMod instance) {
        super(instance, 16);
    }

    // Without a matching eye on the head the cost is effectively unaffordable
    public static double getIntangibleChakraUsage(EntityLivingBase entity){
        ItemStack stack = entity.func_184582_a(EntityEquipmentSlot.HEAD);
        // Ownership is always checked through this class's helmet object, even when the worn stack
        // holds the eternal variant's item.
        return stack.func_77973_b() != helmet && stack.func_77973_b() != ItemMangekyoSharinganEternal.helmet ? 1.7976931348623156E305 :
                (((ItemDojutsu.Base) helmet).isOwner(stack, entity) ? INTANGIBLE_CHAKRA_USAGE : INTANGIBLE_CHAKRA_USAGE * 3.0d);
    }

    /**
     * Uses the same head-slot test as the intangibility cost, accepting this helmet or the eternal
     * one: an owner pays 100 and anyone else pays 300.
     */
    public static double getTeleportChakraUsage(EntityLivingBase entity){
        ItemStack stack = entity.func_184582_a(EntityEquipmentSlot.HEAD);
        return stack.func_77973_b() != helmet && stack.func_77973_b() != ItemMangekyoSharinganEternal.helmet ? 1.7976931348623156E305 :
                (((ItemDojutsu.Base) helmet).isOwner(stack, entity) ? TELEPORT_CHAKRA_USAGE : TELEPORT_CHAKRA_USAGE * 3.0d);
    }


    @Override
    public void initElements() {
        // Forge's EnumHelper builds a material named MANGEKYOSHARINGANSHIN with durability 500,
        // reduction values {2, 5, 6, 10} by slot (the helmet slot reads 10), enchantability 0, no
        // equip sound and toughness 2. getArmorTexture below replaces the texture name given here.
        ItemArmor.ArmorMaterial enuma = EnumHelper.addArmorMaterial("MANGEKYOSHARINGANSHIN", "narutomod:mangekyosharingan_sasuke_", 500, new int[]{2, 5, 6, 10}, 0,
                null, 2);
        // This adds a supplier rather than an item, so the anonymous subclass is only built when
        // the supplier is invoked; it is then named, given its registry name and placed in
        // TabRaba's tab.
        elements.items.add(() -> (new ItemSharingan.Base(enuma) {
            @Override
            public void onArmorTick(World world, EntityPlayer entity, ItemStack itemstack) {
                super.onArmorTick(world, entity, itemstack);

                if (!world.field_72995_K) {
                    // Applies a 2-tick effect at amplifier 4 with no particles, renewed on every
                    // armor tick, so it lasts only while the helmet stays worn. It is applied only
                    // when world.field_72995_K is false.
                    entity.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 2, 4, false, false));
                }
            }

            @Override
            public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
                return "elrilor:textures/mangekyosharinganhelmet_shin.png";
            }

            @Override
            public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
                super.func_77624_a(stack, worldIn, tooltip, flagIn);
                tooltip.add(TextFormatting.ITALIC + I18n.func_74838_a("key.mcreator.specialjutsu1") + ": " + TextFormatting.GRAY
                        + I18n.func_74838_a("Kamui [Teleport]"));
            }

            @Override
            public String func_77653_i(ItemStack stack) {
                // Colors the inherited name red and switches back to white after it, so any text
                // that follows is not tinted.
                return TextFormatting.RED + super.func_77653_i(stack) + TextFormatting.WHITE;
            }



            // There is no is_pressed check, so this runs on both press and release; the flag is
            // passed on in the map, and the method always returns true.
            public boolean onJutsuKey1(boolean is_pressed, ItemStack stack, EntityPlayer entity){
                Map<String, Object> $_dependencies = Maps.newHashMap();
                $_dependencies.put("is_pressed", is_pressed);
                $_dependencies.put("entity", entity);
                $_dependencies.put("world", entity.field_70170_p);
                // The int casts truncate toward zero, so x = -3.7 becomes -3, not -4.
                $_dependencies.put("x", (int) entity.field_70165_t);
                $_dependencies.put("y", (int) entity.field_70163_u);
                $_dependencies.put("z", (int) entity.field_70161_v);

                ProcedureKamuiJikukanIdo.executeProcedure($_dependencies);
                return true;
            }

        }.func_77655_b("mangekyosharinganshinhelmet")
                .setRegistryName("mangekyosharinganshinhelmet"))
                .func_77637_a(TabRaba.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Client-only. Binds metadata 0 of the injected helmet to its inventory model, so helmet
        // must be non-null by the time this event fires.
        ModelLoader.setCustomModelResourceLocation(helmet, 0,
                new ModelResourceLocation("elrilor:mangekyosharinganshinhelmet", "inventory"));
    }
}
