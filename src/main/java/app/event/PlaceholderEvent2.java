/*
 * A field-less TimedEvent that only reports its own type string, which is decoded once at class
 * load.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import decoding.DecoderHolder;

public class PlaceholderEvent2 extends TimedEvent {

    public static final String EVENT_TYPE = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});

    public PlaceholderEvent2() {
    }

    public PlaceholderEvent2(int i) {
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }
}
