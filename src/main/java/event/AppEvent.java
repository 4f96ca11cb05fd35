package event;

import com.calvodor.nayo.lib.event.TimedEvent;

import decoding.DecoderHolder;

/** Sent when a message bomb has been sent, so that the screens showing it refresh. */
public class AppEvent extends TimedEvent {
    public static final String TYPE = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});

    public AppEvent() {
    }

    public AppEvent(int i) {
    }

    @Override
    public String getEventType() {
        return TYPE;
    }
}
