/*
 * Event with no payload; both constructors build identical instances, and getEventType returns the
 * name decoded at class load.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import decoding.Messages;

public class PlaceholderEvent extends TimedEvent {
    public static final String EVENT_NAME = Messages.DECODER.decode(new byte[]{}, new byte[]{});

    public PlaceholderEvent() {
    }

    public PlaceholderEvent(int i) {
    }

    @Override
    public String getEventType() {
        return EVENT_NAME;
    }
}
