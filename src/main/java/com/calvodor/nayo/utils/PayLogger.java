package com.calvodor.nayo.utils;

import android.util.Log;

/** Trace of the location and payment steps (event, detail and two values) in the device log. */
public final class PayLogger {
    private static final String TAG = PayLogger.class.getSimpleName();

    private PayLogger() {
    }

    public static void log(String event, Object detail, String value1, String value2) {
        Log.d(TAG, event + ' ' + detail + ' ' + value1 + ' ' + value2);
    }
}
