/*
 * Event that reports a GiftItem, whether it was sent, and an int position. The constructor fixes
 * all three, and setters can change them afterwards.
 */
package app.event;

import com.calvodor.nayo.lib.model.GiftItem;

import decoding.DecoderHolder;
import com.calvodor.nayo.lib.event.TimedEvent;

public class GiftSentEvent extends TimedEvent {
    public static final String EVENT_TYPE = DecoderHolder.Messages.decode(new byte[]{ }, new byte[]{
    });

    public GiftItem gift;
    public boolean sent;
    public int position;

    /**
     * There is no explicit super() here, but Java inserts the TimedEvent no-arg call, so setup
     * matches the other events. The pos argument is stored as position.
     */
    public GiftSentEvent(GiftItem gift, boolean sent, int pos) {
        this.gift = gift;
        this.sent = sent;
        this.position = pos;
    }

    public GiftItem getGift() {
        return gift;
    }

    public boolean isSent() {
        return sent;
    }

    public int getPosition() {
        return position;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public void setGift(GiftItem gift) {
        this.gift = gift;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }
}
