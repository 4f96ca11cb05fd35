/*
 * Event carrying two strings, a box identifier and a source value, both exposed as public fields
 * with setters. Its type comes from the shared static key.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;

public class BoxFromEvent extends TimedEvent {

    public static final String TYPE_KEY = codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    public String boxId;
    public String from;

    /**
     * Takes boxId first, then from. The explicit super() call runs the TimedEvent no-argument
     * constructor, just as the implicit call would.
     */
    public BoxFromEvent(String boxId,String from) {
        super();
        this.boxId = boxId;
        this.from = from;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    @Override
    public String getEventType() {
        return TYPE_KEY;
    }
}
