/*
 * Carries an account identifier together with a ChatMarketingConfig payload as one event object.
 * Both fields are public and also settable, so any holder can change them after construction, and
 * getEventType reports a single class-wide key.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import com.calvodor.nayo.lib.model.ChatMarketingConfig;

public class AccountDataEvent extends TimedEvent {
    public String fromAccount;
    public ChatMarketingConfig data;
    /**
     * Decoded once when the class loads, so every instance reports this same value.
     */
    public static final String TYPE_KEY = codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});

    /**
     * Stores both references as given, with no copy and no null check.
     */
    public AccountDataEvent(String fromAccount,ChatMarketingConfig data) {
        this.fromAccount = fromAccount;
        this.data = data;
    }

    public ChatMarketingConfig getData() {
        return data;
    }

    public void setData(ChatMarketingConfig data) {
        this.data = data;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    @Override
    public String getEventType() {
        return TYPE_KEY;
    }
}
