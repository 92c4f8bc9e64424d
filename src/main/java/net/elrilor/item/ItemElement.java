package net.elrilor.item;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.elrilor.ElementsElrilorMod;
import net.elrilor.creativetab.TabRaba;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.narutomod.entity.EntitySusanooBase;
import net.narutomod.item.ItemDojutsu;
import net.narutomod.item.ItemSharingan;
import net.narutomod.procedure.ProcedureAmaterasu;
import net.narutomod.procedure.ProcedureSusanoo;

/**
 * An element that registers the one item its factory makes, under its name, with its model.
 * Subclasses hold the item's ObjectHolder field; mangekyo and dojutsu make the eye helmets.
 */
public abstract class ItemElement extends ElementsElrilorMod.ModElement {
	private final String name;
	private final Supplier<Item> factory;
	private Item item;

	protected ItemElement(ElementsElrilorMod instance, int sortid, String name, Supplier<Item> factory) {
		super(instance, sortid);
		this.name = name;
		this.factory = factory;
	}

	@Override
	public void initElements() {
		elements.items.add(() -> item = factory.get().func_77655_b(name).setRegistryName(name));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation("elrilor:" + name, "inventory"));
	}

	/**
	 * The dependencies the jutsu procedures read: key state, entity, world and the entity's block
	 * position.
	 */
	static Map<String, Object> dependencies(boolean is_pressed, EntityPlayer entity) {
		Map<String, Object> $_dependencies = Maps.newHashMap();
		$_dependencies.put("is_pressed", is_pressed);
		$_dependencies.put("entity", entity);
		$_dependencies.put("world", entity.field_70170_p);
		$_dependencies.put("x", (int) entity.field_70165_t);
		$_dependencies.put("y", (int) entity.field_70163_u);
		$_dependencies.put("z", (int) entity.field_70161_v);
		return $_dependencies;
	}

	/**
	 * A Mangekyo Sharingan in the Raba tab: key 2 Amaterasu (press and release) when amaterasu is
	 * true, key 3 Susanoo on release, and the switch key upgrades a Susanoo being ridden.
	 */
	static Item mangekyo(boolean amaterasu) {
		return new ItemSharingan.Base(EnumHelper.addArmorMaterial("MANGEKYOSHARINGAN",
				"narutomod:mangekyosharingan_sasuke_", 500, new int[]{2, 5, 6, 10}, 0, null, 2F)) {
			public boolean isMangekyo() {
				return true;
			}

			@Override
			public boolean onJutsuKey2(boolean is_pressed, ItemStack stack, EntityPlayer entity) {
				if (amaterasu)
					ProcedureAmaterasu.executeProcedure(dependencies(is_pressed, entity));
				return amaterasu;
			}

			@Override
			public boolean onJutsuKey3(boolean is_pressed, ItemStack stack, EntityPlayer entity) {
				if (!is_pressed)
					ProcedureSusanoo.executeProcedure(dependencies(is_pressed, entity));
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
		}.func_77637_a(TabRaba.tab);
	}

	/**
	 * A Byakugan-type dojutsu helmet whose key 1 release hands the jutsu dependencies to key1
	 * (none when key1 is null).
	 */
	static Item dojutsu(Consumer<Map<String, Object>> key1) {
		return new ItemDojutsu.Base(EnumHelper.addArmorMaterial("EYES", "narutomod:sharingan_", 1024,
				new int[]{2, 5, 6, 10}, 0, null, 0F)) {
			public ItemDojutsu.Type getType() {
				return ItemDojutsu.Type.BYAKUGAN;
			}

			@Override
			public boolean onJutsuKey1(boolean is_pressed, ItemStack stack, EntityPlayer entity) {
				if (!is_pressed && key1 != null)
					key1.accept(dependencies(is_pressed, entity));
				return key1 != null;
			}
		};
	}
}
