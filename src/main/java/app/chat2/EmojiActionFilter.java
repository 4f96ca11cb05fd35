/*
 * Wraps EmojiClickListener.isEmojiAction as a Kotlin Function1, so it can serve as a predicate
 * over QuickAction items.
 */
package app.chat2;

import app.chat2.P2PChatFragment.EmojiClickListener;

import com.calvodor.nayo.lib.model.QuickAction;

import kotlin.jvm.functions.Function1;

public final class EmojiActionFilter implements Function1 {
    public EmojiActionFilter() {
    }

    // The argument is not used.
    public EmojiActionFilter(int i) {
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-QuickAction argument fails the cast.
        return EmojiClickListener.isEmojiAction((QuickAction) obj);
    }
}
