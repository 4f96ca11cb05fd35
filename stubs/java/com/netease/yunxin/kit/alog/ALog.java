// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.alog;

import android.util.Log;

public class ALog {
    public static void d(String module, String tag, String message) {
        Log.d(module + "-" + tag, message == null ? "" : message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message == null ? "" : message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message == null ? "" : message);
    }
}
