package events;

import com.calvodor.nayo.lib.event.TimedEvent;

import decoding.DecoderHolder;

/** Sent by a gift dialog as it opens, so that a gift dialog already open closes. */
public class CloseGiftDialogEvent extends TimedEvent {
    public static final String TYPE_KEY = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});

    public CloseGiftDialogEvent() {
    }

    public CloseGiftDialogEvent(int i) {
    }

    @Override
    public String getEventType() {
        return TYPE_KEY;
    }
}
