/*
 * Signals an occurrence with no payload; getEventType returns the type string decoded once when
 * the class loads.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import decoding.DecoderHolder;

public class SimpleEvent extends TimedEvent {

    public static final String EVENT_TYPE = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});

    public SimpleEvent() {
    }

    public SimpleEvent(int i) {
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }
}
