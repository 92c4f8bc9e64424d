/*
 * Gathers the mod's elements and what they contribute. preInit finds every class carrying
 * ModElement.Tag and builds each one through its public constructor that takes this instance. It
 * then sorts them by sort id and calls initElements on each, which is where elements queue item
 * suppliers into items. ElrilorMod later walks getElements for every lifecycle stage, so the order
 * fixed here is the order elements are visited. Network messages take consecutive discriminators
 * from one shared counter.
 */
package net.elrilor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Creates the mod's elements and holds what they add: items, sounds and network messages.
 */
public class ElementsElrilorMod {
	/**
	 * Suppliers rather than items: ElrilorMod.registerItems invokes each one during the item
	 * registry event, so the item is built then and not during preInit.
	 */
	public final List<Supplier<Item>> items = new ArrayList<>();
	private final List<ModElement> elements = new ArrayList<>();
	/**
	 * Discriminator for the next message. It grows by one per addNetworkMessage call, however many
	 * sides are given, so the first call uses 0 and the second uses 1.
	 */
	private int messageID = 0;

	/**
	 * Creates every class tagged with ModElement.Tag that is a ModElement (other tagged classes
	 * are skipped), in sort id order, then lets each add its items.
	 */
	public void preInit(FMLPreInitializationEvent event) throws ReflectiveOperationException {
		for (ASMDataTable.ASMData data : event.getAsmData().getAll(ModElement.Tag.class.getName())) {
			// getConstructor finds only public constructors, so a tagged ModElement without a
			// public (ElementsElrilorMod) constructor makes preInit throw NoSuchMethodException.
			Class<?> clazz = Class.forName(data.getClassName());
			if (ModElement.class.isAssignableFrom(clazz))
				elements.add((ModElement) clazz.getConstructor(ElementsElrilorMod.class).newInstance(this));
		}
		// Ascending sortid, and the sort is stable, so equal ids keep scan order. TabRaba (1)
		// comes before the overlays (307 to 309) and the items (901 to 913).
		Collections.sort(elements);
		elements.forEach(ModElement::initElements);
	}

	public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		// Each sound's registry name is the same location it plays from, in the elrilor domain.
		for (String name : new String[] {"sharingan", "tsukoyomi"}) {
			ResourceLocation sound = new ResourceLocation("elrilor", name);
			event.getRegistry().register(new SoundEvent(sound).setRegistryName(sound));
		}
	}

	/**
	 * Every listed side gets the same id. With no sides nothing is registered, but an id is still
	 * used up.
	 */
	public <T extends IMessage, V extends IMessage> void addNetworkMessage(Class<? extends IMessageHandler<T, V>> handler,
			Class<T> messageClass, Side... sides) {
		for (Side side : sides)
			ElrilorMod.PACKET_HANDLER.registerMessage(handler, messageClass, messageID, side);
		messageID++;
	}

	public List<ModElement> getElements() {
		return elements;
	}

	/**
	 * Every hook is a no-op, so a subclass overrides only the stages it needs. Ordering looks at
	 * sortid alone.
	 */
	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final ElementsElrilorMod elements;
		protected final int sortid;

		public ModElement(ElementsElrilorMod elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		public void preInit(FMLPreInitializationEvent event) {
		}

		public void init(FMLInitializationEvent event) {
		}

		public void serverLoad(FMLServerStartingEvent event) {
		}

		public void registerModels(ModelRegistryEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			// Integer.compare rather than subtraction, so ids of opposite sign near the int limits
			// cannot overflow and flip the order.
			return Integer.compare(this.sortid, other.sortid);
		}
	}
}
