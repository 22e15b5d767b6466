package me.Lanviro.Terror.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The bus behind Event.call(): runs the @EventTarget methods of registered objects by Priority.
public class EventManager {
    private static final Map<Class<?>, List<Handler>> HANDLERS = new HashMap<>();

    private static class Handler {
        final Object target;
        final Method method;
        final byte priority;

        Handler(Object target, Method method) {
            this.target = target;
            this.method = method;
            this.priority = method.getAnnotation(EventTarget.class).value();
        }
    }

    public static void register(Object target) {
        for (Method method : target.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventTarget.class) && method.getParameterCount() == 1) {
                List<Handler> list = HANDLERS.computeIfAbsent(method.getParameterTypes()[0], k -> new ArrayList<>());
                if (list.stream().noneMatch(h -> h.target == target && h.method.equals(method))) {
                    method.setAccessible(true);
                    list.add(new Handler(target, method));
                    list.sort(Comparator.comparingInt(h -> h.priority));
                }
            }
        }
    }

    public static void unregister(Object target) {
        for (List<Handler> list : HANDLERS.values()) {
            list.removeIf(h -> h.target == target);
        }
    }

    public static void call(Event<?> event) {
        List<Handler> list = HANDLERS.get(event.getClass());
        if (list == null) {
            return;
        }
        for (Handler handler : new ArrayList<>(list)) {
            try {
                handler.method.invoke(handler.target, event);
            } catch (InvocationTargetException e) {
                e.getCause().printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
