/*
 * Event carrying one GiftEffectInfo, set in the constructor and replaceable through setModel;
 * getEventType returns the name decoded once when the class is loaded.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import com.calvodor.nayo.model.GiftEffectInfo;
import decoding.Messages;

public class ModelEvent2 extends TimedEvent {
    public GiftEffectInfo model;
    public static final String EVENT_NAME = Messages.DECODER.decode(new byte[]{}, new byte[]{});

    public ModelEvent2(GiftEffectInfo model) {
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
        return EVENT_NAME;
    }
}
