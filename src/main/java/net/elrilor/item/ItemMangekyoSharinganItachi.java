/*
 * Defines the Itachi Mangekyo helmet. initElements queues a supplier that builds an
 * ItemSharingan.Base subclass, and Forge later injects the registered item into helmet, which
 * registerModels and the two static cost helpers then read. The cost helpers price the crow dodge
 * and Tsukoyomi for whoever wears this helmet or the eternal one. Key handlers put the player and
 * world, plus the key state and block position for keys 1 and 2, into a map and pass it to
 * procedure classes.
 */
package net.elrilor.item;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.elrilor.ElementsElrilorMod;
import net.elrilor.creativetab.TabRaba;
import net.elrilor.procedure.ProcedureGenjutsuDodgeCrows;
import net.elrilor.procedure.ProcedureTsukoyomi;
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
import net.narutomod.item.ItemSharingan;
import net.narutomod.procedure.ProcedureAmaterasu;
import net.narutomod.procedure.ProcedureSusanoo;

@ElementsElrilorMod.ModElement.Tag
public class ItemMangekyoSharinganItachi extends ElementsElrilorMod.ModElement {
	/**
	 * Starts null and is filled by Forge object holder injection once an item with this registry
	 * name exists; the registry name set in initElements must keep matching it.
	 */
	@GameRegistry.ObjectHolder("elrilor:mangekyosharinganitachihelmet")
	public static final Item helmet = null;
	/**
	 * Base costs for the owner of the eye; both helpers below triple them for anyone else.
	 */
	private static final double GENJUTSU_DODGE_CROW_CHAKRA_USAGE = 20;
	private static final double TSUKOYOMI_CHAKRA_USAGE = 500;

	public ItemMangekyoSharinganItachi(ElementsElrilorMod instance) {
		super(instance, 74);
	}

	/**
	 * Reads the entity's head slot: gives 20 for the owner, 20 * 3 = 60 for a non-owner, and the
	 * huge constant when neither Itachi helmet is worn. Ownership is checked through the helmet
	 * instance with the worn stack, so the eternal helmet gets the same check.
	 */
	public static double getGenjutsudodgeCROWChakraUsage(EntityLivingBase entity) {
		ItemStack stack = entity.func_184582_a(EntityEquipmentSlot.HEAD);
		if (stack.func_77973_b() != helmet &&
		stack.func_77973_b() != net.elrilor.item.ItemMangekyoSharinganItachiEternal.helmet) return 1.7976931348623156E305;  //not wearing an Itachi sharingan
		return ((net.narutomod.item.ItemDojutsu.Base)helmet).isOwner(stack, entity) == true ? GENJUTSU_DODGE_CROW_CHAKRA_USAGE : GENJUTSU_DODGE_CROW_CHAKRA_USAGE *3d;
	}
	/**
	 * Same scheme: 500 for the owner, 1500 for a non-owner, and the huge constant otherwise.
	 */
	public static double getTsukoyomiChakraUsage(EntityLivingBase entity) {
		ItemStack stack = entity.func_184582_a(EntityEquipmentSlot.HEAD);
		if (stack.func_77973_b() != helmet &&
		stack.func_77973_b() != net.elrilor.item.ItemMangekyoSharinganItachiEternal.helmet) return 1.7976931348623156E305;
		return ((net.narutomod.item.ItemDojutsu.Base)helmet).isOwner(stack, entity) == true ? TSUKOYOMI_CHAKRA_USAGE : TSUKOYOMI_CHAKRA_USAGE *3d;
	}

	@Override
	public void initElements() {
		// Durability 500, reduction amounts {2, 5, 6, 10}, enchantability 0, no equip sound and
		// toughness 2; getArmorTexture below overrides the texture prefix.
		ItemArmor.ArmorMaterial enuma = EnumHelper.addArmorMaterial("MANGEKYOSHARINGANITACHI",
				"narutomod:mangekyosharingan_sasuke_", 500, new int[]{2, 5, 6, 10}, 0, null, 2F);
		elements.items
				.add(() -> new ItemSharingan.Base(enuma) {
					{
						this.func_77655_b("mangekyosharinganitachihelmet");
						this.setRegistryName("mangekyosharinganitachihelmet");
					}
					@Override
					public void onArmorTick(World world, EntityPlayer entity, ItemStack itemstack) {
						super.onArmorTick(world, entity, itemstack);
						if (!world.field_72995_K) {
							entity.func_70690_d(
									new PotionEffect(MobEffects.field_76424_c, 2, 4, false, false));
						}
					}
					@Override
					public String getArmorTexture(ItemStack itemstack, Entity entity, EntityEquipmentSlot slot,
							String type) {
						return "elrilor:textures/mangekyosharinganhelmet_itachi.png";
					}
					public boolean isMangekyo() {
						return true;
					}
					@Override
					public void func_77624_a(ItemStack itemstack, @Nullable World world, List<String> list, ITooltipFlag flag) {
						super.func_77624_a(itemstack, world, list, flag);
						list.add(TextFormatting.ITALIC + I18n.func_74838_a("key.mcreator.specialjutsu1") + ": " 
						+ TextFormatting.GRAY  + I18n.func_74838_a("Tsukoyomi [SHIFT] Genjutsu Dodge (Crows)"));
						list.add(TextFormatting.ITALIC + I18n.func_74838_a("key.mcreator.specialjutsu2") + ": " 
						+ TextFormatting.GRAY  + I18n.func_74838_a("tooltip.mangekyo.amaterasu.jutsu1"));
						list.add(TextFormatting.ITALIC + I18n.func_74838_a("key.mcreator.specialjutsu3") + ": " 
						+ TextFormatting.GRAY  + I18n.func_74838_a("entity.susanooclothed.name"));
					}

					@Override
					public String func_77653_i(ItemStack itemstack) {
						// Reset to white after the name so that text appended later is not tinted
						// red.
						return TextFormatting.RED+super.func_77653_i(itemstack)+TextFormatting.WHITE;
					}

					@Override
					public boolean onJutsuKey1(boolean is_pressed, ItemStack itemstack, EntityPlayer entity) {
						
						Map $_dependencies = Maps.newHashMap();
						$_dependencies.put("is_pressed", is_pressed);
						$_dependencies.put("entity", entity);
						$_dependencies.put("world", entity.field_70170_p);
						// The int cast truncates toward zero, so x = -3.7 becomes -3, not -4.
						$_dependencies.put("x", (int) entity.field_70165_t);
						$_dependencies.put("y", (int) entity.field_70163_u);
						$_dependencies.put("z", (int) entity.field_70161_v);
						if(entity.func_70093_af())
							ProcedureGenjutsuDodgeCrows.executeProcedure($_dependencies);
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
				new ModelResourceLocation("elrilor:mangekyosharinganitachihelmet", "inventory"));
	}
}
