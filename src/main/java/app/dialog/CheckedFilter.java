/*
 * Kotlin Function1 predicate that casts its argument to CheckableItem and returns that item's
 * checked state, boxed as a Boolean.
 */
package app.dialog;

import com.calvodor.nayo.lib.model.CheckableItem;

import kotlin.jvm.functions.Function1;

public final class CheckedFilter implements Function1 {
    public CheckedFilter() {
    }

    @Override
    public final Object invoke(Object item) {
        return ((CheckableItem) item).isChecked();
    }

    public CheckedFilter(int i) {
    }
}
