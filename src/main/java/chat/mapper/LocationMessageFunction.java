/*
 * Wraps ChatNormalLocationViewHolder.mapQuickAction as a Function1, so that mapping can be passed
 * where a one-argument function is expected.
 */
package chat.mapper;

import com.calvodor.nayo.im.viewholder.ChatNormalLocationViewHolder;
import com.calvodor.nayo.lib.model.QuickAction;

import functions.Function1;

public final class LocationMessageFunction implements Function1 {
    public LocationMessageFunction() {
    }

    @Override
    public final Object invoke(Object quickAction) {
        // An argument that is not a QuickAction fails the cast.
        return ChatNormalLocationViewHolder.mapQuickAction((QuickAction) quickAction);
    }

    public LocationMessageFunction(int i) {
    }
}
