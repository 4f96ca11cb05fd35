/*
 * Fieldless event that carries only its type, read from a static key.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;

public class PlainEventA extends TimedEvent {
    public static final String TYPE_KEY = codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});

    public PlainEventA() {
    }

    /**
     * Ignores its int argument and gives the same result as the no-argument constructor.
     */
    public PlainEventA(int i) {
    }

    @Override
    public String getEventType() {
        return TYPE_KEY;
    }
}
