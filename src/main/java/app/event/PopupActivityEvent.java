package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;

/** Sent by ShockPopupDialog to the pop-up message screen on top (PopupMessageActivity); carries an action code. */
public class PopupActivityEvent extends TimedEvent {
    public static final String EVENT_TYPE = PopupActivityEvent.class.getName();

    public int action;

    public PopupActivityEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }
}
