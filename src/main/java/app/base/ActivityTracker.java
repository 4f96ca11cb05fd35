/*
 * Counts how many activities are between onActivityStarted and onActivityStopped, keeps
 * ActivityStack in step with activity creation and destruction, and reports each resume and pause
 * to the Adjust SDK. Registered as application lifecycle callbacks, it gets one call per activity
 * event, and all activities share the single counter, which other code can read or overwrite
 * through the getter and setter.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.calvodor.nayo.lib.util.ActivityStack;

import app.bootstrap.TextPairHelper;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Number of started activities not yet stopped; public, so code outside the callbacks can
     * change it.
     */
    public int activityCount;
    public final String className;


    public ActivityTracker() {
        className = getClass().getSimpleName();
        activityCount = 0;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        activity.getComponentName().getClassName();
        TextPairHelper.encodePair("", "");
        // Clamped at zero: with the count at 0 (for example after setActivityCount(0)), a stop
        // gives -1, which is reset to 0.
        activityCount--;
        if (activityCount < 0) {
            activityCount = 0;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        activity.getComponentName().getClassName();
        TextPairHelper.encodePair("", "");
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        activity.getComponentName().getClassName();
        TextPairHelper.encodePair("", "");
        activityCount++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        activity.getComponentName().getClassName();
        TextPairHelper.encodePair("", "");
        // Paired with Adjust.onPause in onActivityPaused, so every resume of any activity is
        // reported.
        Adjust.onResume();
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        activity.getComponentName().getClassName();
        TextPairHelper.encodePair("", "");
        Adjust.onPause();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Each created activity is pushed here and taken off again in onActivityDestroyed.
        ActivityStack.Holder.INSTANCE.push(activity);
        activity.getComponentName().getClassName();
        TextPairHelper.encodePair("", "");
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activity.getComponentName().getClassName();
        TextPairHelper.encodePair("", "");
        ActivityStack.Holder.INSTANCE.removeActivity(activity);
    }

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }
}
