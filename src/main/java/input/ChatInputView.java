/*
 * The constructor inflates the bar into this view and wires the reply close button, a horizontal
 * action list, emoji insertion at the cursor and the keyboard's send key. Which panel shows is
 * driven by one InputState field through switchTo. switchTo shows the emoji or record view for
 * that state and tells the bottom-view listener only when the state really changes. The action
 * items sit in a list that the adapter reads and that rLk3uPj9yNz6 replaces; a tapped item goes to
 * the InputProxy. Listeners and the proxy may be null until set, and calls through them are
 * skipped while they are.
 */
package input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yunxin.kit.chatkit.ui.databinding.NormalChatMessageBottomViewBinding;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatUserInfoHandler;
import com.netease.yunxin.kit.chatkit.ui.view.input.InputState;
import com.netease.yunxin.kit.common.ui.action.ActionItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The input bar of the IM UI kit chat view (layout normal_chat_message_bottom_view): text field, reply line,
 * emoji and record panels, the action panel and the selected state of its items. The keyboard's send action and
 * a tapped action go to the chat page through its {@link InputProxy}.
 */
public class ChatInputView extends FrameLayout {

    public interface OnReplyViewChangeListener {
        void onReplyViewChange();
    }

    public interface OnBottomViewListener {
        void onBottomViewChange(InputState oldState, InputState newState);

        void onBottomViewShown(InputState state);
    }

    /** What the bar hands on to the chat page: a text to send, a tapped action. */
    public interface InputProxy {
        void sendText(String text);

        boolean onInputClick(Context context, View view, String action, ActionItem item);
    }

    private final NormalChatMessageBottomViewBinding binding;
    /**
     * Selection flag by key; a key never set reads as not selected.
     */
    private final Map<String, Boolean> selectedItems = new HashMap<>();
    /**
     * Backs actionAdapter. getActions hands out this same list, not a copy.
     */
    private final List<ActionItem> actions = new ArrayList<>();
    /**
     * The bar starts in text mode; switchTo is the only method that changes this.
     */
    private InputState state = InputState.input;
    private OnReplyViewChangeListener replyViewChangeListener;
    private OnBottomViewListener bottomViewListener;
    private IChatUserInfoHandler chatUserInfoHandler;
    private InputProxy inputProxy;
    /**
     * Each row is built in code as a centred TextView, with no item layout.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> actionAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ActionItem item = actions.get(position);
            TextView view = (TextView) holder.itemView;
            // Puts the icon above the title; a title resource of 0 shows empty text.
            view.setCompoundDrawablesWithIntrinsicBounds(0, item.getIconResId(), 0, 0);
            view.setText(item.getTitleResId() == 0 ? "" : view.getContext().getString(item.getTitleResId()));
            // The listener is set again on every bind, so a recycled row reports the item now at
            // its position. The result of onInputClick is not used.
            view.setOnClickListener(v -> {
                if (inputProxy != null) {
                    inputProxy.onInputClick(v.getContext(), v, item.getAction(), item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return actions.size();
        }
    };

    public ChatInputView(Context context) {
        this(context, null);
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The last argument, true, attaches the inflated layout to this FrameLayout as its child.
        binding = NormalChatMessageBottomViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.ivReplyClose.setOnClickListener(v -> hideReply());
        binding.chatMessageActionContainer.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.chatMessageActionContainer.setAdapter(actionAdapter);
        // getSelectionStart returns -1 when the field has no cursor, so the index is clamped to 0
        // and the emoji goes at the start.
        binding.chatMessageEmojiView.setOnEmojiClickListener(emoji ->
                binding.chatMessageInputEt.getText().insert(Math.max(0, binding.chatMessageInputEt.getSelectionStart()), emoji));
        binding.chatMessageInputEt.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // Only the send action is handled; any other action returns false and is left to the
        // editor's default handling.
        binding.chatMessageInputEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEND) {
                return false;
            }
            String text = String.valueOf(binding.chatMessageInputEt.getText());
            // Whitespace-only text is neither sent nor cleared. With no proxy set, the text stays
            // in the field too. Returning true consumes the send key in every case.
            if (TextUtils.getTrimmedLength(text) > 0 && inputProxy != null) {
                inputProxy.sendText(text);
                binding.chatMessageInputEt.getText().clear();
            }
            return true;
        });
    }

    public NormalChatMessageBottomViewBinding getViewBinding() {
        return binding;
    }

    public InputState getInputState() {
        return state;
    }

    /**
     * Visibility is applied before the state changes. Going from input to emoji shows the emoji
     * view, hides the record view and calls onBottomViewChange(input, emoji), then
     * onBottomViewShown(emoji). Calling with the current state only reapplies visibility, with no
     * callbacks.
     */
    private void switchTo(InputState newState) {
        binding.chatMessageEmojiView.setVisibility(newState == InputState.emoji ? View.VISIBLE : View.GONE);
        binding.chatMessageRecordView.setVisibility(newState == InputState.voice ? View.VISIBLE : View.GONE);
        InputState old = state;
        state = newState;
        if (bottomViewListener != null && old != newState) {
            bottomViewListener.onBottomViewChange(old, newState);
            bottomViewListener.onBottomViewShown(newState);
        }
    }

    /** Back to typing text. */
    public void resetInputMode() {
        switchTo(InputState.input);
    }

    /** Closes the emoji, record and action panels. */
    public void resetPanel() {
        // Unlike resetInputMode, this also hides the action panel.
        binding.chatMessageActionsPanel.setVisibility(View.GONE);
        switchTo(InputState.input);
    }

    /** Clears the text and the reply line. */
    public void resetInput() {
        // The null check avoids calling clear on a missing Editable.
        if (binding.chatMessageInputEt.getText() != null) {
            binding.chatMessageInputEt.getText().clear();
        }
        hideReply();
    }

    /**
     * The listener is told every time, even when the reply line was already hidden.
     */
    private void hideReply() {
        binding.llyReply.setVisibility(View.GONE);
        if (replyViewChangeListener != null) {
            replyViewChangeListener.onReplyViewChange();
        }
    }

    public void showEmojiPanel() {
        switchTo(InputState.emoji);
    }

    /** The keyboard went away with no panel asked for: the emoji panel closes too. */
    public void mNb0dXq4yPr9() {
        // Only the emoji state is left; voice or input stays as it is.
        if (state == InputState.emoji) {
            switchTo(InputState.input);
        }
    }

    /** The actions (location among them) show in the action panel. */
    public void showLocationPanel() {
        // Changes only the panel's visibility; the input state is kept.
        binding.chatMessageActionsPanel.setVisibility(View.VISIBLE);
    }

    /** Makes room for the box-task panel the chat page shows below the bar. */
    public void prepareBoxTaskPanel() {
        // Does the same steps as resetPanel.
        binding.chatMessageActionsPanel.setVisibility(View.GONE);
        switchTo(InputState.input);
    }

    public void setPlaceholder(String hint, boolean keepText) {
        binding.chatMessageInputEt.setHint(hint);
        // The hint is always replaced; the text is cleared only when keepText is false.
        if (!keepText && binding.chatMessageInputEt.getText() != null) {
            binding.chatMessageInputEt.getText().clear();
        }
    }

    public boolean isItemSelected(String key) {
        // Boolean.TRUE.equals turns a missing key, which gives null, into false.
        return Boolean.TRUE.equals(selectedItems.get(key));
    }

    public void setItemSelected(String key, boolean selected) {
        // A later call overwrites the earlier flag; storing false reads the same as never setting
        // the key.
        selectedItems.put(key, selected);
    }

    public void setSelected(String key, boolean selected) {
        setItemSelected(key, selected);
    }

    /** The name the box-task callback uses for {@link #setItemSelected}. */
    public void setText(String key, boolean selected) {
        setItemSelected(key, selected);
    }

    /** The server's GIF names for the emoji panel. */
    public void yXq1nVt4dLs8(List<String> gifNames) {
        binding.chatMessageEmojiView.setGifNames(gifNames);
    }

    /** The quick actions of this chat (picture, video, shock, ...). */
    public void rLk3uPj9yNz6(List<ActionItem> items) {
        // A null argument leaves the list empty, and the container is then hidden.
        actions.clear();
        if (items != null) {
            actions.addAll(items);
        }
        binding.chatMessageActionContainer.setVisibility(actions.isEmpty() ? View.GONE : View.VISIBLE);
        // The whole list was replaced, so the adapter redraws every row.
        actionAdapter.notifyDataSetChanged();
    }

    public List<ActionItem> getActions() {
        return actions;
    }

    public void setOnReplyViewChangeListener(OnReplyViewChangeListener listener) {
        replyViewChangeListener = listener;
    }

    public void setOnBottomViewListener(OnBottomViewListener listener) {
        bottomViewListener = listener;
    }

    public void setInputProxy(InputProxy proxy) {
        inputProxy = proxy;
    }

    /**
     * Stored only to be handed back by the getter; nothing else in this class uses it.
     */
    public void setChatUserInfoHandler(IChatUserInfoHandler handler) {
        chatUserInfoHandler = handler;
    }

    public IChatUserInfoHandler getChatUserInfoHandler() {
        return chatUserInfoHandler;
    }
}
