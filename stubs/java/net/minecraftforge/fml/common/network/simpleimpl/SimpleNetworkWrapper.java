// Stand-in for FML's SimpleNetworkWrapper (stubs/): messages go through a real ByteBuf to the registered handler.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    private final String name;
    private final Map<Side, Map<Class<?>, IMessageHandler<IMessage, ?>>> handlers = new EnumMap<>(Side.class);

    public SimpleNetworkWrapper(String channelName) {
        name = channelName;
    }

    /** The handler receives the message class's messages arriving on the given side. */
    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler,
            Class<REQ> requestMessageType, int discriminator, Side side) {
        handlers.computeIfAbsent(side, s -> new HashMap<>()).put(requestMessageType, (IMessageHandler<IMessage, ?>) create(messageHandler));
    }

    /**
     * Encodes the message, decodes it into a new one as the player's client would, prints it and
     * hands it to the client-side handler.
     */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        IMessage received = create(message.getClass());
        received.fromBytes(buf);
        System.out.println(player.func_70005_c_() + " message: " + describe(received));
        IMessageHandler<IMessage, ?> handler = handlers.getOrDefault(Side.CLIENT, new HashMap<>()).get(message.getClass());
        if (handler == null) throw new IllegalStateException("no client handler for " + message.getClass().getName() + " on channel " + name);
        handler.onMessage(received, new MessageContext(player.field_71135_a, Side.CLIENT));
    }

    /** The class's simple name and its fields, name=value. */
    private static String describe(IMessage message) {
        StringBuilder text = new StringBuilder(message.getClass().getSimpleName());
        for (Field field : message.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
            try {
                field.setAccessible(true);
                text.append(' ').append(field.getName()).append('=').append(field.get(message));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return text.toString();
    }

    private static <T> T create(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName() + " cannot be created", e);
        }
    }
}
