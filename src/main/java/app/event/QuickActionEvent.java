/*
 * Event carrying a ChatQuickActionType chosen by the sender. The value is set in the constructor
 * and can be replaced by setActionType. getEventType returns the name decoded once at class load.
 */
package app.event;

import com.calvodor.nayo.enums.ChatQuickActionType;
import com.calvodor.nayo.lib.event.TimedEvent;
import decoding.Messages;

public class QuickActionEvent extends TimedEvent {
    public ChatQuickActionType actionType;
    public static final String EVENT_NAME = Messages.DECODER.decode(new byte[]{}, new byte[]{});

    /**
     * No null check is made, so a null type is stored as given.
     */
    public QuickActionEvent(ChatQuickActionType actionType) {
        this.actionType = actionType;
    }

    public ChatQuickActionType getActionType() {
        return actionType;
    }

    public void setActionType(ChatQuickActionType actionType) {
        this.actionType = actionType;
    }

    @Override
    public String getEventType() {
        return EVENT_NAME;
    }
}
