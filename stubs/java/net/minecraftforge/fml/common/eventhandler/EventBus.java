// Stand-in for Forge's EventBus (stubs/): only what this project calls.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.fml.common.Loader;

/**
 * register(object) subscribes its public instance @SubscribeEvent methods, register(Class) the
 * class's public static ones. A listener gets every event its parameter type accepts (for a
 * GenericEvent, only those of its type argument) until one cancels it, and runs as the mod that
 * registered it.
 */
public class EventBus {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void register(Object target) {
        boolean statics = target instanceof Class;
        for (Listener l : listeners) if (l.target == target) return;
        for (Method m : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
            SubscribeEvent subscribe = m.getAnnotation(SubscribeEvent.class);
            if (subscribe == null || Modifier.isStatic(m.getModifiers()) != statics || m.getParameterCount() != 1
                    || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) continue;
            Type param = m.getGenericParameterTypes()[0];
            Type argument = param instanceof ParameterizedType && GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0]) ? ((ParameterizedType) param).getActualTypeArguments()[0] : null;
            if (argument instanceof ParameterizedType) argument = ((ParameterizedType) argument).getRawType();
            m.setAccessible(true);
            listeners.add(new Listener(target, m, argument instanceof Class ? (Class<?>) argument : null, subscribe));
        }
        listeners.sort(Comparator.comparing(l -> l.subscribe.priority()));
    }

    /** Runs the listeners that take the event; true when it ended canceled. */
    public boolean post(Event event) {
        for (Listener l : listeners) {
            // A canceled event reaches no later listener, unlike Forge, where listeners marked to
            // receive canceled events still get it.
            if (!l.method.getParameterTypes()[0].isInstance(event) || event.isCanceled()) continue;
            if (l.genericType != null && (!(event instanceof GenericEvent) || ((GenericEvent<?>) event).getGenericType() != l.genericType)) continue;
            Loader loader = Loader.instance();
            String active = loader.activeModId();
            if (l.modId != null) loader.setActiveModId(l.modId);
            try {
                l.method.invoke(l.target instanceof Class ? null : l.target, event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                if (e.getCause() instanceof Error) throw (Error) e.getCause();
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } finally {
                loader.setActiveModId(active);
            }
        }
        return event.isCanceled();
    }

    private static final class Listener {
        final Object target;
        final Method method;
        final Class<?> genericType;
        final SubscribeEvent subscribe;
        final String modId = Loader.instance().activeModId();

        Listener(Object target, Method method, Class<?> genericType, SubscribeEvent subscribe) {
            this.target = target;
            this.method = method;
            this.genericType = genericType;
            this.subscribe = subscribe;
        }
    }
}
