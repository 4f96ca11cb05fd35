/*
 * Event carrying one integer position given at construction; setPosition can change it later, and
 * getEventType returns the type name decoded once when the class loads.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import decoding.Messages;

public class PositionEvent extends TimedEvent {
    public int position;

    public static final String EVENT_NAME = Messages.DECODER.decode(new byte[]{}, new byte[]{});

    public PositionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String getEventType() {
        return EVENT_NAME;
    }
}
