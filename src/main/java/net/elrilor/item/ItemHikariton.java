/*
 * Registers a jutsu item holding two techniques, a blade and a wave, whose callbacks come from
 * EntityHikaritonBlade and EntityHikaritonWave. initElements queues a RangedItem supplier. The
 * registry then fills the block holder from the "elrilor:hikariton" name. registerModels binds
 * that same holder to its inventory model, so it relies on registration having already filled
 * block.
 */
package net.elrilor.item;

import java.util.List;

import net.elrilor.ElementsElrilorMod;
import net.elrilor.entity.EntityHikaritonBlade;
import net.elrilor.entity.EntityHikaritonWave;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.narutomod.creativetab.TabModTab;
import net.narutomod.item.ItemFuton;
import net.narutomod.item.ItemJutsu;
import net.narutomod.item.ItemRaiton;
import net.narutomod.procedure.ProcedureUtils;

@ElementsElrilorMod.ModElement.Tag
public class ItemHikariton extends ElementsElrilorMod.ModElement {

	@GameRegistry.ObjectHolder("elrilor:hikariton")
	public static final Item block = null;
	public static final int ENTITYID = 471;
	/**
	 * The techniques use indices 0 and 1, and initElements passes them to RangedItem in that same
	 * order.
	 */
	public static final ItemJutsu.JutsuEnum HIKARITONBLADE = new ItemJutsu.JutsuEnum(0, "test1", 'S', 150, 20.0, new EntityHikaritonBlade.EC.Jutsu());
	public static final ItemJutsu.JutsuEnum HIKARITONWAVE = new ItemJutsu.JutsuEnum(1, "test2", 'S', 150, 100.0, new EntityHikaritonWave.EC.Jutsu());

	public ItemHikariton(ElementsElrilorMod instance) {
		super(instance, 842);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new RangedItem(HIKARITONBLADE, HIKARITONWAVE));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("elrilor:hikariton", "inventory"));
	}

	public static class RangedItem extends ItemJutsu.Base {
		public RangedItem(ItemJutsu.JutsuEnum... list) {
			super(ItemJutsu.JutsuEnum.Type.OTHER, list);
			func_77655_b("hikariton");
			setRegistryName("hikariton");
			func_77637_a(TabModTab.tab);
		}

		// Método para usar
		@Override
		public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer entity, EnumHand hand) {
			// This check runs before the base use logic. Unless func_184812_l_ returns true, the
			// player must carry both the ItemRaiton and ItemFuton items. For example, a player
			// holding only ItemRaiton makes the second clause true, so the held stack comes back
			// with FAIL and super is never reached.
			if (!entity.func_184812_l_() && (!ProcedureUtils.hasItemInInventory(entity, ItemRaiton.block) || !ProcedureUtils.hasItemInInventory(entity, ItemFuton.block)))
			return new ActionResult(EnumActionResult.FAIL, entity.func_184586_b(hand));
			return super.func_77659_a(world, entity, hand);
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			// Adds one green line after the base tooltip, with RESET appended so later lines do
			// not inherit the colour.
			list.add(TextFormatting.GREEN + (I18n.func_74838_a("tooltip.hikariton.musthave") + TextFormatting.RESET));
		}
	} 

}
