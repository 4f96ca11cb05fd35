/*
 * Wraps an IMMessage from the NetEase NIM SDK as an event, keeping the reference in a public,
 * settable field. getEventType reports the class's static key.
 */
package app.event;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.calvodor.nayo.lib.event.TimedEvent;

public class MessageEvent extends TimedEvent {
    public static final String TYPE_KEY = codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    public IMMessage message;

    /**
     * Stores the SDK message object as given; null is accepted.
     */
    public MessageEvent(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }

    public void setMessage(IMMessage message) {
        this.message = message;
    }

    @Override
    public String getEventType() {
        return TYPE_KEY;
    }
}
