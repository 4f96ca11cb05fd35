/*
 * Builds one horizontal row with an equal-width item for each entry of EMOJIS, and passes the
 * emoji string of a tapped item to the current listener. The allowed GIF names are kept in a
 * separate list that the view only stores and returns; it draws nothing from them.
 */
package emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.netease.yunxin.kit.chatkit.ui.databinding.ChatEmojiTextItemLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/** The emoji panel of the IM UI kit input bar: a row of plain Unicode emoji to pick; holds the GIF names the server allows. */
public class ChatMessageEmojiView extends FrameLayout {

    public interface OnEmojiClickListener {
        void onEmojiClick(String emoji);
    }

    /**
     * Eight entries, so each item takes one eighth of the row's width.
     */
    private static final String[] EMOJIS = {"😀", "😂", "😍", "😘", "😉", "😢", "👍", "🌹"};

    private final List<String> gifNames = new ArrayList<>();
    /**
     * May be null; a tap made while no listener is set is ignored.
     */
    private OnEmojiClickListener emojiClickListener;

    public ChatMessageEmojiView(Context context) {
        this(context, null);
    }

    public ChatMessageEmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        // A new LinearLayout is horizontal by default, so the items are laid out side by side.
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (String emoji : EMOJIS) {
            ChatEmojiTextItemLayoutBinding item = ChatEmojiTextItemLayoutBinding.inflate(LayoutInflater.from(context), row, false);
            item.ivEmoji.setText(emoji);
            // The listener is read at tap time, so one set after construction still receives taps.
            item.getRoot().setOnClickListener(v -> {
                if (emojiClickListener != null) {
                    emojiClickListener.onEmojiClick(emoji);
                }
            });
            // A width of 0 with weight 1 shares the row's width equally among the items.
            row.addView(item.getRoot(), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        emojiClickListener = listener;
    }

    /**
     * Copies the names into the owned list. A null argument just clears it.
     */
    public void setGifNames(List<String> names) {
        gifNames.clear();
        if (names != null) {
            gifNames.addAll(names);
        }
    }

    /**
     * Returns the internal list itself, so a caller's changes alter the stored names.
     */
    public List<String> getGifNames() {
        return gifNames;
    }
}
