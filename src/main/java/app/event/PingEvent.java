/*
 * Event with no fields that only supplies EVENT_TYPE.
 */
package app.event;

import decoding.DecoderHolder;
import com.calvodor.nayo.lib.event.TimedEvent;

public class PingEvent extends TimedEvent {
    public static final String EVENT_TYPE = DecoderHolder.Messages.decode(new byte[]{ }, new byte[]{

    });

    public PingEvent() {
        super();
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }

    /**
     * The int is unused, and the object is the same as one from the no-arg constructor.
     */
    public PingEvent(int i) {
    }
}
