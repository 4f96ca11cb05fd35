/*
 * Event with no fields that reports EVENT_TYPE from getEventType.
 */
package app.event;

import decoding.DecoderHolder;
import com.calvodor.nayo.lib.event.TimedEvent;

public class CloseEvent extends TimedEvent {
    public static final String EVENT_TYPE = DecoderHolder.Messages.decode(new byte[]{ }, new byte[]{

    });

    public CloseEvent() {
        super();
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }

    /**
     * The argument is ignored, and TimedEvent's no-arg constructor still runs implicitly.
     */
    public CloseEvent(int i) {
    }
}
