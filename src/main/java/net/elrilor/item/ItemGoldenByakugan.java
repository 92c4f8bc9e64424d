/*
 * Golden Byakugan helmet: the dojutsu helmet built by ItemElement passes each key 1 release to
 * toggleView. toggleView flips a flag in the wearer's entity data and resets the stored fov to
 * START_FOV when turning on. It then sends the flag and the stored fov to the client overlay.
 */
package net.elrilor.item;

import java.util.Map;

import net.elrilor.ElementsElrilorMod;
import net.elrilor.gui.overlay.OverlayGoldenByakuganView;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.registry.GameRegistry;

@ElementsElrilorMod.ModElement.Tag
public class ItemGoldenByakugan extends ItemElement {
	@GameRegistry.ObjectHolder("elrilor:goldenbyakuganhelmet")
	public static final Item helmet = null;
	/**
	 * The view's field of view on activation; each power key press narrows it by 1.
	 */
	private static final double START_FOV = 70.0D;

	public ItemGoldenByakugan(ElementsElrilorMod instance) {
		super(instance, 911, "goldenbyakuganhelmet", () -> dojutsu(ItemGoldenByakugan::toggleView));
	}

	// Each key 1 release turns the view on or off
	private static void toggleView(Map<String, Object> dependencies) {
		Entity entity = (Entity) dependencies.get("entity");
		NBTTagCompound data = entity.getEntityData();
		// A missing key reads as false, so the first release turns the view on.
		boolean activated = !data.func_74767_n("golden_byakugan_activated");
		data.func_74757_a("golden_byakugan_activated", activated);
		// Turning off keeps the stored fov. The first activation stores 70, which the overlay
		// turns into alpha 192 - 70 = 122.
		if (activated)
			data.func_74780_a("golden_byakugan_fov", START_FOV);
		// The NBT changes on whichever side runs this, but only a server-side player gets the
		// message.
		OverlayGoldenByakuganView.sendCustomData(entity, activated, (float) data.func_74769_h("golden_byakugan_fov"));
	}
}
