// Stand-in for the base mod's OverlayByakuganView (stubs/): the view's state sent to the client, which draws nothing here.
package net.narutomod.gui.overlay;

import io.netty.buffer.ByteBuf;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.narutomod.NarutomodMod;

public class OverlayByakuganView {
	private static boolean active;
	private static float fov;

	public static void sendCustomData(Entity entity, boolean active, float fov) {
		if (entity instanceof EntityPlayerMP)
			NarutomodMod.PACKET_HANDLER.sendTo(new CustomDataMessage(active, fov), (EntityPlayerMP) entity);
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
			buf.writeBoolean(this.active);
			buf.writeFloat(this.fov);
		}

		@Override
		public void fromBytes(ByteBuf buf) {
			this.active = buf.readBoolean();
			this.fov = buf.readFloat();
		}

		public static class Handler implements IMessageHandler<CustomDataMessage, IMessage> {
			@Override
			public IMessage onMessage(CustomDataMessage message, MessageContext context) {
				OverlayByakuganView.active = message.active;
				OverlayByakuganView.fov = message.fov;
				return null;
			}
		}
	}
}
