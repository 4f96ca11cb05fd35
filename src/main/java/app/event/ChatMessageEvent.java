/*
 * Event carrying chat text and a sent flag. The flag starts false and changes only through
 * setMsgSent or a direct field write.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import decoding.Messages;

public class ChatMessageEvent extends TimedEvent {
    public String msg;
    public boolean msgSent;

    /**
     * Decoded once at class load and shared by every instance.
     */
    public static final String EVENT_NAME = Messages.DECODER.decode(new byte[]{}, new byte[]{});

    public ChatMessageEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isMsgSent() {
        return msgSent;
    }

    public void setMsgSent(boolean msgSent) {
        this.msgSent = msgSent;
    }

    @Override
    public String getEventType() {
        return EVENT_NAME;
    }
}
