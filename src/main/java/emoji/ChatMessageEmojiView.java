package emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** The emoji panel of the IM UI kit input bar; holds the GIF names the server allows. */
public class ChatMessageEmojiView extends FrameLayout {

    private final List<String> gifNames = new ArrayList<>();

    public ChatMessageEmojiView(Context context) {
        this(context, null);
    }

    public ChatMessageEmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifNames(List<String> names) {
        gifNames.clear();
        if (names != null) {
            gifNames.addAll(names);
        }
    }

    public List<String> getGifNames() {
        return gifNames;
    }
}
