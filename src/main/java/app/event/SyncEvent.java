/*
 * Event with no fields that returns EVENT_TYPE and carries nothing else.
 */
package app.event;

import decoding.DecoderHolder;
import com.calvodor.nayo.lib.event.TimedEvent;

public class SyncEvent extends TimedEvent {
    public static final String EVENT_TYPE = DecoderHolder.Messages.decode(new byte[]{ }, new byte[]{

    });

    public SyncEvent() {
        super();
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }

    /**
     * The parameter is unused, and TimedEvent's no-arg constructor runs implicitly.
     */
    public SyncEvent(int i) {
    }
}
