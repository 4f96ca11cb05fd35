/*
 * Event that names a target account. The id comes from the String constructor or from
 * setToAccountId. getEventType always returns the static EVENT_TYPE.
 */
package app.event;

import decoding.DecoderHolder;
import com.calvodor.nayo.lib.event.TimedEvent;

public class AccountRequestEvent extends TimedEvent {
    public static final String EVENT_TYPE = DecoderHolder.Messages.decode(new byte[]{ }, new byte[]{

    });

    public String toAccountId;

    public AccountRequestEvent() {
        super();
    }

    public String getToAccountId() {
        return toAccountId;
    }

    public void setToAccountId(String toAccountId) {
        this.toAccountId = toAccountId;
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }

    public AccountRequestEvent(String toAccountId) {
        this.toAccountId = toAccountId;
    }

    /**
     * Ignores its argument, so toAccountId stays null until it is set.
     */
    public AccountRequestEvent(int i) {
    }
}
