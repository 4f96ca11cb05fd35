/*
 * Event that pairs an int action type with an IMMessage. The constructor sets only those two
 * fields, so from stays null until setFrom is called.
 */
package app.event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import decoding.DecoderHolder;
import com.calvodor.nayo.lib.event.TimedEvent;

public class MessageActionEvent extends TimedEvent {
    public static final String EVENT_TYPE = DecoderHolder.Messages.decode(new byte[]{ }, new byte[]{
    });

    /**
     * No range check: any int is accepted and returned unchanged by getActionType.
     */
    public int actionType;
    /**
     * Held by reference, so later changes to the message object show through getMessage.
     */
    public IMMessage message;
    public String from;

    public MessageActionEvent(int actionType, IMMessage message) {
        super();
        this.actionType = actionType;
        this.message = message;
    }

    public int getActionType() {
        return actionType;
    }

    public IMMessage getMessage() {
        return message;
    }

    public String getFrom() {
        return from;
    }

    public void setMessage(IMMessage message) {
        this.message = message;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }
}
