/*
 * Event carrying one tips string set at construction and replaceable through setTips; a null is
 * stored as given, and the type name is decoded at class load.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import decoding.Messages;

public class TipsEvent extends TimedEvent {
    public String tips;
    public static final String EVENT_NAME = Messages.DECODER.decode(new byte[]{}, new byte[]{});

    public TipsEvent(String tips) {
        this.tips = tips;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    @Override
    public String getEventType() {
        return EVENT_NAME;
    }
}
