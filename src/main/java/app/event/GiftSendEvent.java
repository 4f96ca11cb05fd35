/*
 * Event carrying a GiftItem, shaped like GiftEvent but with its own separately decoded EVENT_NAME,
 * which getEventType returns.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import com.calvodor.nayo.lib.model.GiftItem;
import decoding.Messages;

public class GiftSendEvent extends TimedEvent {
    public GiftItem giftModel;
    public static final String EVENT_NAME = Messages.DECODER.decode(new byte[]{}, new byte[]{});

    /**
     * The item is kept by reference, not copied.
     */
    public GiftSendEvent(GiftItem giftModel) {
        this.giftModel = giftModel;
    }

    public GiftItem getGiftModel() {
        return giftModel;
    }

    public void setGiftModel(GiftItem giftModel) {
        this.giftModel = giftModel;
    }

    @Override
    public String getEventType() {
        return EVENT_NAME;
    }
}
