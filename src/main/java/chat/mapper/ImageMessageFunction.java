/*
 * Wraps ChatNormalImageViewHolder.mapQuickAction as a Function1, so that mapping can be passed
 * where a one-argument function is expected.
 */
package chat.mapper;

import com.calvodor.nayo.im.viewholder.ChatNormalImageViewHolder;
import com.calvodor.nayo.lib.model.QuickAction;

import functions.Function1;

public final class ImageMessageFunction implements Function1 {
    public ImageMessageFunction() {
    }

    @Override
    public final Object invoke(Object quickAction) {
        // An argument that is not a QuickAction fails the cast.
        return ChatNormalImageViewHolder.mapQuickAction((QuickAction) quickAction);
    }

    public ImageMessageFunction(int i) {
    }
}
