/*
 * Event that carries a single box id. The id is given at construction and can be read or replaced
 * through getBoxId and setBoxId. getEventType returns EVENT_TYPE.
 */
package app.event;

import decoding.DecoderHolder;
import com.calvodor.nayo.lib.event.TimedEvent;

public class BoxEvent extends TimedEvent {
    public static final String EVENT_TYPE = DecoderHolder.Messages.decode(new byte[]{ }, new byte[]{
    });

    public String boxId;
    public BoxEvent(String boxId) {
        super();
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
