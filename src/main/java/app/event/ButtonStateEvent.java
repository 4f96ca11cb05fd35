/*
 * Event describing a button's state: an enable flag given at construction, plus two hide flags
 * that the constructor leaves at false.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import decoding.Messages;

public class ButtonStateEvent extends TimedEvent {
    public boolean btnEnable;
    /**
     * Stays false unless setHideProgress or a direct write changes it; hideBtn works the same way.
     */
    public boolean hideProgress = false;
    public boolean hideBtn = false;

    /**
     * Decoded once at class load and returned by getEventType for every instance.
     */
    public static final String EVENT_NAME = Messages.DECODER.decode(new byte[]{}, new byte[]{});

    public ButtonStateEvent(boolean btnEnable) {
        this.btnEnable = btnEnable;
    }

    public boolean isBtnEnable() {
        return btnEnable;
    }

    public boolean isHideProgress() {
        return hideProgress;
    }

    public boolean isHideBtn() {
        return hideBtn;
    }

    public void setHideProgress(boolean hideProgress) {
        this.hideProgress = hideProgress;
    }

    public void setBtnEnable(boolean btnEnable) {
        this.btnEnable = btnEnable;
    }

    public void setHideBtn(boolean hideBtn) {
        this.hideBtn = hideBtn;
    }

    @Override
    public String getEventType() {
        return EVENT_NAME;
    }
}
