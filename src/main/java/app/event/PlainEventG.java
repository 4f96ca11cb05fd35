/*
 * Fieldless event with only a static type key; Java supplies its default no-argument constructor.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;

public class PlainEventG extends TimedEvent {
    public static final String TYPE_KEY = codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    @Override
    public String getEventType() {
        return TYPE_KEY;
    }
}
