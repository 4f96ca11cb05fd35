/*
 * Carries another user's identifier and avatar as a TimedEvent. The no-argument constructor leaves
 * both fields null until the setters fill them.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import decoding.DecoderHolder;

public class OtherUserEvent extends TimedEvent  {

    public static final String EVENT_TYPE = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});

    public String otherId;

    /**
     * Avatar value kept as an opaque string; nothing here checks its format.
     */
    public String otherAvatar;

    public OtherUserEvent() {
    }

    public OtherUserEvent(String otherId, String otherAvatar) {
        this.otherId = otherId;
        this.otherAvatar = otherAvatar;

    }

    public String getOtherAvatar() {
        return otherAvatar;
    }

    public void setOtherAvatar(String otherAvatar) {
        this.otherAvatar = otherAvatar;
    }

    public String getOtherId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }
}
