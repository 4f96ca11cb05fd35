/*
 * Associates a message identifier with a list of NIM SDK quick-comment option wrappers. Only
 * getters are declared, yet both fields stay public and assignable, and the list held is the
 * caller's own object rather than a copy.
 */
package app.event;

import com.netease.nimlib.sdk.msg.model.QuickCommentOptionWrapper;
import com.calvodor.nayo.lib.event.TimedEvent;

import java.util.List;

public class QuickCommentEvent extends TimedEvent {
    public static final String TYPE_KEY = codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    public List<QuickCommentOptionWrapper> comments;
    public String msgId;

    /**
     * The message identifier comes first in the parameters, even though the body assigns comments
     * first.
     */
    public QuickCommentEvent(String msgId,List<QuickCommentOptionWrapper> comments) {
        this.comments = comments;
        this.msgId = msgId;
    }

    public List<QuickCommentOptionWrapper> getComments() {
        return comments;
    }

    public String getMsgId() {
        return msgId;
    }

    @Override
    public String getEventType() {
        return TYPE_KEY;
    }

}
