/*
 * Event that pairs a contact type string with its content. The constructor sets both, setters can
 * change them, and getEventType returns EVENT_TYPE.
 */
package app.event;

import decoding.DecoderHolder;
import com.calvodor.nayo.lib.event.TimedEvent;

public class ContactEvent extends TimedEvent {
    public static final String EVENT_TYPE = DecoderHolder.Messages.decode(new byte[]{ }, new byte[]{

    });

    public String contactType;
    public String content;
    /**
     * No defaults or checks: a null for either argument is stored as it is.
     */
    public ContactEvent(String contactType, String content) {
        super();
        this.contactType = contactType;
        this.content = content;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }
}
