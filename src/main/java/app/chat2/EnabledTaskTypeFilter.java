/*
 * Wraps BoxTaskCallback.isEnabledTaskType as a Kotlin Function1; BoxTaskCallback passes it to
 * CollectionsKt.any.
 */
package app.chat2;

import com.calvodor.nayo.lib.model.QuickAction;

import kotlin.jvm.functions.Function1;

public final class EnabledTaskTypeFilter implements Function1 {
    public EnabledTaskTypeFilter() {
    }

    // The argument is not used.
    public EnabledTaskTypeFilter(int i) {
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-QuickAction argument fails the cast.
        return BoxTaskCallback.isEnabledTaskType((QuickAction) obj);
    }
}
