/*
 * Event that wraps one GiftEffectInfo. The constructor sets it, setModel can replace it, and
 * getEventType returns EVENT_TYPE.
 */
package app.event;

import com.calvodor.nayo.model.GiftEffectInfo;

import decoding.DecoderHolder;
import com.calvodor.nayo.lib.event.TimedEvent;

public class ModelEvent extends TimedEvent {
    public static final String EVENT_TYPE = DecoderHolder.Messages.decode(new byte[]{ }, new byte[]{
    });

    /**
     * Stored by reference and not copied, and null is accepted.
     */
    public GiftEffectInfo model;

    public ModelEvent(GiftEffectInfo model) {
        super();
        this.model = model;
    }

    public GiftEffectInfo getModel() {
        return model;
    }

    public void setModel(GiftEffectInfo model) {
        this.model = model;
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }
}
