// Stand-in for the base mod's ItemBijuCloak (stubs/): the cloak's three pieces, only what this project calls.
package net.narutomod.item;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class ItemBijuCloak {
	@GameRegistry.ObjectHolder("narutomod:biju_cloakhelmet")
	public static final Item helmet = null;
	@GameRegistry.ObjectHolder("narutomod:biju_cloakbody")
	public static final Item body = null;
	@GameRegistry.ObjectHolder("narutomod:biju_cloaklegs")
	public static final Item legs = null;

	public static Item[] create() {
		ItemArmor.ArmorMaterial material = EnumHelper.addArmorMaterial("BIJU_CLOAK", "narutomod:biju_cloak_", 1024, new int[] {2, 5, 6, 2}, 0, null, 0.0F);
		return new Item[] {piece(material, EntityEquipmentSlot.HEAD, "helmet"), piece(material, EntityEquipmentSlot.CHEST, "body"),
				piece(material, EntityEquipmentSlot.LEGS, "legs")};
	}

	private static Item piece(ItemArmor.ArmorMaterial material, EntityEquipmentSlot slot, String part) {
		return new ItemArmor(material, 0, slot).func_77655_b("biju_cloak" + part).setRegistryName(new ResourceLocation("narutomod", "biju_cloak" + part));
	}
}
