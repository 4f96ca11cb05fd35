/*
 * Event carrying a tab id and a sub-type. The constructor sets only tabId, so subType stays 0
 * until setSubType or a field write changes it. The type name is decoded at class load.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import decoding.Messages;

public class TabSwitchEvent extends TimedEvent {
    public int tabId;
    public int subType;

    public static final String EVENT_NAME = Messages.DECODER.decode(new byte[]{}, new byte[]{});

    public TabSwitchEvent(int tabId) {
        this.tabId = tabId;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    @Override
    public String getEventType() {
        return EVENT_NAME;
    }
}
