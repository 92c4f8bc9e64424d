/*
 * Registers a chest robe that uses the Hokage robe model and a fixed texture and shows a red name.
 * Only players whose names are in a fixed list may keep it on. On each armor tick the wearer's
 * name is checked; for anyone else, the worn stack is replaced by an empty stack and a chat
 * message is sent. registerModels binds the inventory model once the registry has filled the body
 * holder.
 */
package net.elrilor.item;

import java.util.Arrays;
import java.util.List;

import net.elrilor.ElementsElrilorMod;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.narutomod.creativetab.TabModTab;
import net.narutomod.item.ItemClothesHokage;
import net.narutomod.item.ItemRobe;

@ElementsElrilorMod.ModElement.Tag
public class ItemBetaTester extends ElementsElrilorMod.ModElement {

    @GameRegistry.ObjectHolder("elrilor:beta_testerbody")
    public static final Item body = null;

    public ItemBetaTester(ElementsElrilorMod instance) {
        super(instance, 104);
    }

    public void initElements() {
        this.elements.items.add(() -> {
            return (new ItemRobe.Base(EntityEquipmentSlot.CHEST) {
                @SideOnly(Side.CLIENT)
                public ModelBiped getArmorModel(EntityLivingBase living, ItemStack stack, EntityEquipmentSlot slot, ModelBiped defaultModel) {
                    // The model is created on first use and then kept in the item's armorModel
                    // field, so one instance serves every wearer.
                    if (this.armorModel == null) {
                        this.armorModel = new ItemClothesHokage.ModelRobeHokage();
                    }

                    // Because that instance is shared, its sneaking, riding and child flags are
                    // copied from the current entity on each call before it is returned.
                    this.armorModel.field_78117_n = living.func_70093_af();
                    this.armorModel.field_78093_q = living.func_184218_aH();
                    this.armorModel.field_78091_s = living.func_70631_g_();
                    return this.armorModel;
                }

                public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
                    return "elrilor:textures/beta.png";
                }

                public String func_77653_i(ItemStack stack) {
                    // Wraps the name in red and switches back to white afterward, so any text
                    // appended later is not tinted.
                    return TextFormatting.RED + super.func_77653_i(stack) + TextFormatting.WHITE;
                }

                public void onArmorTick(World world, EntityPlayer player, ItemStack itemstack) {
                    // The base tick runs first, before the name check can remove the stack.
                    super.onArmorTick(world, player, itemstack);
                    // Only listed players may wear this item
                    List<String> allowedPlayers = Arrays.asList("beta_tester_01",
                                                                        "beta_tester_02", 
                                                                        "beta_tester_03",
                                                                        "beta_tester_04",
                                                                        "beta_tester_05",
                                                                        "beta_tester_06",
                                                                        "beta_tester_07",
                                                                        "beta_tester_08",
                                                                        "beta_tester_09",
                                                                        "beta_tester_10",
                                                                        "beta_tester_11");
                    if(!allowedPlayers.contains(player.func_70005_c_())) {
                    	// Finds the worn stack by indexOf in the armor inventory and puts the
                    	// empty stack in that slot. This takes the robe off without placing it
                    	// anywhere else.
                    	player.field_71071_by.field_70460_b.set(player.field_71071_by.field_70460_b.indexOf(itemstack), ItemStack.field_190927_a);
                    	// The message is sent to the wearer each time the check fails.
                    	player.func_145747_a(new TextComponentString("No eres beta tester, fracasado."));
                    }
                }
            }.func_77655_b("beta_testerbody").setRegistryName("beta_testerbody")).func_77637_a(TabModTab.tab);
        });
    }

    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(body, 0, new ModelResourceLocation("elrilor:beta_testerbody", "inventory"));
    }
}
