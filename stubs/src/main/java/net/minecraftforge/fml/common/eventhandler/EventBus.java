// Stand-in for Forge 1.12.2's EventBus: reflective @SubscribeEvent listeners, priorities, cancel.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private static final class Listener {
        final Object owner;
        final Method method;
        final Class<?> eventType;
        final Type genericFilter;
        final SubscribeEvent info;

        Listener(Object owner, Method method) {
            this.owner = owner;
            this.method = method;
            this.eventType = method.getParameterTypes()[0];
            Type param = method.getGenericParameterTypes()[0];
            Type filter = null;
            if (GenericEvent.class.isAssignableFrom(eventType) && param instanceof ParameterizedType) {
                filter = ((ParameterizedType) param).getActualTypeArguments()[0];
                if (filter instanceof ParameterizedType) filter = ((ParameterizedType) filter).getRawType();
            }
            this.genericFilter = filter;
            this.info = method.getAnnotation(SubscribeEvent.class);
        }
    }

    private final List<Listener> listeners = new ArrayList<>();
    private final List<Object> registered = new ArrayList<>();

    /** An instance brings its non-static @SubscribeEvent methods, a Class its static ones. */
    public void register(Object target) {
        if (registered.contains(target)) return;
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        List<Listener> found = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                // Private and package-private methods are accepted through setAccessible, while
                // Forge's bus only looks at public methods.
                if (!m.isAnnotationPresent(SubscribeEvent.class) || m.isBridge()) continue;
                if (Modifier.isStatic(m.getModifiers()) != isClass) continue;
                if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                    throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
                }
                if (!isClass && overridden(found, m)) continue;
                m.setAccessible(true);
                found.add(new Listener(isClass ? null : target, m));
            }
            if (isClass) break;
        }
        registered.add(target);
        listeners.addAll(found);
    }

    private static boolean overridden(List<Listener> found, Method m) {
        for (Listener l : found) {
            if (l.method.getName().equals(m.getName()) && l.eventType == m.getParameterTypes()[0]) return true;
        }
        return false;
    }

    public void unregister(Object target) {
        registered.remove(target);
        listeners.removeIf(l -> target instanceof Class ? l.owner == null && l.method.getDeclaringClass() == target : l.owner == target);
    }

    /** Runs the matching listeners by priority (registration order within one); returns whether the event was canceled. */
    public boolean post(Event event) {
        List<Listener> matching = new ArrayList<>();
        for (Listener l : listeners) {
            if (!l.eventType.isInstance(event)) continue;
            if (l.genericFilter != null && !l.genericFilter.equals(((GenericEvent<?>) event).getGenericType())) continue;
            matching.add(l);
        }
        matching.sort(Comparator.comparing(l -> l.info.priority()));
        for (Listener l : matching) {
            if (event.isCanceled() && !l.info.receiveCanceled()) continue;
            try {
                l.method.invoke(l.owner, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }

    /** Host: the registered handlers (instances and classes), for the loader's report. */
    public List<Object> handlers() {
        return new ArrayList<>(registered);
    }

    /** Host: forgets every listener. */
    public void reset() {
        listeners.clear();
        registered.clear();
    }
}
