/*
 * Defines the eternal form of the helmet. It never loses durability, and every 20 ticks while in a
 * player's inventory it shrinks the player's other sharingan-type items that have the same owner.
 * Its keys run the genjutsu field (or the dodge while sneaking), Amaterasu and Susanoo, and the
 * switch key upgrades a Susanoo while the player rides one. The item is an anonymous
 * ItemSharingan.Base built in initElements and injected by Forge into the helmet holder.
 * registerModels reads that holder, and the Azazael chakra-cost helper compares worn items against
 * it.
 */
package net.elrilor.item;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.elrilor.ElementsElrilorMod;
import net.elrilor.creativetab.TabRaba;
import net.elrilor.procedure.ProcedureGenjutsuDodge;
import net.elrilor.procedure.ProcedureGenjutsuField;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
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
import net.narutomod.item.ItemSharingan;
import net.narutomod.procedure.ProcedureAmaterasu;
import net.narutomod.procedure.ProcedureSusanoo;
import net.narutomod.procedure.ProcedureUtils;

@ElementsElrilorMod.ModElement.Tag
public class ItemMangekyoSharinganAzazaelEternal extends ElementsElrilorMod.ModElement {
    @GameRegistry.ObjectHolder("elrilor:mangekyosharinganazazaeleternalhelmet")
    public static final Item helmet = null;
  
    public ItemMangekyoSharinganAzazaelEternal(ElementsElrilorMod instance) {
		super(instance, 34);
	}

         @Override
         public void initElements() {
	// The durability of 1024 does not govern wear, because max damage is forced to 0 and damage is
	// turned off below.
	ItemArmor.ArmorMaterial enuma = EnumHelper.addArmorMaterial("MANGEKYOSHARINGANETERNAL", "narutomod:sasuke_", 1024, new int[]{2, 5, 6, 10}, 0, null, 2.0F);
		elements.items.add(() -> (new ItemSharingan.Base(enuma) {
			// The base tick logic runs before the sweep. The test uses the player's tick age, so
			// the sweep runs on ticks 0, 20, 40 and so on, and does nothing on tick 41.
			@Override
			public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
				super.func_77663_a(itemstack, world, entity, slot, selected);
				// Once a second, consume other sharingan items of the same owner
				if (entity instanceof EntityPlayer && entity.field_70173_aa % 20 == 0) {
					for (ItemStack stack1 : ProcedureUtils.getAllItemsOfSubType((EntityPlayer)entity, ItemSharingan.Base.class)) {
						// Copies of this same helmet are skipped, so two eternal helmets never
						// consume each other.
						if (stack1.func_77973_b() != ItemMangekyoSharinganAzazaelEternal.helmet) {
							UUID uuid1 = ProcedureUtils.getOwnerId(itemstack);
							// A helmet without an owner consumes nothing, and equals(null) is
							// false, so stacks with no owner are left alone too.
							if (uuid1 != null && uuid1.equals(ProcedureUtils.getOwnerId(stack1))) {
								// Each sweep removes one item from a matching stack. A stack of 3
								// drops to 2 and is empty after three sweeps, which is 40 ticks
								// after the first.
								stack1.func_190918_g(1);
							}
						}
					}
                                     }
			}

                        @Override
			public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
				// The same texture path is returned for any entity, slot and layer type.
				return "elrilor:textures/mangekyosharinganeternalhelmet_azazael.png";
			}

                        @Override
			public int func_77612_l() {
				// Max damage 0, together with the not-damageable flag below, means the helmet does
				// not lose durability, whatever the material says.
				return 0;
			}

                        @Override
            public boolean func_77645_m() {
				return false;
            }

                @Override
		public boolean isMangekyo() {
		 return true;
		}
            
		@Override
		public boolean isEternal() {
		// Reports the eternal form to the base-class checks, in addition to mangekyo.
		return true;
		}

               @Override
               public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
                  super.func_77624_a(stack, worldIn, tooltip, flagIn);
                  // The tooltip order matches the handlers below: key 1 is field or dodge, key 2
                  // is Amaterasu, key 3 is Susanoo.
                  tooltip.add(TextFormatting.ITALIC + I18n.func_74838_a("key.mcreator.specialjutsu1") + ": " + TextFormatting.GRAY
                  + I18n.func_74838_a("Genjutsu Field, [SHIFT] Genjutsu Dodge"));
                  tooltip.add(TextFormatting.ITALIC + I18n.func_74838_a("key.mcreator.specialjutsu2") + ": " + TextFormatting.GRAY
                  + I18n.func_74838_a("tooltip.mangekyo.amaterasu.jutsu1"));
                  tooltip.add(TextFormatting.ITALIC + I18n.func_74838_a("key.mcreator.specialjutsu3") + ": " + TextFormatting.GRAY
                  + I18n.func_74838_a("entity.susanooclothed.name"));
	    }
        
             @Override
             public String func_77653_i(ItemStack stack) {
		return TextFormatting.RED + super.func_77653_i(stack) + TextFormatting.WHITE;
             }	
           
             @Override
	public boolean onJutsuKey1(boolean is_pressed, ItemStack stack, EntityPlayer entity)
	   {
	     Map<String, Object> $_dependencies = Maps.newHashMap();
	     $_dependencies.put("is_pressed", is_pressed);
	     $_dependencies.put("entity", entity);
	     $_dependencies.put("world", entity.field_70170_p);
	     $_dependencies.put("x", (int)entity.field_70165_t);
	     $_dependencies.put("y", (int)entity.field_70163_u);
	     $_dependencies.put("z", (int)entity.field_70161_v);
             
             // Sneaking selects the dodge and standing selects the field. Both receive the same
             // map, and both fire on press and release, because is_pressed is not checked here.
             if (entity.func_70093_af()) {
                ProcedureGenjutsuDodge.executeProcedure($_dependencies);
             } else {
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
                public boolean onJutsuKey3(boolean is_pressed, ItemStack stack, EntityPlayer entity) {
                    // Susanoo runs only on release and receives just the entity and the world,
                    // with no position or press state.
                    if (!is_pressed) {
                        Map<String, Object> $_dependencies = Maps.newHashMap();
                        $_dependencies.put("entity", entity);
                        $_dependencies.put("world", entity.field_70170_p);
                        ProcedureSusanoo.executeProcedure($_dependencies);
                    }
                    return true;
                  }
                    
                @Override
                public boolean onJutsuKey2(boolean is_pressed, ItemStack stack, EntityPlayer entity) {
                    // Amaterasu is forwarded on both press and release and decides for itself from
                    // is_pressed.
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
                    public boolean onSwitchJutsuKey(boolean is_pressed, ItemStack stack, EntityPlayer entity) {
                        // This key acts only while the player rides a Susanoo entity and upgrades
                        // it on release. When the player is not riding one, false reports the key
                        // as not handled.
                        if (entity.func_184187_bx() instanceof EntitySusanooBase) {
                            if (!is_pressed) {
                                ProcedureSusanoo.upgrade(entity);
                            }
                            return true;
                        }
                        return false;
                     }               
            }.func_77655_b("mangekyosharinganazazaeleternalhelmet")
            .setRegistryName("mangekyosharinganazazaeleternalhelmet")).func_77637_a(TabRaba.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
	// helmet must already be injected by Forge when this runs. Only metadata 0 is bound.
	ModelLoader.setCustomModelResourceLocation(helmet, 0, new ModelResourceLocation("elrilor:mangekyosharinganazazaeleternalhelmet", "inventory"));
    }
}
