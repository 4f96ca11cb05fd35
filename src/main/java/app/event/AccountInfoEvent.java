/*
 * Pairs an account identifier with a LieWord value in one event. Both fields are public and can be
 * replaced through setters, and the event type comes from a static key decoded once per class.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import com.calvodor.nayo.lib.model.LieWord;

public class AccountInfoEvent extends TimedEvent {

    public String accountId;
    public LieWord info;
    public static final String TYPE_KEY = codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});

    /**
     * Keeps the references passed in, so later changes to the LieWord object are visible through
     * this event.
     */
    public AccountInfoEvent(String accountId, LieWord info) {
        this.accountId = accountId;
        this.info = info;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public LieWord getInfo() {
        return info;
    }

    public void setInfo(LieWord info) {
        this.info = info;
    }

    /**
     * Returns the same key for every instance, whatever the field values are.
     */
    @Override
    public String getEventType() {
        return TYPE_KEY;
    }

}
