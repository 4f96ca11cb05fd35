/*
 * Wraps P2PChatFragment.isVideoMessage as a Kotlin Function1 predicate over QuickAction items.
 */
package app.chat2;

import com.calvodor.nayo.lib.model.QuickAction;

import kotlin.jvm.functions.Function1;

public final class VideoMessageFilter implements Function1 {
    public VideoMessageFilter() {
    }

    // The argument is not used.
    public VideoMessageFilter(int i) {
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-QuickAction argument fails the cast.
        return P2PChatFragment.isVideoMessage((QuickAction) obj);
    }
}
