/*
 * Registers a helmet built on the dojutsu base, reporting the BYAKUGAN type, that blinds its
 * wearer while worn. initElements creates the armor material and queues a supplier whose anonymous
 * subclass supplies the texture. registerModels binds the inventory model to the helmet holder
 * once the registry has filled it.
 */
package net.elrilor.item;

import net.elrilor.ElementsElrilorMod;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.narutomod.creativetab.TabModTab;
import net.narutomod.item.ItemDojutsu;
import net.minecraft.item.Item;

@ElementsElrilorMod.ModElement.Tag
public class ItemBandages extends ElementsElrilorMod.ModElement {

    @GameRegistry.ObjectHolder("elrilor:bandageshelmet")
    public static final Item helmet = null;

    public ItemBandages(ElementsElrilorMod instance) {
        super(instance, 181);
    }

    public static class Base extends ItemDojutsu.Base {

        public Base(ItemArmor.ArmorMaterial material) {
            super(material);
        }

        public ItemDojutsu.Type getType() {
            return ItemDojutsu.Type.BYAKUGAN;
        }

        @SideOnly(Side.CLIENT)
        public ModelBiped getArmorModel(EntityLivingBase living, ItemStack stack, EntityEquipmentSlot slot, ModelBiped defaultModel) {
            // Casts the parent's model to the snug helmet model, so the parent must return that
            // model type for this call to succeed.
            return (ItemDojutsu.ClientModel.ModelHelmetSnug)super.getArmorModel(living, stack, slot, defaultModel);
        }

        public void onArmorTick(World world, EntityPlayer entity, ItemStack itemstack) {
            super.onArmorTick(world, entity, itemstack);
            // Runs on the server only. The effect is reapplied on every armor tick with a 40-tick
            // duration, so blindness lasts while the helmet is worn and ends about two seconds
            // after removal. Amplifier 0 with both flags false gives level one, not ambient and
            // with no particles.
            if (!world.field_72995_K) {
                entity.func_70690_d(new PotionEffect(MobEffects.field_76440_q, 40, 0, false, false));
            }

        }
    }

    public void initElements() {
        // Material "EYES" has durability factor 1024 and reductions 2, 5, 6 and 10 for feet, legs,
        // chest and head. It has enchantability 0, no equip sound and toughness 0. It is built
        // once here and captured by the supplier below.
        ItemArmor.ArmorMaterial enuma = EnumHelper.addArmorMaterial("EYES", "narutomod:sharingan_", 1024, new int[]{2, 5, 6, 10}, 0, null, 0.0F);
        this.elements.items.add(() -> {
            return (new ItemBandages.Base(enuma) {
                public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
                    // The same texture is returned for every stack, slot and wearer.
                    return "elrilor:textures/vendas.png";
                }
            }.func_77655_b("bandageshelmet").setRegistryName("bandageshelmet")).func_77637_a(TabModTab.tab);
        });
    }

    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(helmet, 0, new ModelResourceLocation("elrilor:bandageshelmet", "inventory"));
    }
}
