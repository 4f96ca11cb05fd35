/*
 * Forwards every completed Google Play services Task to ChatNavigator.handleTask. It holds no
 * fields, and the int passed to the second constructor is ignored.
 */
package com.calvodor.nayo.utils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener implements OnCompleteListener {

    public TaskCompleteListener() {
    }

    @Override
    public final void onComplete(Task task) {
        ChatNavigator.handleTask(task);
    }

    public TaskCompleteListener(int i) {
    }
}
