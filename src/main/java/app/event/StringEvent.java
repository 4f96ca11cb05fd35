/*
 * Wraps one text value in a TimedEvent; the constructor or setText sets it and getText reads it
 * back.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import decoding.DecoderHolder;

public class StringEvent extends TimedEvent {
    public static final String EVENT_TYPE = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
    /**
     * Public and mutable; null is stored as given.
     */
    public String text;

    public StringEvent(String from) {
        this.text = from;
    }

    public String getText() {
        return text;
    }

    public void setText(String from) {
        this.text = from;
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }
}
