/*
 * Event linking an account identifier to a message identifier, both plain strings stored without
 * validation. The class-wide type key, decoded once when the class loads, names the event kind
 * through getEventType.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;

public class AccountMsgEvent extends TimedEvent {

    public String accountId;
    public String msgId;
    public static final String TYPE_KEY = codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});

    /**
     * Takes the account first, then the message; because both are strings, a call with them
     * swapped still compiles.
     */
    public AccountMsgEvent(String accountId, String msgId) {
        this.accountId = accountId;
        this.msgId = msgId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    @Override
    public String getEventType() {
        return TYPE_KEY;
    }

}
