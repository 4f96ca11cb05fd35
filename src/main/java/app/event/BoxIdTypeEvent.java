/*
 * Event holding a box identifier and a type string, each public and settable. getEventType returns
 * the static class key.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;

public class BoxIdTypeEvent extends TimedEvent {

    public static final String TYPE_KEY = codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    public String boxId;
    public String type;

    /**
     * Takes type first and boxId second, the reverse of BoxFromEvent's order; since both are
     * strings, a swapped call still compiles.
     */
    public BoxIdTypeEvent(String type, String boxId) {
        super();
        this.type = type;
        this.boxId = boxId;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getType() {
        return type;
    }

    /**
     * The parameter is named boxType but writes the type field, not boxId.
     */
    public void setType(String boxType) {
        this.type = boxType;
    }

    @Override
    public String getEventType() {
        return TYPE_KEY;
    }

}
