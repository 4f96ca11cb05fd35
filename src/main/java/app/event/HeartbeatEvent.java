/*
 * Event with no fields. It only reports EVENT_TYPE through getEventType.
 */
package app.event;

import decoding.DecoderHolder;
import com.calvodor.nayo.lib.event.TimedEvent;

public class HeartbeatEvent extends TimedEvent {
    public static final String EVENT_TYPE = DecoderHolder.Messages.decode(new byte[]{ }, new byte[]{

    });

    public HeartbeatEvent() {
        super();
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }

    /**
     * The parameter is ignored, and the implicit super() runs as in the no-arg form.
     */
    public HeartbeatEvent(int i) {
    }
}
