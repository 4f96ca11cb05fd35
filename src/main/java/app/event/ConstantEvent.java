/*
 * A TimedEvent with no fields or constructors of its own, identified only by its decoded type
 * string.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import decoding.DecoderHolder;

public class ConstantEvent extends TimedEvent {
    public static final String EVENT_TYPE = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});


    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }
}
