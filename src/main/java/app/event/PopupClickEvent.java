package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;

/** Sent when a guest taps a pushed notice (PushNoticeDialog); nothing in the tree listens for it yet. */
public class PopupClickEvent extends TimedEvent {
    public static final String EVENT_TYPE = PopupClickEvent.class.getName();

    public PopupClickEvent(int i) {
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }
}
