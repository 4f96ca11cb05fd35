package event;

import app.event.EmptyEvent;

/** Sent when the advertising id has been looked up (or the look-up failed); the splash screen waits for it. */
public class AdvertisingIdEvent extends EmptyEvent {

    public AdvertisingIdEvent(int unused) {
        super(unused);
    }
}
