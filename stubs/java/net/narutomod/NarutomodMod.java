// Stand-in for the base mod's main class (stubs/): registers the items and potions this project uses and gives the game its key, chakra and XP entry points.
package net.narutomod;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;
import net.narutomod.gui.overlay.OverlayByakuganView;
import net.narutomod.item.ItemBijuCloak;
import net.narutomod.item.ItemByakugan;
import net.narutomod.item.ItemDojutsu;
import net.narutomod.item.ItemFuton;
import net.narutomod.item.ItemJutsu;
import net.narutomod.item.ItemKaton;
import net.narutomod.item.ItemMangekyoSharingan;
import net.narutomod.item.ItemRaiton;
import net.narutomod.item.ItemRinnegan;
import net.narutomod.item.ItemSharingan;
import net.narutomod.item.ItemSuiton;
import net.narutomod.item.ItemTenseigan;
import net.narutomod.potion.PotionChakraEnhancedStrength;
import net.narutomod.potion.PotionFeatherFalling;
import net.narutomod.potion.PotionFlight;
import net.narutomod.potion.PotionParalysis;
import net.narutomod.procedure.ProcedureOnLeftClickEmpty;
import net.narutomod.procedure.ProcedurePowerIncreaseOnKeyPressed;

@Mod(modid = NarutomodMod.MODID)
public class NarutomodMod {
	public static final String MODID = "narutomod";
	public static final SimpleNetworkWrapper PACKET_HANDLER = NetworkRegistry.INSTANCE.newSimpleChannel("narutomod:a");

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		MinecraftForge.EVENT_BUS.register(this);
		MinecraftForge.EVENT_BUS.register(new ProcedureOnLeftClickEmpty());
		// Here only the Byakugan overlay message is registered on this channel, for the client
		// side; the base mod registers many more messages on it.
		PACKET_HANDLER.registerMessage(OverlayByakuganView.CustomDataMessage.Handler.class, OverlayByakuganView.CustomDataMessage.class, 0, Side.CLIENT);
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		// The base mod registers many more items; this stub registers only the Sharingan,
		// Mangekyo, Byakugan, Rinnegan and Tenseigan eyes, the four nature jutsu items and the
		// biju cloak items.
		Item[] items = {ItemSharingan.create(), ItemMangekyoSharingan.create("mangekyosharingan", false, false),
				ItemMangekyoSharingan.create("mangekyosharinganeternal", true, false), ItemMangekyoSharingan.create("mangekyosharinganobito", false, true),
				ItemByakugan.create(), ItemRinnegan.create(), ItemTenseigan.create(), ItemFuton.create(), ItemKaton.create(), ItemSuiton.create(),
				ItemRaiton.create()};
		for (Item item : items)
			event.getRegistry().register(item);
		for (Item item : ItemBijuCloak.create())
			event.getRegistry().register(item);
	}

	@SubscribeEvent
	public void registerPotions(RegistryEvent.Register<Potion> event) {
		// Likewise, only four of the base mod's many potions are registered here.
		for (Potion potion : new Potion[] {PotionParalysis.create(), PotionFlight.create(), PotionFeatherFalling.create(), PotionChakraEnhancedStrength.create()})
			event.getRegistry().register(potion);
	}

	/**
	 * Keys 1 to 3 and the switch key go to the worn eye; one it does not take goes, on release, to
	 * the held jutsu item (key N picks its jutsu N, switch its next); the power key goes to
	 * ProcedurePowerIncreaseOnKeyPressed.
	 */
	public static void onKey(EntityPlayer player, String key, boolean pressed) {
		ItemStack helmet = player.func_184582_a(EntityEquipmentSlot.HEAD);
		ItemDojutsu.Base eye = helmet.func_77973_b() instanceof ItemDojutsu.Base ? (ItemDojutsu.Base) helmet.func_77973_b() : null;
		ItemStack held = player.func_184614_ca();
		int n = key.length() == 1 ? "123".indexOf(key) : -1;
		switch (n < 0 ? key : "123") {
			case "123":
				boolean done = eye != null && (n == 0 ? eye.onJutsuKey1(pressed, helmet, player)
						: n == 1 ? eye.onJutsuKey2(pressed, helmet, player) : eye.onJutsuKey3(pressed, helmet, player));
				if (!done && !pressed && held.func_77973_b() instanceof ItemJutsu.Base)
					((ItemJutsu.Base) held.func_77973_b()).selectJutsu(held, n, player);
				break;
			case "switch":
				if ((eye == null || !eye.onSwitchJutsuKey(pressed, helmet, player)) && !pressed && held.func_77973_b() instanceof ItemJutsu.Base)
					ItemJutsu.Base.switchNextJutsu(held, player);
				break;
			case "power":
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("is_pressed", pressed);
				dependencies.put("entity", player);
				dependencies.put("world", player.field_70170_p);
				dependencies.put("x", (int) player.field_70165_t);
				dependencies.put("y", (int) player.field_70163_u);
				dependencies.put("z", (int) player.field_70161_v);
				ProcedurePowerIncreaseOnKeyPressed.executeProcedure(dependencies);
				break;
			default:
				throw new IllegalArgumentException("Unknown jutsu key: " + key);
		}
	}

	public static void setChakra(EntityLivingBase entity, double amount) {
		Chakra.pathway(entity).set(amount);
	}

	public static void setBattleXp(EntityPlayer player, double xp) {
		PlayerTracker.addBattleXp(player, xp - PlayerTracker.getBattleXp(player));
	}

	public static String describe(EntityLivingBase entity) {
		Chakra.Pathway cp = Chakra.pathway(entity);
		return "chakra=" + cp.getAmount() + "/" + cp.getMax() + " xp=" + (entity instanceof EntityPlayer ? PlayerTracker.getBattleXp((EntityPlayer) entity) : 0.0D);
	}
}
