/*
 * Tracks open activities as a stack of weak references, so the stack itself never keeps an
 * activity alive; push appends, and the last element is treated as the top. Lookups scan from the
 * top down, and most of them first prune entries whose activity has been collected. The finish
 * methods remove matching entries and call finish() on the activity. One shared instance is
 * reached through getInstance, InstanceHolder or Holder, and the list stays null until the first
 * push, so before then every query returns null and every removal does nothing.
 */
package com.calvodor.nayo.lib.util;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.base.ErrorLogger;

import com.calvodor.nayo.lib.base.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {

    /**
     * Null until the first push, because none of the three constructors creates it.
     */
    public Stack<WeakReference<Activity>> activities;

    public ActivityStack() {
    }

    public ActivityStack(ConstructorMarker marker) {
    }

    public ActivityStack(int i) {
    }

    // Singleton
    public static final class InstanceHolder {
        /**
         * The JVM initialises this static field once, on first use of the holder class and under
         * its class-initialisation lock, so the shared instance needs no explicit synchronisation.
         */
        public static final ActivityStack instance = new ActivityStack(0);
    }

    /** The name most callers use for {@link InstanceHolder}. */
    public static final class Holder {
        /**
         * Both fields hold the same object as InstanceHolder.instance, so all three access paths
         * see one stack.
         */
        public static final ActivityStack INSTANCE = InstanceHolder.instance;
        public static final ActivityStack instance = InstanceHolder.instance;

        public static Activity getCurrentActivity() {
            return INSTANCE.getTopActivity();
        }
    }

    public static ActivityStack getInstance() {
        return InstanceHolder.instance;
    }

    @Nullable
    public Activity getTopActivity() {
        // Pruning first means a cleared entry at the end does not hide the live activity beneath
        // it; unlike getTopFragmentActivity, no finishing or destroyed check is made.
        removeDeadReferences();
        if (activities != null && !activities.isEmpty()) {
            return activities.lastElement().get();
        }
        return null;
    }

    @Nullable
    public Activity getTopFragmentActivity() {
        if (activities != null) {
            // Walks top-down without pruning, skipping cleared entries, activities that are
            // finishing or destroyed, and any that are not a FragmentActivity.
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.elementAt(i).get();
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    if (activity instanceof FragmentActivity) {
                        return activity;
                    }
                }
            }
        }
        return null;
    }

    @Nullable
    public Activity getTopBaseActivity() {
        removeDeadReferences();
        if (activities != null) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.elementAt(i).get();
                // A finishing activity still qualifies here; only destroyed ones are skipped.
                if (activity instanceof BaseActivity && !activity.isDestroyed()) {
                    return activity;
                }
            }
        }
        return null;
    }

    @Nullable
    public Activity findActivityByClass(Class<?> clazz) {
        removeDeadReferences();
        if (activities != null) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.elementAt(i).get();
                // Requires an exact class match, so an instance of a subclass of clazz is not
                // found, and the activity must also be a BaseActivity.
                if (activity instanceof BaseActivity && activity.getClass() == clazz) {
                    return activity;
                }
            }
        }
        return null;
    }

    @Nullable
    public <T> T findActivityOfType(Class<T> clazz) {
        removeDeadReferences();
        if (activities != null) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.elementAt(i).get();
                // Same exact-class rule as findActivityByClass; the unchecked cast to T holds
                // because the runtime class equals clazz.
                if (activity instanceof BaseActivity && activity.getClass() == clazz) {
                    return (T) activity;
                }
            }
        }
        return null;
    }

    public void removeDeadReferences() {
        if (activities != null) {
            // Removal goes through the iterator because removing through the Stack inside the loop
            // would throw ConcurrentModificationException.
            Iterator<WeakReference<Activity>> iterator = activities.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next().get();
                if (activity == null) {
                    iterator.remove();
                }
            }
        }
    }

    public void push(Activity activity) {
        if (activities == null) {
            activities = new Stack<>();
        }
        // Duplicates are not checked, so pushing the same activity twice gives two entries.
        activities.add(new WeakReference<>(activity));
    }

    public void removeActivity(Activity activity) {
        if (activity == null || activities == null) {
            return;
        }
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity next = iterator.next().get();
            if (next == null) {
                iterator.remove();
                continue;
            }
            // Compares by identity and keeps scanning, so every entry for this activity is
            // removed, and cleared entries met on the way are pruned too.
            if (next == activity) {
                iterator.remove();
            }
        }
    }

    public void finishActivity(Activity activity) {
        if (activity == null || activities == null) {
            return;
        }
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity next = iterator.next().get();
            if (next == null) {
                iterator.remove();
                continue;
            }
            if (next == activity) {
                iterator.remove();
            }
        }
        // finish() is called even when the activity was not in the stack.
        activity.finish();
    }

    public void finishActivitiesOf(Class<?> clazz) {
        if (activities == null) {
            return;
        }
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity next = iterator.next().get();
            if (next == null) {
                iterator.remove();
                continue;
            }
            // Exact class equality with no BaseActivity requirement; the entry is removed before
            // the activity is finished.
            if (next.getClass().equals(clazz)) {
                iterator.remove();
                next.finish();
            }
        }
    }

    public void finishTop() {
        Activity top = getTopActivity();
        if (top != null) {
            // getTopActivity has already pruned, and finishActivity then removes every entry for
            // that activity before finishing it.
            finishActivity(top);
        }
    }

    public void finishAll() {
        if (activities == null) {
            return;
        }
        for (WeakReference<Activity> activityRef : activities) {
            Activity activity = activityRef.get();
            if (activity != null) {
                activity.finish();
            }
        }
        // Clearing after the loop instead of removing inside it avoids the
        // ConcurrentModificationException a for-each would throw on a changed Stack.
        activities.clear();
    }

    public void exitApp() {
        try {
            // Activities get finish() before the process ends; any exception raised on the way
            // goes to ErrorLogger.
            finishAll();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception error) {
            ErrorLogger.logErrors("", "", "", "", error);
        }
    }
}
