/*
 * Defines a mangekyo sharingan helmet that gives strong speed while worn. Its three jutsu keys run
 * Amaterasu, a genjutsu dodge and a genjutsu field, and the switch key upgrades a Susanoo while
 * the player rides one. The item is an anonymous ItemSharingan.Base subclass built in initElements
 * on its own armor material. Forge injects it into the helmet holder, which both registerModels
 * and the static chakra-cost helper read. Each key handler packs the player, world and an
 * int-truncated position into a map keyed by strings, which the target procedure reads.
 */
package net.elrilor.item;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.elrilor.ElementsElrilorMod;
import net.elrilor.creativetab.TabRaba;
import net.elrilor.procedure.ProcedureGenjutsuDodge;
import net.elrilor.procedure.ProcedureGenjutsuField;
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
import net.narutomod.procedure.ProcedureAmaterasu;
import net.narutomod.procedure.ProcedureSusanoo;

@ElementsElrilorMod.ModElement.Tag
public class ItemMangekyoSharinganAzazael extends ElementsElrilorMod.ModElement
{
      @GameRegistry.ObjectHolder("elrilor:mangekyosharinganazazaelhelmet")
      public static final Item helmet = null;
	/**
	 * This base cost is what the static helper scales for owners, other wearers and non-wearers.
	 */
	private static final double GENJUTSU_ICE_CHAKRA_USAGE = 500.0D;
    public ItemMangekyoSharinganAzazael(ElementsElrilorMod instance) {
	super(instance, 25);
    }

    // Without a matching helmet the cost is effectively unaffordable
    public static double getGenjutsuIceChakraUsage(EntityLivingBase entity) {
        // The owner wearing this, the eternal, the Shisui or the Azazael eternal helmet pays 500,
        // and anyone else wearing one pays 1500, three times as much. With no matching helmet the
        // result is 1.7976931348623156E305. The ownership test always goes through this class's
        // helmet, even when another of those helmets is worn.
        ItemStack stack = entity.func_184582_a(EntityEquipmentSlot.HEAD);
        return (stack.func_77973_b() == helmet || stack.func_77973_b() == ItemMangekyoSharinganEternal.helmet
               || stack.func_77973_b() == ItemMangekyoSharinganShisui.helmet || stack.func_77973_b() == ItemMangekyoSharinganAzazaelEternal.helmet) 
               ? (((ItemDojutsu.Base)helmet).isOwner(stack, entity) ? GENJUTSU_ICE_CHAKRA_USAGE : GENJUTSU_ICE_CHAKRA_USAGE * 3.0D) : 1.7976931348623156E305;
    }

    @Override
    public void initElements() {
		// The material has durability 500, protection 2/5/6/10 listed from feet to head so the
		// helmet gets 10, enchantability 0, no equip sound and toughness 2.0. Rendering goes
		// through getArmorTexture below, which returns its own path.
		ItemArmor.ArmorMaterial enuma = EnumHelper.addArmorMaterial("MANGEKYOSHARINGANAZAZAEL", "narutomod:mangekyosharingan_sasuke_", 500, new int[]{2, 5, 6, 10}, 0, null, 2.0F);
		elements.items.add(() -> (new ItemSharingan.Base(enuma) {
	
			@Override
            public void onArmorTick(World world, EntityPlayer entity, ItemStack itemstack)
	   {
	     super.onArmorTick(world, entity, itemstack);	
	     
	      // The effect is added only when the world is not remote, that is, on the server side.
	      if (!world.field_72995_K)
	      {
		 // This is Speed at amplifier 4 (level V) lasting 2 ticks, with no ambient flag and no
		 // particles. Adding it again every tick keeps it active while the helmet is worn, and it
		 // runs out within 2 ticks of taking the helmet off.
		 entity.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 2, 4, false, false));
	      }
                           
           }
              @Override
			public boolean isMangekyo() {
				// Reports the helmet as a mangekyo to the base-class checks.
				return true;
			}
                        
	      public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type)
	    { 
		// The same texture path is returned for any entity, slot and layer type.
		return "elrilor:textures/mangekyosharinganhelmet_azazael.png";
	    }
            @Override
            public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
                super.func_77624_a(stack, worldIn, tooltip, flagIn);	
                // Three lines list the special jutsu keys. The second and third pass plain English
                // text as the translation key, so that text shows as written unless a language
                // file defines it.
                tooltip.add(TextFormatting.ITALIC + I18n.func_74838_a("key.mcreator.specialjutsu1") + ": " + TextFormatting.GRAY 
                + I18n.func_74838_a("tooltip.mangekyo.amaterasu.jutsu1"));
                tooltip.add(TextFormatting.ITALIC + I18n.func_74838_a("key.mcreator.specialjutsu2") + ": " + TextFormatting.GRAY
                + I18n.func_74838_a("Genjutsu Dodge"));
                tooltip.add(TextFormatting.ITALIC + I18n.func_74838_a("key.mcreator.specialjutsu3") + ": " + TextFormatting.GRAY
                + I18n.func_74838_a("Genjutsu Field"));
            }
        
            @Override
            public String func_77653_i(ItemStack stack) {
		// The base name is colored red, then reset to white so any text that follows is not red.
		return TextFormatting.RED + super.func_77653_i(stack) + TextFormatting.WHITE;
            }	
           
		@Override
	       public boolean onJutsuKey1(boolean is_pressed, ItemStack stack, EntityPlayer entity)
	   {
	     // Key 1 forwards both presses and releases and leaves Amaterasu to act on is_pressed. The
	     // int casts truncate toward zero, so a posX of -3.7 becomes -3, not the block at -4.
	     Map<String, Object> $_dependencies = Maps.newHashMap();
	     $_dependencies.put("is_pressed", is_pressed);
	     $_dependencies.put("entity", entity);
	     $_dependencies.put("world", entity.field_70170_p);
	     $_dependencies.put("x", (int)entity.field_70165_t);
	     $_dependencies.put("y", (int)entity.field_70163_u);
	     $_dependencies.put("z", (int)entity.field_70161_v);
	     
	     ProcedureAmaterasu.executeProcedure($_dependencies);
	     return true;
	   }
        
                @Override
                  public boolean onJutsuKey2(boolean is_pressed, ItemStack itemstack, EntityPlayer entity)
	   {
	     // Keys 2 and 3 run their procedure only on release. A press just returns true.
	     if (!is_pressed)
	     {
		Map<String, Object> $_dependencies = Maps.newHashMap();
		$_dependencies.put("is_pressed", is_pressed);
		$_dependencies.put("entity", entity);
		$_dependencies.put("world", entity.field_70170_p);
		$_dependencies.put("x", (int)entity.field_70165_t);
		$_dependencies.put("y", (int)entity.field_70163_u);
		$_dependencies.put("z", (int)entity.field_70161_v);
		
		ProcedureGenjutsuDodge.executeProcedure($_dependencies);
	     }
	     return true;
	    }
                     
                @Override
                public boolean onJutsuKey3(boolean is_pressed, ItemStack itemstack, EntityPlayer entity)
	   {
	     if (!is_pressed)
	     {
	        Map<String, Object> $_dependencies = Maps.newHashMap();
	        $_dependencies.put("is_pressed", is_pressed);
	        $_dependencies.put("entity", entity);
	        $_dependencies.put("world", entity.field_70170_p);
	        $_dependencies.put("x", (int)entity.field_70165_t);
	        $_dependencies.put("y", (int)entity.field_70163_u);
	        $_dependencies.put("z", (int)entity.field_70161_v);
		
                ProcedureGenjutsuField.executeProcedure($_dependencies);
	     }
	     return true;
	    }
	  
                    @Override
                    public boolean onSwitchJutsuKey(boolean is_pressed, ItemStack stack, EntityPlayer entity) {
                        // This key acts only while the player rides a Susanoo entity. A release
                        // upgrades it, and true is returned on both press and release. When the
                        // player is not riding one, false reports the key as not handled.
                        if (entity.func_184187_bx() instanceof EntitySusanooBase) {
                            if (!is_pressed) {
                                ProcedureSusanoo.upgrade(entity);
                            }
                            return true;
                        }
                        return false;
                     }                    
                            
            }.func_77655_b("mangekyosharinganazazaelhelmet")
            .setRegistryName("mangekyosharinganazazaelhelmet")).func_77637_a(TabRaba.tab));
   }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
	// helmet must already be injected by Forge when this runs. Only metadata 0 is bound.
	ModelLoader.setCustomModelResourceLocation(helmet, 0, new ModelResourceLocation("elrilor:mangekyosharinganazazaelhelmet", "inventory"));
    }
}
