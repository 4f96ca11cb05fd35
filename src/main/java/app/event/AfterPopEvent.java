/*
 * Delivers a PopupConfig.AfterPopBean as an event, holding the nested bean reference in a public,
 * settable field. getEventType returns the static key decoded at class load.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import com.calvodor.nayo.lib.model.PopupConfig;

public class AfterPopEvent extends TimedEvent {
    public static final String TYPE_KEY = codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    public PopupConfig.AfterPopBean afterPop;

    /**
     * Stores the bean reference as passed; null is accepted.
     */
    public AfterPopEvent(PopupConfig.AfterPopBean afterPop) {
        this.afterPop = afterPop;
    }

    public PopupConfig.AfterPopBean getAfterPop() {
        return afterPop;
    }

    public void setAfterPop(PopupConfig.AfterPopBean afterPop) {
        this.afterPop = afterPop;
    }

    @Override
    public String getEventType() {
        return TYPE_KEY;
    }
}
