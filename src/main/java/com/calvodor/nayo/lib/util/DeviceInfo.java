/*
 * Reports screen size, density and device model, and produces a device identifier that is kept
 * across calls. Pixel sizes come from the default display of the application's WindowManager, and
 * dp sizes divide them by densityDpi/160. The identifier is cached in a volatile static field. On
 * first request it is loaded from DiskData. If nothing is stored, it is built from a hash of the
 * Android ID, or from a random UUID, and written back to DiskData.
 */
package com.calvodor.nayo.lib.util;

import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import app.bootstrap.TextPairHelper;

import java.util.UUID;

public class DeviceInfo {

    /**
     * Cache shared by every caller. It is volatile so the double-checked lock in resolveUniqueId
     * sees a value written by another thread.
     */
    public static volatile String sUniqueId;

    public static int getDensityDpi() {
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    public static String getDeviceModel() {

        String model = Build.MODEL;
        if (model != null) {
            // replaceAll treats the helper's string as a regex, so every match is removed after
            // trimming. A null model becomes an empty string, never null.
            model = model.trim().replaceAll(TextPairHelper.encodePair("", ""), "");
        } else {
            model = "";
        }
        return model;
    }

    public static int getScreenWidth() {
        int width;
        // getRealSize gives the full display size, not the area left after system bars. A missing
        // WindowManager yields -1.
        WindowManager wm = (WindowManager) AppUtils2.application.getSystemService(TextPairHelper.encodePair("", ""));

        if (wm != null) {

            Point point = new Point();
            Display display = wm.getDefaultDisplay();
            display.getRealSize(point);
            width = point.x;
        } else {

            width = -1;
        }
        return width;
    }

    public static int getScreenHeight() {
        int height;
        WindowManager wm = (WindowManager) AppUtils2.application.getSystemService(TextPairHelper.encodePair("", ""));
        if (wm == null) {
            height = -1;
        } else {

            Point point = new Point();
            Display display = wm.getDefaultDisplay();
            display.getRealSize(point);
            height = point.y;
        }
        return height;
    }

    public static int getScreenWidthDp() {
        float dpi = getDensityDpi();
        // Example: densityDpi 480 gives a scale of 3.0, so a width of 1080 px becomes 360 dp.
        float densityDpi = dpi / 160.0f;
        float dpW = getScreenWidth();

        dpW = dpW / densityDpi;
        return (int) Math.round(dpW);
    }

    public static int getScreenHeightDp() {
        float dpi = getDensityDpi();
        float densityDpi = dpi / 160.0f;
        float dpH = getScreenHeight();

        dpH = dpH / densityDpi;
        return (int) Math.round(dpH);
    }

    public static String saveUniqueId(String uuidModifier, String androidId) {
        // The cache is set first and the same value is persisted, so a later resolveUniqueId call
        // can read it back from DiskData.
        sUniqueId = buildUniqueId(uuidModifier, androidId);

        DiskData.getInstance(TextPairHelper.encodePair("", ""), 2)
                .putString(TextPairHelper.encodePair("", ""), sUniqueId);
        return sUniqueId;
    }

    /**
     * With flag true the lookup order is cache, then DiskData, then a new id. A new id generated
     * under the lock is cached by saveUniqueId, so waiting threads see it. With flag false a new
     * id is always built and overwrites the stored one.
     */
    public static String resolveUniqueId(String uuidModifier, boolean flag) {
        if (flag) {
            if (sUniqueId == null) {
                synchronized (DeviceInfo.class) {
                    if (sUniqueId == null) {
                        final String id = DiskData.getInstance(TextPairHelper.encodePair("", ""), 2).getString(TextPairHelper.encodePair("", ""), null);
                        if (id != null) {
                            sUniqueId = id;
                        } else {
                            return generateFallbackId(uuidModifier);
                        }

                    }
                }
            }
            return sUniqueId;
        } else {
            return generateFallbackId(uuidModifier);
        }
    }

    public static String generateFallbackId(String uuidModifier) {
        try {

            // A failure while reading the Android ID falls through to the random path. The
            // appended digit records the source: "2" for the Android ID, "9" for a random UUID.
            final String androidId = readAndroidId();
            if (!TextUtils.isEmpty(androidId)) {
                return saveUniqueId(uuidModifier + "2", androidId);
            }
        } catch (final Exception e) {
            // fall through
        }

        // Without an Android ID, a random UUID is used instead
        return saveUniqueId(uuidModifier + "9", "");

    }

    public static String buildUniqueId(String prefix, String androidId) {

        // An empty Android ID gives a random UUID, different on each call. Otherwise
        // nameUUIDFromBytes gives the same UUID for the same Android ID. The prefix is prepended
        // after the helper's pattern is stripped. androidId must not be null, which readAndroidId
        // guarantees.
        String s = androidId.equals("") ? new StringBuilder(prefix).append(UUID.randomUUID().toString().replace(TextPairHelper.encodePair("", ""), "")).toString()
                : new StringBuilder(prefix).append(UUID.nameUUIDFromBytes(androidId.getBytes()).toString().replace(TextPairHelper.encodePair("", ""), "")).toString();
        return s;
    }

    public static String getUniqueId() {
        // The empty modifier leaves only the source digit as prefix.
        return resolveUniqueId("", true);
    }

    public static String readAndroidId() {
        String androidId = Settings.Secure.getString(AppUtils2.application.getContentResolver(), TextPairHelper.encodePair("", ""));
        // One specific reported value is treated like a missing ID. Together with the null check,
        // the result is never null.
        if (TextPairHelper.encodePair("", "").equals(androidId)) {
            androidId = "";
        }
        if (androidId == null) {
            androidId = "";
        }
        return androidId;
    }
}
