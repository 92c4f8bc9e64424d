/*
 * Defines the eternal Itachi helmet on the same pattern as the plain one, with a 1024-durability
 * material. On the sneaking key 1 branch it casts Kotoamatsukami where the plain helmet casts the
 * crow dodge. While the item sits in a player's inventory, its per-tick update drains other
 * sharingan stacks that share this stack's owner, once every 20 ticks. The Itachi chakra cost
 * helpers also accept this helmet.
 */
package net.elrilor.item;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.elrilor.ElementsElrilorMod;
import net.elrilor.creativetab.TabRaba;
import net.elrilor.procedure.ProcedureKotoamatsukami;
import net.elrilor.procedure.ProcedureTsukoyomi;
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
public class ItemMangekyoSharinganItachiEternal extends ElementsElrilorMod.ModElement {
	/**
	 * Filled by injection; the plain Itachi helmet's cost helpers also compare worn stacks against
	 * it.
	 */
	@GameRegistry.ObjectHolder("elrilor:mangekyosharinganitachieternalhelmet")
	public static final Item helmet = null;

	public ItemMangekyoSharinganItachiEternal(ElementsElrilorMod instance) {
		super(instance, 79);
	}

	@Override
	public void initElements() {
		// Durability 1024 against the plain helmet's 500; getArmorTexture overrides the texture
		// prefix.
		ItemArmor.ArmorMaterial enuma = EnumHelper.addArmorMaterial("MANGEKYOSHARINGANETERNAL",
				"narutomod:sasuke_", 1024, new int[]{2, 5, 6, 10}, 0, null, 2F);
		elements.items
				.add(() -> new ItemSharingan.Base(enuma) {
					{
					this.func_77655_b("mangekyosharinganitachieternalhelmet");
					this.setRegistryName("mangekyosharinganitachieternalhelmet");
					}

					@Override
					public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
						super.func_77663_a(itemstack, world, entity, slot, selected);
						// every second, wear down other sharingan items of the same owner
						if (entity instanceof EntityPlayer && entity.field_70173_aa % 20 == 0) {
							// Checks every ItemSharingan.Base stack the player holds, skipping
							// stacks of this same eternal item, so two eternal eyes never drain
							// each other.
							for (ItemStack stack1 : ProcedureUtils.getAllItemsOfSubType(((EntityPlayer)entity), ItemSharingan.Base.class)) {
								if (stack1.func_77973_b() != helmet) {
								// When this stack has no owner, uuid1 is null and nothing is
								// drained. Otherwise only stacks with an equal owner id get
								// func_190918_g(1). The check runs at field_70173_aa 40 or 60, but
								// not at 41.
								UUID uuid1 = ProcedureUtils.getOwnerId(itemstack);
								if (uuid1 != null && uuid1.equals(ProcedureUtils.getOwnerId(stack1)))
									stack1.func_190918_g(1);
								}
							}
						}
					}
					@Override
					public String getArmorTexture(ItemStack itemstack, Entity entity, EntityEquipmentSlot slot,
							String type) {
						return "elrilor:textures/mangekyosharinganeternalhelmet_itachi.png";
					}
					// Fixed results whatever the stack: func_77612_l always returns 0,
					// func_77645_m returns false, and isMangekyo and isEternal return true.
					public int func_77612_l() {
						return 0;
					}
					public boolean func_77645_m() {
						return false;
					}
					public boolean isMangekyo() {
						return true;
					}
					public boolean isEternal() {
						return true;
					}
					@Override
					public void func_77624_a(ItemStack itemstack, @Nullable World world, List<String> list, ITooltipFlag flag) {
						super.func_77624_a(itemstack, world, list, flag);
						list.add(TextFormatting.ITALIC + I18n.func_74838_a("key.mcreator.specialjutsu1") + ": " 
						+ TextFormatting.GRAY  + I18n.func_74838_a("Tsukoyomi, [SHIFT] Kotoamatsukami"));
						list.add(TextFormatting.ITALIC + I18n.func_74838_a("key.mcreator.specialjutsu2") + ": " 
						+ TextFormatting.GRAY  + I18n.func_74838_a("tooltip.mangekyo.amaterasu.jutsu1"));
						list.add(TextFormatting.ITALIC + I18n.func_74838_a("key.mcreator.specialjutsu3") + ": " 
						+ TextFormatting.GRAY  + I18n.func_74838_a("entity.susanooclothed.name"));
					}					
					@Override
					public String func_77653_i(ItemStack itemstack) {
						return TextFormatting.RED+super.func_77653_i(itemstack)+TextFormatting.WHITE;
					}
					@Override
					public boolean onJutsuKey1(boolean is_pressed, ItemStack itemstack, EntityPlayer entity) {
						Map $_dependencies = Maps.newHashMap();
						$_dependencies.put("is_pressed", is_pressed);
						$_dependencies.put("entity", entity);
						$_dependencies.put("world", entity.field_70170_p);
						$_dependencies.put("x", (int) entity.field_70165_t);
						$_dependencies.put("y", (int) entity.field_70163_u);
						$_dependencies.put("z", (int) entity.field_70161_v);
						if(entity.func_70093_af())
							ProcedureKotoamatsukami.executeProcedure($_dependencies);
						else if(!is_pressed)
							ProcedureTsukoyomi.executeProcedure($_dependencies);
						return true;
					}


					@Override
					public boolean onJutsuKey3(boolean is_pressed, ItemStack stack, EntityPlayer entity) {
						if (!is_pressed) {
							Map $_dependencies = Maps.newHashMap();
							$_dependencies.put("entity", entity);
							$_dependencies.put("world", entity.field_70170_p);
							ProcedureSusanoo.executeProcedure($_dependencies);
						}
						return true;
					}
					@Override
					public boolean onJutsuKey2(boolean is_pressed, ItemStack stack, EntityPlayer entity) {
						Map $_dependencies = Maps.newHashMap();
						$_dependencies.put("is_pressed", is_pressed);
						$_dependencies.put("entity", entity);
						$_dependencies.put("world", entity.field_70170_p);
						$_dependencies.put("x", (int) entity.field_70165_t);
						$_dependencies.put("y", (int) entity.field_70163_u);
						$_dependencies.put("z", (int) entity.field_70161_v);
						ProcedureAmaterasu.executeProcedure($_dependencies);
						return true;
					}
					@Override
					public boolean onSwitchJutsuKey(boolean is_pressed, ItemStack stack, EntityPlayer entity) {
						if (entity.func_184187_bx() instanceof EntitySusanooBase) {
							if (!is_pressed)
								ProcedureSusanoo.upgrade(entity);
							return true;
						}
						return false;
					}
				}.func_77637_a(TabRaba.tab));
	}


	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(helmet, 0,
				new ModelResourceLocation("elrilor:mangekyosharinganitachieternalhelmet", "inventory"));
	}
}
