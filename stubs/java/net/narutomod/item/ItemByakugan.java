// Stand-in for the base mod's ItemByakugan (stubs/): only what this project calls.
package net.narutomod.item;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.narutomod.gui.overlay.OverlayByakuganView;

public class ItemByakugan {
	@GameRegistry.ObjectHolder("narutomod:byakuganhelmet")
	public static final Item helmet = null;
	private static final double START_FOV = 70.0D;

	/** Each key 1 release turns the view on or off; the first activation opens narutomod:byakuganopened. */
	static void toggleView(EntityPlayer entity) {
		if (entity.field_70170_p.field_72995_K)
			return;
		NBTTagCompound data = entity.getEntityData();
		boolean activated = !data.func_74767_n("byakugan_activated");
		data.func_74757_a("byakugan_activated", activated);
		if (activated)
			data.func_74780_a("byakugan_fov", START_FOV);
		OverlayByakuganView.sendCustomData(entity, activated, (float) data.func_74769_h("byakugan_fov"));
		if (activated && entity instanceof EntityPlayerMP) {
			EntityPlayerMP player = (EntityPlayerMP) entity;
			Advancement advancement = player.field_71133_b.func_191949_aK().func_192778_a(new ResourceLocation("narutomod:byakuganopened"));
			AdvancementProgress progress = player.func_192039_O().func_192747_a(advancement);
			for (String s : progress.func_192107_d())
				player.func_192039_O().func_192750_a(advancement, s);
		}
	}

	public static Item create() {
		return new ItemDojutsu.Base(EnumHelper.addArmorMaterial("BYAKUGAN", "narutomod:byakugan_", 1024, new int[] {2, 5, 6, 10}, 0, null, 0.0F)) {
			@Override
			public ItemDojutsu.Type getType() {
				return ItemDojutsu.Type.BYAKUGAN;
			}

			@Override
			public boolean onJutsuKey1(boolean is_pressed, ItemStack stack, EntityPlayer entity) {
				if (!is_pressed)
					toggleView(entity);
				return true;
			}
		}.func_77655_b("byakuganhelmet").setRegistryName(new ResourceLocation("narutomod", "byakuganhelmet"));
	}
}
