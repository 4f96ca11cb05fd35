/*
 * Event wrapping a newly built ChatMessage that getData hands to whoever reads the event. Each
 * constructor fills a different subset of the message's fields. Fields the chosen constructor does
 * not set keep the defaults of a fresh ChatMessage.
 */
package app.event;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.calvodor.nayo.enums.ChatLeftActionType;
import com.calvodor.nayo.model.ChatMessage;
import com.calvodor.nayo.lib.event.TimedEvent;
import decoding.Messages;

public class ChatItemEvent extends TimedEvent {
    public ChatMessage data;

    public static final String EVENT_NAME = Messages.DECODER.decode(new byte[]{}, new byte[]{});

    /**
     * Delegates to the four-argument form with a null msg, so only type, otherId and filePath are
     * set.
     */
    public ChatItemEvent(int type, String otherId, String filePath) {
        this(type, otherId, filePath, null);
    }

    /**
     * Wraps an existing message and always tags the item with the ordinal of
     * ChatLeftActionType.Normal rather than a caller-given type.
     */
    public ChatItemEvent(IMMessage message, String otherId) {
        data = new ChatMessage();

        data.setType(ChatLeftActionType.Normal.ordinal());
        data.setMessage(message);
        data.setOtherId(otherId);
    }

    /**
     * Fills the sender and display fields; filePath and the wrapped message stay unset.
     */
    public ChatItemEvent(String otherId, String otherAvatar, boolean sendRandom, String msg, String from, int type) {
        data = new ChatMessage();

        data.setType(type);
        data.setOtherId(otherId);
        data.setOtherAvatar(otherAvatar);
        data.setSendRandom(sendRandom);
        data.setMsg(msg);
        data.setFrom(from);
    }

    public ChatItemEvent(int type, String otherId, String filePath, String msg) {
        data = new ChatMessage();

        data.setType(type);
        data.setOtherId(otherId);
        data.setFilePath(filePath);
        data.setMsg(msg);
    }

    public ChatMessage getData() {
        return data;
    }

    public void setData(ChatMessage data) {
        this.data = data;
    }

    @Override
    public String getEventType() {
        return EVENT_NAME;
    }
}
