package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import com.calvodor.nayo.model.GiftEffectInfo;

/** Sent by PromoDialogFragment when it plays a gift effect; carries the effect shown. */
public class GiftEffectEvent extends TimedEvent {
    public static final String EVENT_TYPE = GiftEffectEvent.class.getName();

    public GiftEffectInfo model;

    public GiftEffectEvent(GiftEffectInfo model) {
        this.model = model;
    }

    public GiftEffectInfo getModel() {
        return model;
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }
}
