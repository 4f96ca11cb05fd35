/*
 * Event with no fields whose only behavior is reporting EVENT_TYPE.
 */
package app.event;

import decoding.DecoderHolder;
import com.calvodor.nayo.lib.event.TimedEvent;

public class ClearEvent extends TimedEvent {
    public static final String EVENT_TYPE = DecoderHolder.Messages.decode(new byte[]{ }, new byte[]{

    });

    public ClearEvent() {
        super();
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }

    /**
     * The int is unused. Java still inserts the implicit super() call, so this matches the no-arg
     * constructor.
     */
    public ClearEvent(int i) {
    }
}
