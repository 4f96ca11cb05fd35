/*
 * Event with no payload whose identity comes only from EVENT_TYPE.
 */
package app.event;

import decoding.DecoderHolder;
import com.calvodor.nayo.lib.event.TimedEvent;

public class EmptyEvent extends TimedEvent {
    public static final String EVENT_TYPE = DecoderHolder.Messages.decode(new byte[]{ }, new byte[]{
    });

    public EmptyEvent() {
        super();
    }


    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }

    /**
     * The int is not read, so this behaves like the no-arg constructor.
     */
    public EmptyEvent(int i) {
    }
}
