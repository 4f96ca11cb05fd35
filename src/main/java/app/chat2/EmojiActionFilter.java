package app.chat2;

import app.chat2.P2PChatFragment.EmojiClickListener;

import com.calvodor.nayo.lib.model.QuickAction;

import g5.W2X;

public final class EmojiActionFilter implements W2X {
    public EmojiActionFilter() {
    }

    // The argument is not used.
    public EmojiActionFilter(int i) {
    }

    @Override
    public final Object invoke(Object obj) {
        return EmojiClickListener.isEmojiAction((QuickAction) obj);
    }
}
