/*
 * Defines a dojutsu helmet on ItemDojutsu.Base with its own armour material and fixed texture. Its
 * three key hooks route into shared procedures. The first key raises stack damage and runs
 * ProcedureGenjutsu, and the second runs ProcedureSusanoo. The switch key upgrades a Susanoo only
 * while the wearer is on one. registerModels binds the registered "elrilor:ketsuryuganhelmet" item
 * to its inventory model.
 */
package net.elrilor.item;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.elrilor.ElementsElrilorMod;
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
import net.narutomod.procedure.ProcedureGenjutsu;
import net.narutomod.procedure.ProcedureSusanoo;

@ElementsElrilorMod.ModElement.Tag
public class ItemKetsuryugan extends ElementsElrilorMod.ModElement {

	@GameRegistry.ObjectHolder("elrilor:ketsuryuganhelmet")
	public static final Item helmet = null;

	public ItemKetsuryugan(ElementsElrilorMod instance) {
		super(instance, 172);

	}

	@Override
	public void initElements() {
		// Forge's addArmorMaterial takes a name, texture prefix, durability factor 500, per-slot
		// reduction values, enchantability 0, no equip sound and toughness 2.0. The texture prefix
		// is not what draws the helmet, since getArmorTexture below returns a fixed path.
		ItemArmor.ArmorMaterial enuma = EnumHelper.addArmorMaterial("MANGEKYOSHARINGANIZUNA",
				"narutomod:mangekyosharingan_sasuke_", 500, new int[] { 2, 5, 6, 10 }, 0, null, 2.0f);

		// Each supplier call builds a new anonymous instance that closes over the single material
		// created above.
		elements.items.add(() -> new net.narutomod.item.ItemDojutsu.Base(enuma) {
			public net.narutomod.item.ItemDojutsu.Type getType() {
				return net.narutomod.item.ItemDojutsu.Type.BYAKUGAN;
			}

			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
				return "elrilor:textures/ketsuryuganhelmet.png";
			}

			@Override
			public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip,
					ITooltipFlag flagIn) {
				super.func_77624_a(stack, worldIn, tooltip, flagIn);
				// Each added line pairs an italic translated key label with a grey technique name
				// passed through func_74838_a.
				tooltip.add(TextFormatting.ITALIC + I18n.func_74838_a("key.mcreator.specialjutsu1") + ": "
						+ TextFormatting.GRAY + I18n.func_74838_a("Exploding Human Technique"));
				tooltip.add(TextFormatting.ITALIC + I18n.func_74838_a("key.mcreator.specialjutsu2") + ": "
						+ TextFormatting.GRAY + I18n.func_74838_a("Genjutsu Field: Blood bubble"));
				tooltip.add(TextFormatting.ITALIC + I18n.func_74838_a("key.mcreator.specialjutsu3") + ": "
						+ TextFormatting.GRAY + I18n.func_74838_a("Blood Dragon Ascension"));
			}

			@Override
			public String func_77653_i(ItemStack stack) {
				// Colours the base display name red and appends WHITE so any following text is
				// white again.
				return TextFormatting.RED + super.func_77653_i(stack) + TextFormatting.WHITE;
			}

			@Override
			public boolean onJutsuKey1(boolean is_pressed, ItemStack itemstack, EntityPlayer entity) {
				// Acts only on key release and only when field_72995_K is false. Damage rises by
				// 40 for the owner and 80 otherwise, written through forceDamage from the current
				// value. For example, a non-owner at damage 100 ends at 180.
				if (!entity.field_70170_p.field_72995_K && !is_pressed) {
					boolean isOwner = isOwner(itemstack, entity);
					int damageToAdd = isOwner ? 40 : 80;
					((net.narutomod.item.ItemDojutsu.Base) itemstack.func_77973_b()).forceDamage(itemstack,
							itemstack.func_77952_i() + damageToAdd);
					Map $_dependencies = Maps.newHashMap();
					$_dependencies.put("is_pressed", is_pressed);
					$_dependencies.put("entity", entity);
					$_dependencies.put("world", entity.field_70170_p);
					// The coordinates are cast to int, which truncates toward zero, so an x of
					// -3.7 becomes -3 rather than -4.
					$_dependencies.put("x", (int) entity.field_70165_t);
					$_dependencies.put("y", (int) entity.field_70163_u);
					$_dependencies.put("z", (int) entity.field_70161_v);
					ProcedureGenjutsu.executeProcedure($_dependencies);
				}
				return true;
			}

			@Override
			public boolean onJutsuKey2(boolean is_pressed, ItemStack stack, EntityPlayer entity) {
				// Unlike key 1 there is no side check here, so the procedure runs on whichever
				// side calls this hook, on release only.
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
				// Claims the switch key only while func_184187_bx returns an EntitySusanooBase,
				// upgrading on release. Otherwise it returns false and leaves the key unhandled
				// here.
				if (entity.func_184187_bx() instanceof EntitySusanooBase) {
					if (!is_pressed) {
						ProcedureSusanoo.upgrade(entity);
					}
					return true;
				}
				return false;
			}

		}.func_77655_b("ketsuryuganhelmet").setRegistryName("ketsuryuganhelmet").func_77637_a(null));

	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(helmet, 0,
				new ModelResourceLocation("elrilor:ketsuryuganhelmet", "inventory"));
	}

}
