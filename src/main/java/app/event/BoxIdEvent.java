/*
 * Wraps one box identifier in a TimedEvent whose type string is decoded once at class load.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import decoding.DecoderHolder;

public class BoxIdEvent extends TimedEvent {
    public static final String EVENT_TYPE = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});

    /**
     * Public and mutable, so it can be read directly or through getBoxId; null is kept as given.
     */
    public String boxId;

    public BoxIdEvent(String boxId) {
        this.boxId = boxId;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }
}
