package event;

import com.calvodor.nayo.lib.event.TimedEvent;

/** Event without payload handled by the main page; its type key is written like the other events'. */
public class BalanceChangedEvent extends TimedEvent {
    public static final String TYPE_KEY = decoding.DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});

    public BalanceChangedEvent() {
    }

    public BalanceChangedEvent(int i) {
    }

    @Override
    public String getEventType() {
        return TYPE_KEY;
    }
}
