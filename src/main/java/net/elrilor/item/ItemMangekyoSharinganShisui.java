/*
 * Defines a Sharingan-style helmet with three jutsu keys and a switch key, plus a static
 * chakra-cost helper for Kotoamatsukami. initElements gives the mod a factory for an anonymous
 * ItemSharingan.Base subclass that reports itself as Mangekyo, reapplies a short potion effect on
 * each armor tick and lists its three jutsu in the tooltip. Each jutsu key acts only on release
 * and builds a dependency map for ProcedureGenjutsuField, ProcedureSusanoo or
 * ProcedureKotoamatsukami. The switch key upgrades Susanoo when the player's func_184187_bx() is
 * an EntitySusanooBase. The helmet field, which Forge sets once the item is registered, is read by
 * the cost helper and by registerModels.
 */
package net.elrilor.item;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.elrilor.ElementsElrilorMod;
import net.elrilor.creativetab.TabRaba;
import net.elrilor.procedure.ProcedureGenjutsuField;
import net.elrilor.procedure.ProcedureKotoamatsukami;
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
import net.narutomod.item.ItemSharingan;
import net.narutomod.procedure.ProcedureSusanoo;

@ElementsElrilorMod.ModElement.Tag
public class ItemMangekyoSharinganShisui extends ElementsElrilorMod.ModElement {
	/**
	 * Null in source until Forge injects the item registered under this name. The cost helper
	 * calls isOwner on it and registerModels binds it, so both need registration to have run.
	 */
	@GameRegistry.ObjectHolder("elrilor:mangekyosharinganshisuihelmet")
	public static final Item helmet = null;
	/**
	 * This is the owner's cost; a wearer who is not the owner pays 3000.
	 */
	private static final double KOTOAMATSUKAMI_CHAKRA_USAGE = 1000.0D;

	public ItemMangekyoSharinganShisui(ElementsElrilorMod instance) {
		super(instance, 75);
	}

	// Without a matching eye on the head the cost is effectively unaffordable
	public static double getKotoamatsukamiChakraUsage(EntityLivingBase entity) {
		ItemStack stack = entity.func_184582_a(EntityEquipmentSlot.HEAD);
		// Accepts this helmet or ItemMangekyoSharinganItachiEternal's helmet. Ownership is always
		// checked through this class's helmet object, whichever of the two is worn.
		return stack.func_77973_b() != helmet && stack.func_77973_b() != ItemMangekyoSharinganItachiEternal.helmet
				? 1.7976931348623156E305
				: (((ItemDojutsu.Base) helmet).isOwner(stack, entity) ? KOTOAMATSUKAMI_CHAKRA_USAGE : KOTOAMATSUKAMI_CHAKRA_USAGE * 3.0D);
	}

	/**
	 * The material MANGEKYOSHARINGANSHISUI has durability 500, reductions {2, 5, 6, 10} (10 for
	 * the helmet slot), enchantability 0, no equip sound and toughness 2. getArmorTexture below
	 * replaces its texture name.
	 */
	@Override
	public void initElements() {

		// Initialize custom ArmorMaterial for Mangekyo Sharingan Shisui
		ItemArmor.ArmorMaterial enuma = EnumHelper.addArmorMaterial("MANGEKYOSHARINGANSHISUI",
				"narutomod:mangekyosharingan_sasuke_", 500, new int[] { 2, 5, 6, 10 }, 0, null, 2);

		// Define the Mangekyo Sharingan Shisui helmet item
		elements.items.add(() -> (new ItemSharingan.Base(enuma) {
			// Always true. It carries no @Override, so it only takes effect if ItemSharingan.Base
			// declares the same method.
			public boolean isMangekyo() {
				return true;
			}

			@Override
			public void onArmorTick(World world, EntityPlayer entity, ItemStack itemstack) {
				super.onArmorTick(world, entity, itemstack);

				if (!world.field_72995_K) {
					// Applies a 2-tick effect at amplifier 4, renewed on each armor tick while
					// worn, and only when world.field_72995_K is false.
					entity.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 2, 4, false, false));
				}
			}

			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
				return "elrilor:textures/mangekyosharinganhelmet_shisui.png";
			}

			@Override
			public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip,
					ITooltipFlag flagIn) {
				super.func_77624_a(stack, worldIn, tooltip, flagIn);
				// Three lines follow the inherited tooltip, one for each jutsu key, in the same
				// order as the handlers below.
				tooltip.add(TextFormatting.ITALIC + I18n.func_74838_a("key.mcreator.specialjutsu1") + ": "
						+ TextFormatting.GRAY + I18n.func_74838_a("Genjutsu Field"));
				tooltip.add(TextFormatting.ITALIC + I18n.func_74838_a("key.mcreator.specialjutsu2") + ": "
						+ TextFormatting.GRAY + I18n.func_74838_a("entity.susanooclothed.name"));
				tooltip.add(TextFormatting.ITALIC + I18n.func_74838_a("key.mcreator.specialjutsu3") + ": "
						+ TextFormatting.GRAY + I18n.func_74838_a("Kotoamatsukami"));
			}

			@Override
			public String func_77653_i(ItemStack stack) {
				return TextFormatting.RED + super.func_77653_i(stack) + TextFormatting.WHITE;
			}

			// Fires only on release. is_pressed is still put in the map, so the procedure always
			// receives false.
			public boolean onJutsuKey1(boolean is_pressed, ItemStack stack, EntityPlayer entity) {
				if (!is_pressed) {
					Map<String, Object> $_dependencies = Maps.newHashMap();
					$_dependencies.put("is_pressed", is_pressed);
					$_dependencies.put("entity", entity);
					$_dependencies.put("world", entity.field_70170_p);
					$_dependencies.put("x", (int) entity.field_70165_t);
					$_dependencies.put("y", (int) entity.field_70163_u);
					$_dependencies.put("z", (int) entity.field_70161_v);

					ProcedureGenjutsuField.executeProcedure($_dependencies);
				}
				return true;
			}

			// Susanoo gets only the entity and the world, with no position and no pressed flag.
			public boolean onJutsuKey2(boolean is_pressed, ItemStack stack, EntityPlayer entity) {
				if (!is_pressed) {
					Map<String, Object> $_dependencies = Maps.newHashMap();
					$_dependencies.put("entity", entity);
					$_dependencies.put("world", entity.field_70170_p);

					ProcedureSusanoo.executeProcedure($_dependencies);
				}
				return true;
			}

			// Follows the same release-only pattern and map as key 1 but hands off to
			// ProcedureKotoamatsukami. The int casts truncate the coordinates toward zero.
			public boolean onJutsuKey3(boolean is_pressed, ItemStack stack, EntityPlayer entity) {
				if (!is_pressed) {
					Map<String, Object> $_dependencies = Maps.newHashMap();
					$_dependencies.put("is_pressed", is_pressed);
					$_dependencies.put("entity", entity);
					$_dependencies.put("world", entity.field_70170_p);
					$_dependencies.put("x", (int) entity.field_70165_t);
					$_dependencies.put("y", (int) entity.field_70163_u);
					$_dependencies.put("z", (int) entity.field_70161_v);

					ProcedureKotoamatsukami.executeProcedure($_dependencies);
				}
				return true;
			}

			// Returns true only while func_184187_bx() is an EntitySusanooBase, and in that case
			// upgrades Susanoo on release. In any other case nothing runs and it returns false.
			public boolean onSwitchJutsuKey(boolean is_pressed, ItemStack stack, EntityPlayer entity) {
				if (entity.func_184187_bx() instanceof EntitySusanooBase) {
					if (!is_pressed) {
						ProcedureSusanoo.upgrade(entity);
					}
					return true;
				} else {
					return false;
				}
			}

		}.func_77655_b("mangekyosharinganshisuihelmet")
				.setRegistryName("mangekyosharinganshisuihelmet"))
				.func_77637_a(TabRaba.tab));

	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Client-only. Binds metadata 0 to the inventory model, so helmet must already be injected
		// when this event fires.
		ModelLoader.setCustomModelResourceLocation(helmet, 0,
				new ModelResourceLocation("elrilor:mangekyosharinganshisuihelmet", "inventory"));
	}
}
