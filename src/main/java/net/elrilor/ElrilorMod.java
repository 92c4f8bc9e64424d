/*
 * Forge entry point for the mod, which loads after narutomod. preInit first builds the elements,
 * then runs each element's preInit, then the proxy's. init and serverLoad likewise reach the
 * elements before the proxy, while postInit reaches only the proxy. Registry events received
 * through the event bus register the queued items and the sounds, and on the client they let each
 * element register its models.
 */
package net.elrilor;

import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod(modid = "elrilor", dependencies = "required-after:narutomod")
public class ElrilorMod {
	/**
	 * One channel for every message of the mod. Its discriminators come from
	 * ElementsElrilorMod.addNetworkMessage, called in element sort order.
	 */
	public static final SimpleNetworkWrapper PACKET_HANDLER = NetworkRegistry.INSTANCE.newSimpleChannel("elrilor:a");
	@SidedProxy(clientSide = "net.elrilor.ClientProxyElrilorMod", serverSide = "net.elrilor.ServerProxyElrilorMod")
	public static IProxyElrilorMod proxy;
	public ElementsElrilorMod elements = new ElementsElrilorMod();

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) throws ReflectiveOperationException {
		// Subscribes the @SubscribeEvent methods below for items, sounds and models.
		MinecraftForge.EVENT_BUS.register(this);
		// Must come before the forEach: the element list stays empty until this call fills and
		// sorts it.
		elements.preInit(event);
		elements.getElements().forEach(element -> element.preInit(event));
		proxy.preInit(event);
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		elements.getElements().forEach(element -> element.init(event));
		proxy.init(event);
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		proxy.postInit(event);
	}

	@Mod.EventHandler
	public void serverLoad(FMLServerStartingEvent event) {
		elements.getElements().forEach(element -> element.serverLoad(event));
		proxy.serverLoad(event);
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		// Each supplier runs here, so the item instance is created at registration time.
		elements.items.forEach(item -> event.getRegistry().register(item.get()));
	}

	@SubscribeEvent
	public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		elements.registerSounds(event);
	}

	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Client only; on a dedicated server FML strips this method.
		elements.getElements().forEach(element -> element.registerModels(event));
	}
}
