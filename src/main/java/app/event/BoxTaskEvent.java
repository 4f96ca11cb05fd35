/*
 * Carries one BoxTaskMessage as a TimedEvent, reporting a fixed type string decoded once at class
 * load.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import com.calvodor.nayo.model.BoxTaskMessage;
import decoding.DecoderHolder;

public class BoxTaskEvent extends TimedEvent {
    public static final String EVENT_TYPE = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});

    /**
     * Stores the reference passed to the constructor or setBoxTask, so later changes to that
     * message object are seen through this event; null is accepted.
     */
    public BoxTaskMessage boxTask;

    public BoxTaskEvent(BoxTaskMessage boxTaskMsgBean) {
        this.boxTask = boxTaskMsgBean;
    }

    public BoxTaskMessage getBoxTask() {
        return boxTask;
    }

    public void setBoxTask(BoxTaskMessage boxTaskMsgBean) {
        this.boxTask = boxTaskMsgBean;
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }
}
