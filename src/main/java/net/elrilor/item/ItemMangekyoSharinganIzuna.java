/*
 * Defines the Izuna Mangekyo helmet, which has two jutsu keys rather than three. Key 1 adds eye
 * damage and then casts genjutsu, and key 2 summons Susanoo. The switch key upgrades a Susanoo
 * when func_184187_bx() is one. While worn, the helmet renews the same short effect as the plain
 * Itachi helmet each tick. initElements queues a supplier for the item, and registerModels reads
 * the injected helmet field.
 */
package net.elrilor.item;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.elrilor.ElementsElrilorMod;
import net.elrilor.creativetab.TabRaba;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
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
import net.narutomod.procedure.ProcedureGenjutsu;
import net.narutomod.procedure.ProcedureSusanoo;

@ElementsElrilorMod.ModElement.Tag
public class ItemMangekyoSharinganIzuna extends ElementsElrilorMod.ModElement {
	/**
	 * Null until Forge object holder injection fills it under this registry name.
	 */
	@GameRegistry.ObjectHolder("elrilor:mangekyosharinganizunahelmet")
	public static final Item helmet = null;

	public ItemMangekyoSharinganIzuna(ElementsElrilorMod instance) {
		super(instance, 10000);
	}

	@Override
	public void initElements() {
		// Same values as the plain Itachi material, under its own enum name; getArmorTexture
		// overrides the texture prefix.
		ItemArmor.ArmorMaterial enuma = EnumHelper.addArmorMaterial("MANGEKYOSHARINGANIZUNA",
				"narutomod:mangekyosharingan_sasuke_", 500, new int[]{2, 5, 6, 10}, 0, null, 2F);
		elements.items.add(() -> new ItemSharingan.Base(enuma) {
			{
			this.func_77655_b("mangekyosharinganizunahelmet");
			this.setRegistryName("mangekyosharinganizunahelmet");
			}
			@Override
			public void onArmorTick(World world, EntityPlayer entity, ItemStack itemstack) {
				super.onArmorTick(world, entity, itemstack);
				if (!world.field_72995_K) {
					entity.func_70690_d(
							new PotionEffect(MobEffects.field_76424_c, 2, 4, false, false));
				}
			}
			public boolean isMangekyo() {
				return true;
			}
			@Override
			public String getArmorTexture(ItemStack itemstack, Entity entity, EntityEquipmentSlot slot,
					String type) {
				return "elrilor:textures/mangekyosharinganhelmet_izuna.png";
			}
			@Override
			public void func_77624_a(ItemStack itemstack, @Nullable World world, List<String> list, ITooltipFlag flag) {
				super.func_77624_a(itemstack, world, list, flag);
				list.add(TextFormatting.ITALIC + I18n.func_74838_a("key.mcreator.specialjutsu1") + ": " 
				+ TextFormatting.GRAY  + I18n.func_74838_a("Genjutsu"));
				list.add(TextFormatting.ITALIC + I18n.func_74838_a("key.mcreator.specialjutsu2") + ": " 
				+ TextFormatting.GRAY  + I18n.func_74838_a("entity.susanooclothed.name"));
			}

			@Override
			public String func_77653_i(ItemStack itemstack) {
				return TextFormatting.RED+super.func_77653_i(itemstack)+TextFormatting.WHITE;
			}

			public boolean onJutsuKey1(boolean is_pressed, ItemStack itemstack, EntityPlayer entity) {
				// Acts only on release and only when field_72995_K is false; press events do
				// nothing. The damage is added before ProcedureGenjutsu runs, so it is paid
				// whatever that procedure then does.
				if (!entity.field_70170_p.field_72995_K && !is_pressed) {
					// non-owners pay double the eye damage
					// For example, damage 100 becomes 140 for the owner and 180 for anyone else.
					int damageToAdd = isOwner(itemstack, entity) ? 40 : 80;
					((net.narutomod.item.ItemSharingan.Base)itemstack.func_77973_b())
							.forceDamage(itemstack,  itemstack.func_77952_i()+damageToAdd);
					Map $_dependencies = Maps.newHashMap();
					$_dependencies.put("is_pressed", is_pressed);
					$_dependencies.put("entity", entity);
					$_dependencies.put("world", entity.field_70170_p);
					$_dependencies.put("x", (int) entity.field_70165_t);
					$_dependencies.put("y", (int) entity.field_70163_u);
					$_dependencies.put("z", (int) entity.field_70161_v);
					ProcedureGenjutsu.executeProcedure($_dependencies);
				}
				return true;
			}


			@Override
			public boolean onJutsuKey2(boolean is_pressed, ItemStack stack, EntityPlayer entity) {
				if (!is_pressed) {
					Map $_dependencies = Maps.newHashMap();
					$_dependencies.put("entity", entity);
					$_dependencies.put("world", entity.field_70170_p);
					ProcedureSusanoo.executeProcedure($_dependencies);
				}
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
				new ModelResourceLocation("elrilor:mangekyosharinganizunahelmet", "inventory"));
	}
}
