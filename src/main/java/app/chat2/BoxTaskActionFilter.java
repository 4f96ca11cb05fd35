/*
 * Wraps ExtraPanelClickListener.isBoxTaskAction as a Kotlin Function1, so it can be passed as a
 * predicate over QuickAction items.
 */
package app.chat2;

import app.chat2.P2PChatFragment.ExtraPanelClickListener;

import com.calvodor.nayo.lib.model.QuickAction;

import kotlin.jvm.functions.Function1;

public final class BoxTaskActionFilter implements Function1 {
    public BoxTaskActionFilter() {
    }

    // The argument is not used.
    public BoxTaskActionFilter(int i) {
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a QuickAction fails the cast with ClassCastException.
        return ExtraPanelClickListener.isBoxTaskAction((QuickAction) obj);
    }
}
