/*
 * Helpers for status bar and display cutout layout: a cached status bar height lookup, a luminance
 * test for choosing light or dark content over a color, and notch detection. On API 28 and later,
 * detection reads the window's display cutout. On older releases it dispatches on the device
 * manufacturer to one of four vendor-specific probes, each using reflection or a package-manager
 * feature query and returning false on failure.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.DisplayCutout;

public class NotchUtils {
    /**
     * Zero means not yet resolved, so a lookup that resolves to zero is not cached and repeats on
     * later calls.
     */
    public static int cachedStatusBarHeight = 0;

    public static void setNotchMode(Activity activity, int i, boolean z, boolean z2) {
    }

    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(1024, 1024);
    }

    public static int getStatusBarHeight(Context context) {
        int dimensionPixelSize;
        if (cachedStatusBarHeight != 0) {
            return cachedStatusBarHeight;
        }
        try {
            // Reads the framework's own status bar dimension by name. A missing resource gives 0,
            // and a thrown lookup returns a 20dp estimate without caching it.
            int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (identifier > 0) {
                dimensionPixelSize = context.getResources().getDimensionPixelSize(identifier);
            } else {
                dimensionPixelSize = 0;
            }
            cachedStatusBarHeight = dimensionPixelSize;
            return dimensionPixelSize;
        } catch (Exception e) {
            return ViewUtils.dp2px(context, 20.0f);
        }
    }

    public static boolean isLightColor(int i) {
        // Weighted luma, truncated and compared with 192: white gives 255 and counts as light,
        // while pure green (0,255,0) gives 149 and does not.
        return ((int) ((((double) Color.red(i)) * 0.299d) + (((double) Color.green(i)) * 0.587d) + (((double) Color.blue(i)) * 0.114d))) >= 192;
    }

    public static boolean hasNotch(Activity activity) {
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                // getRootWindowInsets is null until the decor view is attached, so an early call
                // throws here and the method falls through to false.
                DisplayCutout displayCutout = activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
                return displayCutout != null;
            } catch (Exception e) {
            }
        } else {
            String str = Build.MANUFACTURER;
            if (str != null && str.length() != 0) {
                if (str.equalsIgnoreCase("HUAWEI")) {
                    return hasHuaweiNotch(activity);
                }
                if (str.equalsIgnoreCase("xiaomi")) {
                    return hasXiaomiNotch(activity);
                }
                if (str.equalsIgnoreCase("oppo")) {
                    return hasOppoNotch(activity);
                }
                if (str.equalsIgnoreCase("vivo")) {
                    return hasVivoNotch(activity);
                }
            }
        }
        return false;
    }

    public static boolean hasXiaomiNotch(Activity activity) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            // Reads an integer system property through the hidden SystemProperties class by
            // reflection; only the value 1 counts as a notch.
            return ((Integer) cls.getMethod("getInt", new Class[]{String.class, Integer.TYPE}).invoke(cls, new Object[]{"ro.miui.notch", 1})).intValue() == 1;
        } catch (Exception exc) {
            exc.printStackTrace();
            return false;
        }
    }

    public static boolean hasHuaweiNotch(Activity activity) {
        try {
            // The vendor class is loaded through the activity's class loader and its static method
            // is invoked with no arguments; when the class is absent, control lands in the catch.
            Class<?> loadClass = activity.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            return ((Boolean) loadClass.getMethod("hasNotchInScreen", new Class[0]).invoke(loadClass, new Object[0])).booleanValue();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean hasVivoNotch(Activity activity) {
        try {
            Class<?> cls = Class.forName("android.util.FtFeature");
            return ((Boolean) cls.getMethod("isFeatureSupport", new Class[]{Integer.TYPE}).invoke(cls, new Object[]{32})).booleanValue();
        } catch (Exception exc) {
            exc.printStackTrace();
            return false;
        }
    }

    public static boolean hasOppoNotch(Activity activity) {
        try {
            return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
