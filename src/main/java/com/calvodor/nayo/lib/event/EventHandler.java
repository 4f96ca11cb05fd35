/*
 * Handler contract for TimedEvent subclasses, keyed by an event type string.
 */
package com.calvodor.nayo.lib.event;

public interface EventHandler<T extends TimedEvent> {

    String getEventType();

    void onEvent(T event);
}
