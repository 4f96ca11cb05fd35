// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.corekit.event;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-process event bus of the kit. A notify hears an event when its declared event class takes the
 * event (EventNotify&lt;CloseChatPageEvent&gt; hears CloseChatPageEvent).
 */
public class EventCenter {
    private static final List<EventNotify<?>> notifies = new CopyOnWriteArrayList<>();

    public static void registerEventNotify(EventNotify<?> notify) {
        if (notify != null && !notifies.contains(notify)) notifies.add(notify);
    }

    public static void unregisterEventNotify(EventNotify<?> notify) {
        notifies.remove(notify);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void notifyEventSync(Object event) {
        if (event == null) return;
        for (EventNotify notify : notifies) {
            Class<?> type = eventClassOf(notify.getClass());
            if (type == null || type.isInstance(event)) notify.onNotify(event);
        }
    }

    private static Class<?> eventClassOf(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == EventNotify.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    return arg instanceof Class ? (Class<?>) arg : null;
                }
            }
        }
        return null;
    }
}
