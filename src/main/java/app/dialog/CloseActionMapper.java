/*
 * Kotlin one-argument function that casts its argument to TaskItem and returns
 * TaskGuideDialog.isInitialTask for it.
 */
package app.dialog;

import com.calvodor.nayo.model.TaskItem;

public final class CloseActionMapper implements kotlin.jvm.functions.Function1 {
    public CloseActionMapper() {}

    @Override
    public final Object invoke(Object obj) {
        // A non-TaskItem argument throws ClassCastException here.
        return TaskGuideDialog.isInitialTask((TaskItem) obj);
    }

    /**
     * The int argument is ignored.
     */
    public CloseActionMapper(int i) {}
}
