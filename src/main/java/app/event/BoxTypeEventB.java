/*
 * Holds one box type string in a public, settable field. It has the same shape as BoxTypeEvent but
 * is a distinct class with its own TYPE_KEY field.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;

public class BoxTypeEventB extends TimedEvent {

    /**
     * Initialized once when this class loads, separately from BoxTypeEvent's key field.
     */
    public static final String TYPE_KEY = codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    public String boxType;

    public BoxTypeEventB(String boxType) {
        super();
        this.boxType = boxType;
    }

    public String getBoxType() {
        return boxType;
    }

    public void setBoxType(String boxType) {
        this.boxType = boxType;
    }

    @Override
    public String getEventType() {
        return TYPE_KEY;
    }
}
