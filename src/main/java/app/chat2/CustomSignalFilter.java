/*
 * Wraps P2PChatFragment.isCustomSignal as a Kotlin Function1 predicate over QuickAction items.
 */
package app.chat2;

import com.calvodor.nayo.lib.model.QuickAction;

import kotlin.jvm.functions.Function1;

public final class CustomSignalFilter implements Function1 {
    public CustomSignalFilter() {
    }

    // The argument is not used.
    public CustomSignalFilter(int i) {
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-QuickAction argument fails the cast.
        return P2PChatFragment.isCustomSignal((QuickAction) obj);
    }
}
