/*
 * Registers a chest robe that changes its look by wearer and takes itself off anyone not on a
 * fixed list of names. The item is built lazily in initElements as an anonymous ItemRobe.Base
 * subclass. Its ArmorData subclass picks a texture on each render call from the wearer's name, and
 * for two of the names also from whether health has dropped to a third of the maximum. Forge then
 * injects the registered item into the body holder, which registerModels reads to bind the
 * inventory model, so model registration has to follow item registration. The robe is given no
 * creative tab.
 */
package net.elrilor.item;

import java.util.Arrays;
import java.util.List;

import net.elrilor.ElementsElrilorMod;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.narutomod.item.ItemNinjaArmor;
import net.narutomod.item.ItemRobe;

@ElementsElrilorMod.ModElement.Tag

public class ItemKuroitsuki extends ElementsElrilorMod.ModElement {
    /**
     * Forge fills this field after registration with the item registered as
     * "elrilor:kuroitsukibody". It stays null until then, so this name must match the
     * setRegistryName call below.
     */
    @GameRegistry.ObjectHolder("elrilor:kuroitsukibody")

    public static final Item body = null;
   

    public ItemKuroitsuki(ElementsElrilorMod instance) {
		super(instance, 97);
	}

	@Override
	public void initElements() {
		// The supplier puts off building the item until the element system pulls items. The
		// translation key and registry name set at the end of this chain must stay equal to the
		// string in the holder above, or body stays null.
		elements.items.add(() -> (new ItemRobe.Base(EntityEquipmentSlot.CHEST) {

		   
	   
                   
			@SuppressWarnings("rawtypes")
                         @Override
                         protected ItemNinjaArmor.ArmorData setArmorData(ItemNinjaArmor.Type type, EntityEquipmentSlot slot)
                        {
                             // A new Armor4Slot is returned whatever type and slot are passed, so
                             // the same model and texture logic serves any slot this base asks
                             // about.
                             return new Armor4Slot();
                        }
                

                       // Returning false marks the robe as not damageable, so wearing it does not
                       // use up durability.
                       public boolean func_77645_m()
                    {
                         return false;
                    }
                   
                    

                   
			// The model and texture fields are instance state that setSlotVisible overwrites.
			// After a call they hold that call's choice, and a call for a non-player leaves the
			// previous choice in place.
			class Armor4Slot extends ItemNinjaArmor.ArmorData {
				@SideOnly(Side.CLIENT)
                                @Override
                                protected void init() {
                                   // This setup runs only on the client. The collar parts are made
                                   // visible once here, and the starting texture is the same one
                                   // used later for players outside the name list.
                                   ModelRobeNagato model1 = new ModelRobeNagato();
                                    model1.collar.field_78806_j = true;
                                    model1.collar2.field_78806_j = true;
                                    this.model = model1;
                                    this.texture = "elrilor:textures/robebase5.png";
                                 }
                    
				@SideOnly(Side.CLIENT)
                                @Override
                                public void setSlotVisible(ItemStack stack, Entity entity, EntityEquipmentSlot slot) {
                                    // The headwear part is switched on for every entity passed in,
                                    // before the name check runs.
                                    this.model.field_178720_f.field_78806_j = true;
                                    if (entity instanceof EntityPlayer){
                                    String name = ((EntityPlayer)entity).func_70005_c_();
                                       if ("PlayerOne".equals(name)){
                                        // The half texture applies when health is at most one
                                        // third of the maximum. With 20 max health the bound is
                                        // 6.67, so 6 health selects it and 7 does not. The right
                                        // arm is hidden in that state and shown again otherwise.
                                        if (entity instanceof EntityLivingBase && ((EntityLivingBase)entity).func_110143_aJ() <= ((EntityLivingBase)entity).func_110138_aP() / 3.0F) {
                                            this.texture = "elrilor:textures/robebase3_half.png";
                                            model.field_178723_h.field_78806_j = false;

                                        } else {
                                           this.texture = "elrilor:textures/robebase3.png";
                                           model.field_178723_h.field_78806_j = true;
                                        }
                                        } else if ("PlayerTwo".equals(name)){
                                            if (entity instanceof EntityLivingBase && ((EntityLivingBase)entity).func_110143_aJ() <= ((EntityLivingBase)entity).func_110138_aP() / 3.0F) {
                                             this.texture = "elrilor:textures/robebase2_half.png";
                                             model.field_178723_h.field_78806_j = false;
                                          
                                         } else {
                                             this.texture = "elrilor:textures/robebase2.png";
                                             model.field_178723_h.field_78806_j = true;
                                         }  
                                       } else if ("PlayerThree".equals(name)){
                                        // These two names each get one fixed texture, whatever the
                                        // wearer's health.
                                        this.texture = "elrilor:textures/robebase4.png";
                                      } else if("PlayerFour".equals(name)){
                                         this.texture = "elrilor:textures/robebase6.png";
                                      } 
                                        else{
                                           // Any other player name falls back to the starting
                                           // texture from init.
                                           this.texture = "elrilor:textures/robebase5.png";
                                       }                                
                                    }
                                }
			}
                    
                    @Override
            public void onArmorTick(World world, EntityPlayer player, ItemStack itemstack)
	   {
	     // The base robe tick runs first, for allowed and refused wearers alike.
	     super.onArmorTick(world, player, itemstack);	
	     
               // Only listed members may keep the robe equipped
               List allowedPlayers = Arrays.asList("PlayerOne", "PlayerTwo", "PlayerThree", "PlayerFour");
                                   
               // The name test is exact and case-sensitive, because List.contains compares with
               // String.equals.
               if (!allowedPlayers.contains(player.func_70005_c_())) 
                  {	
                       // The armor slot holding this exact stack is found with indexOf and set to
                       // the empty stack, which takes the robe off. The stack is not put back
                       // anywhere in the inventory.
                       player.field_71071_by.field_70460_b
                       .set(player.field_71071_by.field_70460_b.indexOf(itemstack), ItemStack.field_190927_a);
                      
                        // A chat message tells the wearer they are not a member. Once the robe is
                        // off, this tick no longer runs for it.
                        player.func_145747_a(new TextComponentString("No eres miembro de Kuroitsuki."));
                   }
                }
                           
     }.func_77655_b("kuroitsukibody").setRegistryName("kuroitsukibody")).func_77637_a(null));
            }
            

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// body is null until Forge injects the registered item, so this call depends on
		// registration having happened. Only metadata 0 is bound.
		ModelLoader.setCustomModelResourceLocation(body, 0, new ModelResourceLocation("elrilor:kuroitsukibody", "inventory"));
	}

	

    /**
     * Adds a child part with no boxes to the robe body, with its pivot moved 3 units along
     * negative y from the body origin.
     */
    public static class ModelRobeNagato extends ItemRobe.ModelRobe {
            public ModelRobeNagato() {
                ModelRenderer nagato = new ModelRenderer(this);
                nagato.func_78793_a(0.0F, -3.0F, 0.0F);
                this.field_78115_e.func_78792_a(nagato);
            }
    }    
   }
