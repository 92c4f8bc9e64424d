/*
 * Tints the client's screen red while the server says it is active. The message carries an active
 * flag and an alpha, and the client handler stores both in static fields that onRenderOverlay
 * reads each frame. Sort id 307 makes this element register its message first among the three
 * overlays, so its discriminator is the lowest of them.
 */
package net.elrilor.gui.overlay;

import io.netty.buffer.ByteBuf;
import net.elrilor.ElementsElrilorMod;
import net.minecraft.client.gui.Gui;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The Tsukoyomi victim's view: while active, the screen is tinted red at the alpha the server
 * sent.
 */
@ElementsElrilorMod.ModElement.Tag
public class OverlayTsukoyomiView extends ElementsElrilorMod.ModElement {
	private static boolean active;
	/**
	 * Used without clamping: only its low 8 bits survive the shift into the colour's top byte. For
	 * example, 0x80 and 0x180 both draw at alpha 0x80.
	 */
	private static int alpha;

	public OverlayTsukoyomiView(ElementsElrilorMod instance) {
		super(instance, 307);
		// Subscribed on creation; the @SideOnly render method exists only on the client.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		elements.addNetworkMessage(CustomDataMessage.Handler.class, CustomDataMessage.class, Side.CLIENT);
	}

	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
		// Only on the ALL pass, so the tint is drawn once per frame.
		if (active && event.getType() == RenderGameOverlayEvent.ElementType.ALL)
			Gui.func_73734_a(0, 0, event.getResolution().func_78326_a(), event.getResolution().func_78328_b(), alpha << 24 | 0xB00000);
	}

	public static class CustomDataMessage implements IMessage {
		boolean active;
		int alpha;

		public CustomDataMessage() {
		}

		public CustomDataMessage(boolean active, int alpha) {
			this.active = active;
			this.alpha = alpha;
		}

		@Override
		public void toBytes(ByteBuf buf) {
			buf.writeBoolean(active);
			// fromBytes must read in the same order: the boolean, then the int.
			buf.writeInt(alpha);
		}

		@Override
		public void fromBytes(ByteBuf buf) {
			active = buf.readBoolean();
			alpha = buf.readInt();
		}

		public static class Handler implements IMessageHandler<CustomDataMessage, IMessage> {
			@Override
			public IMessage onMessage(CustomDataMessage message, MessageContext context) {
				// Both fields are set from one message; the next frame uses them.
				OverlayTsukoyomiView.active = message.active;
				OverlayTsukoyomiView.alpha = message.alpha;
				return null;
			}
		}
	}
}
