package record;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The voice-record panel of the IM UI kit input bar; the chat page records through its own touch listener. */
public class ChatMessageRecordView extends FrameLayout {

    public ChatMessageRecordView(Context context) {
        this(context, null);
    }

    public ChatMessageRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
