/*
 * Event carrying a single IMMessage, kept by reference; setMessage lets the same event instance
 * carry another message. The type name is decoded once at class load.
 */
package app.event;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.calvodor.nayo.lib.event.TimedEvent;
import decoding.Messages;

public class IMMessageEvent extends TimedEvent {
    public IMMessage message;

    public static final String EVENT_NAME = Messages.DECODER.decode(new byte[]{}, new byte[]{});

    public IMMessageEvent(IMMessage message) {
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
        return EVENT_NAME;
    }
}
