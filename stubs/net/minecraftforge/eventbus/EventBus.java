// Stand-in for the host's net.minecraftforge.eventbus.EventBus (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraftforge.eventbus.api.*;

// Plain synchronous bus: a list of listeners kept in priority order (registration order within a priority).
public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Class<?> filter, EventPriority priority, boolean receiveCanceled, Object owner, Consumer<Event> action) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class;
        Set<String> seen = new HashSet<>();
        for (Class<?> c = statics ? (Class<?>) target : target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
                if (s == null || Modifier.isStatic(m.getModifiers()) != statics || !seen.add(m.getName() + Arrays.toString(m.getParameterTypes()))) continue;
                if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                    throw new IllegalArgumentException("@SubscribeEvent method must take one Event: " + m);
                m.setAccessible(true);
                Object receiver = statics ? null : target;
                add(new Listener(m.getParameterTypes()[0], filterOf(m.getGenericParameterTypes()[0]), s.priority(), s.receiveCanceled(), target, e -> invoke(m, receiver, e)));
            }
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        add(new Listener(eventTypeOf(consumer), null, priority, false, consumer, cast(consumer)));
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        add(new Listener(eventType, null, priority, receiveCanceled, consumer, cast(consumer)));
    }

    @Override
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> filter, Consumer<T> consumer) {
        add(new Listener(eventTypeOf(consumer), filter, EventPriority.NORMAL, false, consumer, cast(consumer)));
    }

    @Override
    public boolean post(Event event) {
        List<Listener> now;
        synchronized (this) { now = new ArrayList<>(listeners); }
        for (Listener l : now) {
            if (!l.type().isInstance(event) || event.isCanceled() && !l.receiveCanceled()) continue;
            if (l.filter() != null && !(event instanceof GenericEvent<?> g && g.getGenericType() == l.filter())) continue;
            l.action().accept(event);
        }
        return event.isCanceled();
    }

    private synchronized void add(Listener l) {
        int i = 0;
        while (i < listeners.size() && listeners.get(i).priority().ordinal() <= l.priority().ordinal()) i++;
        listeners.add(i, l);
    }

    @SuppressWarnings("unchecked")
    private static Consumer<Event> cast(Consumer<?> c) { return (Consumer<Event>) c; }

    private static void invoke(Method m, Object receiver, Event e) {
        try {
            m.invoke(receiver, e);
        } catch (InvocationTargetException x) {
            if (x.getCause() instanceof RuntimeException r) throw r;
            if (x.getCause() instanceof Error r) throw r;
            throw new RuntimeException(x.getCause());
        } catch (IllegalAccessException x) {
            throw new RuntimeException(x);
        }
    }

    // RegistryEvent.Register<Item> -> Item; null for a non-generic parameter or a wildcard.
    private static Class<?> filterOf(Type t) {
        if (!(t instanceof ParameterizedType p) || !GenericEvent.class.isAssignableFrom((Class<?>) p.getRawType())) return null;
        Type a = p.getActualTypeArguments()[0];
        if (a instanceof ParameterizedType pa) a = pa.getRawType();
        return a instanceof Class<?> c ? c : null;
    }

    private static final class Probe {}
    private static final Pattern CAST = Pattern.compile("cannot be cast to class (\\S+)");

    /**
     * The event type of a consumer: for a class, its Consumer<E> type argument; for a lambda or method reference
     * (erased), the cast its accept method does on the argument before running any mod code: it is fed a probe
     * object and the ClassCastException names the type.
     */
    static Class<?> eventTypeOf(Consumer<?> consumer) {
        for (Type t : consumer.getClass().getGenericInterfaces())
            if (t instanceof ParameterizedType p && p.getRawType() == Consumer.class && p.getActualTypeArguments()[0] instanceof Class<?> c) return c;
        // Forge reads a lambda's event type from the consumer's class and never calls it at
        // registration; this stub calls accept with a Probe and takes the type from the
        // ClassCastException message, so a consumer whose body runs before any cast runs it here
        // on the probe.
        try {
            ((Consumer<Object>) consumer).accept(new Probe());
        } catch (ClassCastException e) {
            Matcher m = CAST.matcher(String.valueOf(e.getMessage()));
            if (m.find()) {
                try {
                    return Class.forName(m.group(1), false, consumer.getClass().getClassLoader());
                } catch (ClassNotFoundException ignored) { }
            }
        }
        throw new IllegalArgumentException("Cannot tell the event type of " + consumer + "; use addListener(priority, false, EventType.class, consumer)");
    }
}
