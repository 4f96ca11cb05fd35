/*
 * Wraps one ChatMessage as an event. The message is held by reference in a public field and can be
 * replaced through setData, while the type key is fixed per class.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import com.calvodor.nayo.model.ChatMessage;

public class DataEvent extends TimedEvent {
    public static final String TYPE_KEY = codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    public ChatMessage data;

    /**
     * Makes no copy and no null check.
     */
    public DataEvent(ChatMessage data) {
        this.data = data;
    }

    public ChatMessage getData() {
        return data;
    }

    public void setData(ChatMessage data) {
        this.data = data;
    }

    @Override
    public String getEventType() {
        return TYPE_KEY;
    }
}
