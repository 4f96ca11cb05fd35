/*
 * Event that names a product and the account it is headed to. The constructor sets both ids,
 * setters can change them, and getEventType returns EVENT_TYPE.
 */
package app.event;

import decoding.DecoderHolder;
import com.calvodor.nayo.lib.event.TimedEvent;

public class ProductTransferEvent extends TimedEvent {
    public static final String EVENT_TYPE = DecoderHolder.Messages.decode(new byte[]{ }, new byte[]{
    });

    public String productId;
    public String targetAccountId;
    /**
     * Parameters come productId first, then targetAccountId. Both are Strings, so swapped
     * arguments still compile.
     */
    public ProductTransferEvent(String productId, String targetAccountId) {
        super();
        this.targetAccountId = targetAccountId;
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTargetAccountId() {
        return targetAccountId;
    }

    public void setTargetAccountId(String targetAccountId) {
        this.targetAccountId = targetAccountId;
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }
}
