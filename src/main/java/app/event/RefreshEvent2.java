/*
 * Event with no payload, identified only by the type name decoded once at class load.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import decoding.Messages;

public class RefreshEvent2 extends TimedEvent {
    public static final String EVENT_NAME = Messages.DECODER.decode(new byte[]{}, new byte[]{});

    @Override
    public String getEventType() {
        return EVENT_NAME;
    }
}
