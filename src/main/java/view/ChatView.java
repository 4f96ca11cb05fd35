package view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.databinding.NormalChatViewBinding;

import input.ChatInputView;
import widget.MessageListView;

/**
 * The chat page body of the IM UI kit (layout normal_chat_view): title bar, message list, input bar and the
 * slots above and below the list that the chat page fills.
 */
public class ChatView extends LinearLayout {

    private final NormalChatViewBinding binding;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = NormalChatViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public NormalChatViewBinding getChatViewLayoutBinding() {
        return binding;
    }

    public MessageListView getMessageListView() {
        return binding.messageView;
    }

    public ChatInputView getInputView() {
        return binding.inputView;
    }

    public FrameLayout getChatBodyBottomLayout() {
        return binding.chatViewBodyBottom;
    }

    public FrameLayout getChatBodyTopLayout() {
        return binding.chatViewBodyTop;
    }

    public void setTitleBarVisible(int visibility) {
        binding.chatViewTitleLayout.setVisibility(visibility);
    }

    /** Brings a message that arrived from elsewhere (a gift, a task) into view. */
    public void showMessage(IMMessage message, String from) {
        if (message != null) {
            getMessageListView().locateMessage(message.getUuid());
        }
    }
}
