/*
 * Pairs an IM message or an integer action code with an optional sender as a TimedEvent. The
 * message constructor also gives actionType the RatingActionType.Normal ordinal as its default.
 * The from field is set only through setFrom.
 */
package app.event;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.calvodor.nayo.enums.RatingActionType;
import com.calvodor.nayo.lib.event.TimedEvent;
import decoding.DecoderHolder;

public class MessageActionEvent2 extends TimedEvent {

    public static final String EVENT_TYPE = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});

    public IMMessage message;

    /**
     * Holds a RatingActionType ordinal, so reordering that enum's constants would change the
     * default value stored here.
     */
    public int actionType;

    public String from;


    public MessageActionEvent2(IMMessage message) {
        this.actionType = RatingActionType.Normal.ordinal();
        this.message = message;
    }

    /**
     * The message field stays null when the event is built this way, so readers must check
     * getMessage.
     */
    public MessageActionEvent2(int actionType) {
        this.actionType = RatingActionType.Normal.ordinal();
        this.actionType = actionType;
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
