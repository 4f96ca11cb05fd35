/*
 * Wraps the RecyclerView that the chat view fills with the IM kit's ChatMessageAdapter, and adds
 * lookups and scrolling by message uuid. Each uuid operation first finds the row with
 * indexOfMessage, a linear scan of the adapter's message list, and does nothing when that gives
 * -1. Without a ChatMessageAdapter, the uuid lookups and the type filter see an empty list.
 * scrollToBottom works with whatever adapter is set.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.adapter.ChatMessageAdapter;

import java.util.ArrayList;
import java.util.List;

/** The message list of the IM UI kit chat view: a RecyclerView over the kit's ChatMessageAdapter. */
public class MessageListView extends RecyclerView {

    public MessageListView(Context context) {
        this(context, null);
    }

    public MessageListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A vertical, non-reversed layout, so index 0 is the top row and the last index the bottom
        // one.
        setLayoutManager(new LinearLayoutManager(context));
    }

    @Nullable
    public ChatMessageAdapter getMessageAdapter() {
        // Gives null for no adapter or an adapter of another type, instead of failing on the cast.
        return getAdapter() instanceof ChatMessageAdapter ? (ChatMessageAdapter) getAdapter() : null;
    }

    private List<ChatMessageBean> messages() {
        ChatMessageAdapter adapter = getMessageAdapter();
        // Falls back to a new empty list so callers can loop without null checks; changes to that
        // list reach nothing.
        return adapter == null || adapter.getMessageList() == null ? new ArrayList<>() : adapter.getMessageList();
    }

    public int indexOfMessage(String uuid) {
        List<ChatMessageBean> list = messages();
        for (int i = 0; i < list.size(); i++) {
            ChatMessageBean bean = list.get(i);
            // Rows without message data are skipped, and a null uuid matches nothing, so the
            // result is -1; e.g. uuids [a, b, c] searched for b give 1.
            if (bean.getMessageData() != null && uuid != null
                    && uuid.equals(bean.getMessageData().getMessage().getUuid())) {
                return i;
            }
        }
        return -1;
    }

    /** Scrolls to the message with this uuid. */
    public void locateMessage(String uuid) {
        int index = indexOfMessage(uuid);
        if (index >= 0) {
            // An unknown uuid leaves the scroll position unchanged.
            scrollToPosition(index);
        }
    }

    /** Redraws the message with this uuid. */
    public void gWq9mPj4dNr6(String uuid) {
        int index = indexOfMessage(uuid);
        // An unknown uuid or a missing adapter redraws nothing.
        if (index >= 0 && getAdapter() != null) {
            getAdapter().notifyItemChanged(index);
        }
    }

    /** Shows the newest message. */
    public void scrollToBottom() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            // With 5 rows this scrolls to position 4; an empty list is skipped, since it would ask
            // for position -1.
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    /** Redraws a message whose attachment changed. */
    public void updateMessage(IMMessage message, String payload) {
        ChatMessageAdapter adapter = getMessageAdapter();
        // Looks the bean up through the adapter's own search, not indexOfMessage, and passes the
        // payload to the adapter unchanged.
        ChatMessageBean bean = adapter == null || message == null ? null : adapter.searchMessage(message.getUuid());
        if (bean != null) {
            adapter.updateMessage(bean, payload);
        }
    }

    /** The messages of one IM type (MsgTypeEnum value). */
    public List<ChatMessageBean> getMessagesByType(int type) {
        List<ChatMessageBean> out = new ArrayList<>();
        for (ChatMessageBean bean : messages()) {
            // Matches the type's numeric value, not the enum constant; the returned list holds the
            // same bean objects as the adapter.
            if (bean.getMessageData() != null && bean.getMessageData().getMessage().getMsgType().getValue() == type) {
                out.add(bean);
            }
        }
        return out;
    }

    /** Puts a header view above the list, in the list's parent. */
    public void addHeaderView(View header) {
        // The header is inserted at this list's current index in the parent, which moves the list
        // one slot later so the header comes before it; a header that already has a parent, or a
        // parent that is not a ViewGroup, is ignored.
        if (header != null && header.getParent() == null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).addView(header, ((ViewGroup) getParent()).indexOfChild(this));
        }
    }
}
