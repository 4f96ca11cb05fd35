package com.calvodor.nayo.utils;

import android.app.Activity;

import androidx.core.view.WindowCompat;

/** Window set-up of full-screen pages. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** Lays the page out behind the system bars; the page pads itself from the insets. */
    public static void applyLayoutFlags(Activity activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }
}
