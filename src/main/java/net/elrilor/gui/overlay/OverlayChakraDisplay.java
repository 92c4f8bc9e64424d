/*
 * Draws a strip on the client HUD, switched by the server. The server calls ShowFlamesMessage.send
 * for a player; the message carries one boolean. The client handler stores that boolean in
 * showFlames, which onRenderOverlay reads on every frame. The message is registered in preInit for
 * the client side, and with sort id 309 it takes its id after the other two overlays.
 */
package net.elrilor.gui.overlay;

import io.netty.buffer.ByteBuf;
import net.elrilor.ElementsElrilorMod;
import net.elrilor.ElrilorMod;
import net.minecraft.client.gui.Gui;
import net.minecraft.entity.player.EntityPlayerMP;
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
 * The cursemark's flames: while shown, a purple strip at the bottom left of the screen.
 */
@ElementsElrilorMod.ModElement.Tag
public class OverlayChakraDisplay extends ElementsElrilorMod.ModElement {
	/**
	 * Client-side state written by the message handler and read by the render handler; it stays
	 * false until the first message arrives.
	 */
	private static boolean showFlames;

	public OverlayChakraDisplay(ElementsElrilorMod instance) {
		super(instance, 309);
		// Subscribed on creation; on a dedicated server the @SideOnly render method is stripped,
		// so nothing is drawn there.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		elements.addNetworkMessage(ShowFlamesMessage.Handler.class, ShowFlamesMessage.class, Side.CLIENT);
	}

	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
		// Only on the ALL pass, so the strip is drawn once per frame and not once per HUD part.
		if (showFlames && event.getType() == RenderGameOverlayEvent.ElementType.ALL) {
			int bottom = event.getResolution().func_78328_b();
			// From x 10 to 110 and from 30 to 20 scaled pixels above the bottom. The colour is
			// ARGB with alpha byte 0xC0, 192 of 255.
			Gui.func_73734_a(10, bottom - 30, 110, bottom - 20, 0xC06A0DAD);
		}
	}

	public static class ShowFlamesMessage implements IMessage {
		boolean show;

		public ShowFlamesMessage() {
		}

		public ShowFlamesMessage(boolean show) {
			this.show = show;
		}

		public static void send(EntityPlayerMP player, boolean show) {
			ElrilorMod.PACKET_HANDLER.sendTo(new ShowFlamesMessage(show), player);
		}

		@Override
		public void toBytes(ByteBuf buf) {
			buf.writeBoolean(show);
		}

		@Override
		public void fromBytes(ByteBuf buf) {
			show = buf.readBoolean();
		}

		public static class Handler implements IMessageHandler<ShowFlamesMessage, IMessage> {
			@Override
			public IMessage onMessage(ShowFlamesMessage message, MessageContext context) {
				// Only stores the flag, and no reply is sent; the next rendered frame uses it.
				showFlames = message.show;
				return null;
			}
		}
	}
}
