/*
 * Event that carries one uid string, set at construction and replaceable through setUid.
 * getEventType returns EVENT_TYPE.
 */
package app.event;

import decoding.DecoderHolder;
import com.calvodor.nayo.lib.event.TimedEvent;

public class UserEvent extends TimedEvent {
    public static final String EVENT_TYPE = DecoderHolder.Messages.decode(new byte[]{ }, new byte[]{

    });

    public String uid;

    /**
     * The uid is stored as passed, with no null check.
     */
    public UserEvent(String uid) {
        super();
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }
}
