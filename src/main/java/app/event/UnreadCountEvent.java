/*
 * Reports an unread count as a primitive int, so the value is never null and holds whatever the
 * constructor or setter last wrote. The type comes from the static key.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;

public class UnreadCountEvent extends TimedEvent {
    public static final String TYPE_KEY = codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    public int unreadCount;

    /**
     * No range check is made, so negative values are stored as given.
     */
    public UnreadCountEvent(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public String getEventType() {
        return TYPE_KEY;
    }
}
