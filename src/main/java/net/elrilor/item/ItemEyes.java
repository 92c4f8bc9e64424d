/*
 * Registers a helmet item built on the dojutsu armor base and binds its inventory model. Each
 * stack keeps a color integer in its tag. The color is set at random when an owner is assigned and
 * carried over when ownership is copied. A boolean flag in the same tag is toggled by the second
 * jutsu key and read by the texture lookup, which picks between three textures. While the helmet
 * is worn or carried, one hard-coded player name triggers extra procedures, and every 20 ticks a
 * carried copy shrinks other copies of the helmet that have the same owner.
 */
package net.elrilor.item;

import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.elrilor.ElementsElrilorMod;
import net.elrilor.procedure.ProcedureBlessingActivation;
import net.elrilor.procedure.ProcedureHashiramaCells;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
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
import net.narutomod.procedure.ProcedureUtils;

@ElementsElrilorMod.ModElement.Tag
public class ItemEyes extends ElementsElrilorMod.ModElement {
   /**
    * The registry fills this from the item added in initElements, so the model binding and the
    * item comparison in the carry tick depend on that registration having run.
    */
   @GameRegistry.ObjectHolder("elrilor:eyeshelmet")
   public static final Item helmet = null;
   /**
    * Tag key of the flag shared by the texture lookup and the second key handler.
    */
   private static final String VENDAS = "vendas";
   public ItemEyes(ElementsElrilorMod instance) {
      super(instance, 157);
   }

   public static class Base extends ItemDojutsu.Base {
      private boolean canDamage;

      public Base(ItemArmor.ArmorMaterial material) {
         super(material);
      }

      public ItemDojutsu.Type getType() {
         return ItemDojutsu.Type.BYAKUGAN;
      }

      @Override
      @SideOnly(Side.CLIENT)
      public ModelBiped getArmorModel(EntityLivingBase living, ItemStack stack, EntityEquipmentSlot slot, ModelBiped defaultModel) {
         return (ItemDojutsu.ClientModel.ModelHelmetSnug)super.getArmorModel(living, stack, slot, defaultModel);
      }

      @Override
      public void onArmorTick(World world, EntityPlayer entity, ItemStack itemstack) {
         super.onArmorTick(world, entity, itemstack);
         // The casts truncate toward zero rather than flooring, so a coordinate of -3.7 becomes
         // -3, not -4.
         int x = (int)entity.field_70165_t;
         int y = (int)entity.field_70163_u;
         int z = (int)entity.field_70161_v;
         // Only this exact player name runs the procedure, and its inputs are passed as a map
         // under string keys.
         if ("R_A_B_A".equals(entity.func_70005_c_())) {
            HashMap<Object, Object> $_dependencies = new HashMap<>();
            $_dependencies.put("entity", entity);
            $_dependencies.put("x", x);
            $_dependencies.put("y", y);
            $_dependencies.put("z", z);
            $_dependencies.put("itemstack", itemstack);
            $_dependencies.put("world", world);
            ProcedureHashiramaCells.executeProcedure((Map)$_dependencies);
         }

      }

      @Override
      public void func_77663_a(ItemStack itemstack, World world, Entity entity, int itemSlot, boolean isSelected) {
         super.func_77663_a(itemstack, world, entity, itemSlot, isSelected);
         // Runs only for players, and only when the entity's tick counter is a multiple of 20: a
         // counter of 40 runs, 41 is skipped.
         if (entity instanceof EntityPlayer && entity.field_70173_aa % 20 == 0) {
            // removes other eye helmets held by the same owner
            Iterator<ItemStack> iterator = ProcedureUtils.getAllItemsOfSubType((EntityPlayer)entity, Base.class).iterator();

            while(iterator.hasNext()) {
               ItemStack stack1 = iterator.next();
               // Stacks equal to the ticking one are skipped, as are stacks whose item is not the
               // registered helmet.
               if (!ItemStack.func_77989_b(itemstack, stack1) && stack1.func_77973_b() == ItemEyes.helmet) {
                  UUID uuid = ProcedureUtils.getOwnerId(itemstack);
                  UUID uuid1 = ProcedureUtils.getOwnerId(stack1);
                  // With no owner on the ticking stack nothing is removed; otherwise the other
                  // stack loses one item only when both owner ids match.
                  if (uuid != null && uuid.equals(uuid1)) {
                     stack1.func_190918_g(1);
                  }
               }
            }
         }

      }

      @Override
      public void setOwner(ItemStack stack, EntityLivingBase entityIn) {
         super.setOwner(stack, entityIn);
         // Addition binds before the OR, so nextInt gives 0 to 0xFFFFFE, adding 1 gives 1 to
         // 0xFFFFFF, and bit 0x20000000 is then set; for example, 0xABCD becomes 0xABCE, then
         // 0x2000ABCE.
         this.func_82813_b(stack, 1 + entityIn.func_70681_au().nextInt(0xFFFFFF) | 0x20000000);
      }

      /**
       * Together with false from the next method, this keeps the stack from taking wear.
       */
      @Override
      public int func_77612_l() {
         return 0;
      }

      public boolean func_77645_m() {
         return false;
      }

      @Override
      public void copyOwner(ItemStack toStack, ItemStack fromStack) {
         super.copyOwner(toStack, fromStack);
         // The color is copied only when both stacks hold items of this class, since the getter is
         // called through the source stack's item.
         if (toStack.func_77973_b() instanceof Base && fromStack.func_77973_b() instanceof Base) {
            this.func_82813_b(toStack, ((Base)fromStack.func_77973_b()).func_82814_b(fromStack));
         }

      }

      public void func_82813_b(ItemStack stack, int color) {
         // A tag is created first, so the color can be stored on a fresh stack.
         if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
         }

         stack.func_77978_p().func_74768_a("color", color);
      }

      public int func_82814_b(ItemStack stack) {
         // A stack with no tag reads as color 0.
         return stack.func_77942_o() ? stack.func_77978_p().func_74762_e("color") : 0;
      }

      @Override
      public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
         super.func_77624_a(stack, worldIn, tooltip, flagIn);
         tooltip.add(TextFormatting.DARK_GRAY + I18n.func_74838_a("Normal human eyes.") + TextFormatting.WHITE);
      }
   }

   @Override
   public void initElements() {
      // Material named EYES with durability 1024, reduction values {2, 5, 6, 10} for the four
      // slots, zero enchantability, no equip sound and zero toughness.
      ItemArmor.ArmorMaterial armorMaterial = EnumHelper.addArmorMaterial("EYES", "narutomod:sharingan_", 1024, new int[]{2, 5, 6, 10}, 0, null, 0.0F);
      this.elements.items.add(() -> {
         return (new Base(armorMaterial) {
            public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
               NBTTagCompound tag = stack.func_77978_p();
               // The set flag takes priority over the player-specific texture; a missing tag falls
               // through to the name check.
               if (tag != null && tag.func_74767_n(VENDAS)) {
                  return "elrilor:textures/vendas.png";
               } else {
                  return entity instanceof EntityPlayer && "R_A_B_A".equals(entity.func_70005_c_()) ? "elrilor:textures/normaleyeshelmetv.png" : "elrilor:textures/normaleyeshelmet.png";
               }
            }

            public boolean onJutsuKey1(boolean is_pressed, ItemStack stack, EntityPlayer entity) {
               // Acts on key release, not press, and only for the one player name; every call
               // returns true.
               if (!is_pressed && "R_A_B_A".equals(entity.func_70005_c_())) {
                  Map $_dependencies = Maps.newHashMap();
                  $_dependencies.put("is_pressed", is_pressed);
                  $_dependencies.put("entity", entity);
                  $_dependencies.put("world", entity.field_70170_p);
                  $_dependencies.put("x", (int)entity.field_70165_t);
                  $_dependencies.put("y", (int)entity.field_70163_u);
                  $_dependencies.put("z", (int)entity.field_70161_v);
                  ProcedureBlessingActivation.executeProcedure($_dependencies);
               }

               return true;
            }

            public boolean onJutsuKey2(boolean is_pressed, ItemStack stack, EntityPlayer entity) {
               if (!is_pressed && "R_A_B_A".equals(entity.func_70005_c_())) {
                  NBTTagCompound tag = stack.func_77978_p();
                  if (tag == null) {
                     tag = new NBTTagCompound();
                     stack.func_77982_d(tag);
                  }

                  // Reads the flag, which is false when absent, and stores its negation, so the
                  // first release sets it to true and the next one sets it back to false.
                  boolean vendas = tag.func_74767_n(VENDAS);
                  vendas = !vendas;
                  tag.func_74757_a(VENDAS, vendas);
               }

               return true;
            }
         }).func_77655_b("eyeshelmet").setRegistryName("eyeshelmet").func_77637_a(null);
      });
   }

   @Override
   @SideOnly(Side.CLIENT)
   public void registerModels(ModelRegistryEvent event) {
      ModelLoader.setCustomModelResourceLocation(helmet, 0, new ModelResourceLocation("elrilor:eyeshelmet", "inventory"));
   }
}
