package events;

import com.calvodor.nayo.lib.event.TimedEvent;

/** Asks the open paywall pop-up to start its purchase. */
public class PayRequestEvent extends TimedEvent {

    public static final String EVENT_TYPE = "PayRequestEvent";

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }
}
