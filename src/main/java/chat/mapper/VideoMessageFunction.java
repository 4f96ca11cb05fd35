/*
 * Wraps ChatNormalVideoViewHolder.mapQuickAction as a Function1, so that mapping can be passed
 * where a one-argument function is expected.
 */
package chat.mapper;

import com.calvodor.nayo.im.viewholder.ChatNormalVideoViewHolder;
import com.calvodor.nayo.lib.model.QuickAction;

import functions.Function1;

public final class VideoMessageFunction implements Function1 {
    public VideoMessageFunction() {
    }

    @Override
    public final Object invoke(Object quickAction) {
        // An argument that is not a QuickAction fails the cast.
        return ChatNormalVideoViewHolder.mapQuickAction((QuickAction) quickAction);
    }

    public VideoMessageFunction(int i) {
    }
}
