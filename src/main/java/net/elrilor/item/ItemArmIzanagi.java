/*
 * Defines a sword-type item shown on the right arm that toggles an "activated" flag on right
 * click. While the flag is set, the item drains chakra from the player carrying it, on the server
 * only. The flag lives in the stack's tag under ARMIZANAGIACTIVATEDKEY: the right-click handler
 * writes it, the per-tick update reads it, and the client "active" property reads it to switch
 * between two registered inventory models. The per-tick update also deletes the ticking stack
 * while the player's main inventory holds more than one copy.
 */
package net.elrilor.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.elrilor.ElementsElrilorMod;
import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.narutomod.Chakra;
import net.narutomod.creativetab.TabModTab;
import net.narutomod.item.ItemOnBody;

@ElementsElrilorMod.ModElement.Tag
public class ItemArmIzanagi extends ElementsElrilorMod.ModElement {

    @GameRegistry.ObjectHolder("elrilor:arm_izanagi")
    public static final Item block = null;

    /**
     * This tag key is shared by the toggle, the tick drain and the client model property. If it is
     * renamed, existing stacks read as inactive, because a missing boolean reads false.
     */
    private static final String ARMIZANAGIACTIVATEDKEY = "ArmActivated";

    public ItemArmIzanagi(ElementsElrilorMod instance) {
        super(instance, 130);
    }

    @Override
    public void initElements() {
        elements.items.add(() -> (new ItemArmIzanagi.ItemCustom()).func_77655_b("arm_izanagi").setRegistryName("arm_izanagi").func_77637_a(TabModTab.tab));
    }

    public static class ItemCustom extends ItemSword implements ItemOnBody.Interface {

        public ItemCustom() {
            // The material arguments are harvest level 0, 250 uses, efficiency 0, damage 8 and
            // enchantability 14. ItemSword adds 3 to the material damage, so func_150931_i yields
            // 11.
            super(EnumHelper.addToolMaterial("ARM_IZANAGI", 0, 250, 0f, 8f, 14));
        }

        @Override
        public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
            // A new map is built on each call. Every slot except the main hand gets it empty, so
            // the arm grants no attack bonus from the off hand.
            Multimap<String, AttributeModifier> multimap = HashMultimap.create();
            if (slot == EntityEquipmentSlot.MAINHAND) {
                // Operation 0 adds the amount, so 11 on a base of 1 gives 12 attack damage.
                multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", this.func_150931_i(),
                        0));
                // Adds -2.4 to the base attack speed of 4, giving 1.6 attacks per second.
                multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -2.4D,
                        0));
            }
            return multimap;
        }

        @Override
        public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
            ItemStack stack = playerIn.func_184586_b(handIn);
            // Makes sure a tag exists before reading it. A fresh stack therefore starts inactive,
            // since a missing boolean reads false, and the first click turns it on.
            if (!stack.func_77942_o())
                stack.func_77982_d(new NBTTagCompound());
            NBTTagCompound tag = stack.func_77978_p();
            boolean isActivated = tag.func_74767_n(ARMIZANAGIACTIVATEDKEY);
            tag.func_74757_a(ARMIZANAGIACTIVATEDKEY, !isActivated);
            stack.func_77982_d(tag);
            // Plays the sound at the player's position with a null player argument, so the player
            // who clicked hears it too.
            worldIn.func_184148_a(null, playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, SoundEvents.field_187725_r, SoundCategory.PLAYERS, 0.5F, 1F);
            // Returning SUCCESS with the same stack keeps it in hand with the updated tag.
            return new ActionResult(EnumActionResult.SUCCESS, stack);
        }

        @Override
        public int func_77626_a(ItemStack stack) {
            return 72000;
        }

        @Override
        public ItemOnBody.BodyPart showOnBody() {
            return ItemOnBody.BodyPart.RIGHT_ARM;
        }

        @Override
        public Set<String> getToolClasses(ItemStack stack) {
            HashMap<String, Integer> ret = new HashMap<>();
            ret.put("sword", 1);
            // Only the key set is returned, so the level 1 stored in the map is not exposed
            // through this method.
            return ret.keySet();
        }

        @SideOnly(Side.CLIENT)
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {

            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            // Both lines are added after the lines super adds. Each string goes through
            // translation, so a string with no translation entry is shown as written.
            tooltip.add(TextFormatting.ITALIC + I18n.func_74838_a("When uncovered:"));
            tooltip.add(TextFormatting.ITALIC + I18n.func_74838_a("key.mcreator.specialjutsu1") + ": " + TextFormatting.GRAY + I18n.func_74838_a("Izanagi") + " (NXP:1000)");
        }

        @Override
        public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isSelected) {
            // Runs only on the server and only for players. It counts stacks of this item in the
            // main inventory only, so armor and off-hand slots are not counted.
            if (!world.field_72995_K && entity instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) entity;
                if (!stack.func_77942_o())
                    stack.func_77982_d(new NBTTagCompound());
                NBTTagCompound tag = stack.func_77978_p();
                int count = 0;
                for (ItemStack invStack : player.field_71071_by.field_70462_a) {
                    if (!invStack.func_190926_b() && invStack.func_77973_b() == this) {
                        count++;
                    }
                }
                // Only one copy may be carried at a time
                if (count > 1) {
                    // Deletes the stack being ticked. For example, with two copies, the first to
                    // tick sees a count of 2 and is deleted; the next then counts 1 and stays.
                    player.field_71071_by.func_184437_d(stack);
                } else {
                    // Drains 10 chakra on every tenth tick of the player's age, which at 20 ticks
                    // per second is about 20 per second while activated. No drain happens on a
                    // tick where a duplicate was found.
                    if (tag.func_74767_n(ARMIZANAGIACTIVATEDKEY) && player.field_70173_aa % 10 == 0) {
                        Chakra.pathway(player).consume(10.0D);
                    }
                }
            }
        }

        @Override
        public boolean onDroppedByPlayer(ItemStack itemstack, EntityPlayer player) {
            // Returning false cancels the drop, so the player cannot throw the arm out.
            return false;
        }


    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        // Both variants are registered for baking because the "active" property can select the
        // second one, and no metadata maps to it.
        ModelBakery.registerItemVariants(block,
                new ResourceLocation[] {new ModelResourceLocation("elrilor:danzoarm", "inventory"),
                                        new ModelResourceLocation("elrilor:danzoarm2", "inventory")});
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("elrilor:danzoarm", "inventory"));
        // The "active" property reads 1 when the stack's tag has the flag set and 0 otherwise.
        // This lets the item model switch variants on that value.
        block.func_185043_a(new ResourceLocation("active"), new IItemPropertyGetter() {
            @Override public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn) {
                if (stack.func_77942_o() && stack.func_77978_p().func_74767_n(ARMIZANAGIACTIVATEDKEY))
                    return 1;
                return 0;
            }
        });
    }
}
