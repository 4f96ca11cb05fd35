/*
 * Returns the system bar insets for a window, adding the gesture insets below API 30 when neither
 * a navigation bar nor a caption bar is visible.
 */
package com.calvodor.nayo.utils;

import android.os.Build;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsUtils {
    public static Insets getSystemBarInsets(WindowInsetsCompat windowInsets) {
        if (Build.VERSION.SDK_INT >= 30) {
            return windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        } else {
            boolean hasCaptionBar = windowInsets.isVisible(WindowInsetsCompat.Type.captionBar());
            if (windowInsets.isVisible(WindowInsetsCompat.Type.navigationBars()) || hasCaptionBar) {
                return windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            } else {
                // With no visible navigation or caption bar, the gesture type is added to the
                // mask, so the returned insets also cover the system gesture areas.
                return windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.systemGestures());
            }
        }
    }
}
