/*
 * Carries no data; getEventType returns the key decoded at class load.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;

public class PlainEventD extends TimedEvent {
    public static final String TYPE_KEY = codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});

    public PlainEventD() {
    }

    /**
     * Builds an event identical to the no-argument constructor; the int is unused.
     */
    public PlainEventD(int i) {
    }

    @Override
    public String getEventType() {
        return TYPE_KEY;
    }
}
