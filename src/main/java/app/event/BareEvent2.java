/*
 * Carries no data of its own; it is a TimedEvent subtype that only reports its type string.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import decoding.DecoderHolder;

public class BareEvent2 extends TimedEvent {

    /**
     * Computed once when the class loads, then shared by every instance through getEventType.
     */
    public static final String EVENT_TYPE = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});

    public BareEvent2() {
    }

    public BareEvent2(int i) {
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }
}
