/*
 * Event that holds the id of the account a transfer goes to. The id is set by the String
 * constructor or by setToAccountId, and getEventType reports EVENT_TYPE.
 */
package app.event;

import decoding.DecoderHolder;
import com.calvodor.nayo.lib.event.TimedEvent;

public class AccountTransferEvent extends TimedEvent {
    public static final String EVENT_TYPE = DecoderHolder.Messages.decode(new byte[]{ }, new byte[]{

    });

    public String toAccountId;
    public AccountTransferEvent() {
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

    public AccountTransferEvent(String toAccountId) {
        this.toAccountId = toAccountId;
    }

    /**
     * The int is unused, and the object comes out the same as from the no-arg constructor.
     */
    public AccountTransferEvent(int i) {
    }
}
