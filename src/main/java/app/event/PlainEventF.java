/*
 * Empty event whose sole content is its class-wide type key.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;

public class PlainEventF extends TimedEvent {
    public static final String TYPE_KEY = codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});

    public PlainEventF() {
    }

    /**
     * Its int argument has no effect on the built event.
     */
    public PlainEventF(int i) {
    }

    @Override
    public String getEventType() {
        return TYPE_KEY;
    }
}
