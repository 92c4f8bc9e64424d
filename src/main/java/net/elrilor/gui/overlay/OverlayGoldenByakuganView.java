/*
 * Tints the client's screen gold while the server says the Golden Byakugan is active.
 * sendCustomData sends the active flag and the fov to a server-side player. The client handler
 * copies both into static fields, and onRenderOverlay reads them every frame, turning the fov into
 * the tint's alpha. The message is registered in preInit for the client, and with sort id 308 it
 * takes its id between the Tsukoyomi and chakra overlays.
 */
package net.elrilor.gui.overlay;

import io.netty.buffer.ByteBuf;
import net.elrilor.ElementsElrilorMod;
import net.elrilor.ElrilorMod;
import net.minecraft.client.gui.Gui;
import net.minecraft.entity.Entity;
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
 * The Golden Byakugan's view: while active, a golden tint that deepens as the fov is lowered.
 */
@ElementsElrilorMod.ModElement.Tag
public class OverlayGoldenByakuganView extends ElementsElrilorMod.ModElement {
	/**
	 * Written only by the message handler and read by the render handler; both are false or zero
	 * until the first message.
	 */
	private static boolean active;
	private static float fov;

	public OverlayGoldenByakuganView(ElementsElrilorMod instance) {
		super(instance, 308);
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		elements.addNetworkMessage(CustomDataMessage.Handler.class, CustomDataMessage.class, Side.CLIENT);
	}

	/**
	 * Only a server-side player is sent anything.
	 */
	public static void sendCustomData(Entity entity, boolean active, float fov) {
		// A client-side or non-player entity gets nothing, so calling this on the client has no
		// effect.
		if (entity instanceof EntityPlayerMP)
			ElrilorMod.PACKET_HANDLER.sendTo(new CustomDataMessage(active, fov), (EntityPlayerMP) entity);
	}

	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
		if (active && event.getType() == RenderGameOverlayEvent.ElementType.ALL) {
			// Alpha is 0xC0 minus fov, clamped to 0x10..0xC0 and truncated. For example, fov 70
			// gives 192 - 70 = 122, fov 69.5 gives 122, fov 190 gives 2 and is raised to 16, and a
			// negative fov is held at 192.
			int alpha = Math.max(0x10, Math.min(0xC0, (int) (0xC0 - fov)));
			// Covers the whole scaled screen, with the alpha in the top byte of the ARGB colour.
			Gui.func_73734_a(0, 0, event.getResolution().func_78326_a(), event.getResolution().func_78328_b(), alpha << 24 | 0xFFD700);
		}
	}

	public static class CustomDataMessage implements IMessage {
		boolean active;
		float fov;

		public CustomDataMessage() {
		}

		public CustomDataMessage(boolean active, float fov) {
			this.active = active;
			this.fov = fov;
		}

		@Override
		public void toBytes(ByteBuf buf) {
			buf.writeBoolean(active);
			// fromBytes must read in the same order: the boolean, then the float.
			buf.writeFloat(fov);
		}

		@Override
		public void fromBytes(ByteBuf buf) {
			active = buf.readBoolean();
			fov = buf.readFloat();
		}

		public static class Handler implements IMessageHandler<CustomDataMessage, IMessage> {
			@Override
			public IMessage onMessage(CustomDataMessage message, MessageContext context) {
				// Both fields are replaced together, so a turn-off message also overwrites the
				// fov; the overlay ignores it while inactive.
				OverlayGoldenByakuganView.active = message.active;
				OverlayGoldenByakuganView.fov = message.fov;
				return null;
			}
		}
	}
}
