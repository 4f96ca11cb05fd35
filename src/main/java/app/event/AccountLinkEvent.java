/*
 * Event that carries an account id and a URL. It is built empty and filled through setters or the
 * public fields. getEventType returns the class-wide EVENT_TYPE constant.
 */
package app.event;

import decoding.DecoderHolder;
import com.calvodor.nayo.lib.event.TimedEvent;

public class AccountLinkEvent extends TimedEvent {
    /**
     * Set once when the class loads, from DecoderHolder.Messages.decode. getEventType hands back
     * this same String.
     */
    public static final String EVENT_TYPE = DecoderHolder.Messages.decode(new byte[]{ }, new byte[]{

    });

    public String accountId;
    public String url;
    public AccountLinkEvent() {
        super();
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }

    /**
     * The int is never read, so accountId and url stay null.
     */
    public AccountLinkEvent(int i) {
    }
}
