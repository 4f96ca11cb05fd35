/*
 * Event carrying one integer count, set in the constructor and changeable through setCount; the
 * type name is decoded once at class load.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import decoding.Messages;

public class CountEvent extends TimedEvent {
    public int count;

    public static final String EVENT_NAME = Messages.DECODER.decode(new byte[]{}, new byte[]{});

    public CountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String getEventType() {
        return EVENT_NAME;
    }
}
