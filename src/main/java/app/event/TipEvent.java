/*
 * Carries a TipFullAttachment as a TimedEvent. Unlike the other events here, its type is a
 * compile-time literal rather than a decoded value.
 */
package app.event;

import com.calvodor.nayo.im.attachment.TipFullAttachment;
import com.calvodor.nayo.lib.event.TimedEvent;

public class TipEvent extends TimedEvent {
    public static final String EVENT_TYPE = "";

    /**
     * Held by reference and replaced only through setAttachment or direct assignment.
     */
    public TipFullAttachment attachment;

    public TipEvent(TipFullAttachment data) {
        this.attachment = data;

    }

    public TipFullAttachment getAttachment() {
        return attachment;
    }

    public void setAttachment(TipFullAttachment mData) {
        this.attachment = mData;
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }
}
