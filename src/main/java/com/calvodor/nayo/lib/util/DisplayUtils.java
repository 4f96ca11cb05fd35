/*
 * Reads screen size and density from the context's DisplayMetrics and converts between dp, sp and
 * pixels.
 */
package com.calvodor.nayo.lib.util;

import android.content.Context;

public final class DisplayUtils {

    /**
     * 获取屏幕宽(px)
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高(px)
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕密度
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static int pxToDp(Context context, float px) {
        // Adding 0.5 before the int cast rounds positive values to nearest: 100 px at density 3
        // gives 33.33 + 0.5, truncated to 33.
        return (int) (px / getDensity(context) + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px; negative inputs round differently
        // because the cast truncates toward zero.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        // scaledDensity includes the user's font-size setting, so the same number of sp can give
        // more pixels than dpToPx.
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * fontScale + 0.5f);
    }
}
