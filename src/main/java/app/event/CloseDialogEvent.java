package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;

/** Asks the open Like-tab notice dialogs to close. */
public class CloseDialogEvent extends TimedEvent {
    public static final String TYPE_KEY = decoding.DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});

    public CloseDialogEvent() {
    }

    @Override
    public String getEventType() {
        return TYPE_KEY;
    }
}
