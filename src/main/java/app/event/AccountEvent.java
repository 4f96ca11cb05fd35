/*
 * Event object holding one account identifier, which can be changed through its public field or
 * its setter. Its type key is fixed per class and shared by every instance.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;

public class AccountEvent extends TimedEvent {

    public String accountId;
    /**
     * Computed once when the class is initialized and returned unchanged by getEventType.
     */
    public static final String TYPE_KEY = codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});

    public AccountEvent(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    @Override
    public String getEventType() {
        return TYPE_KEY;
    }
}
