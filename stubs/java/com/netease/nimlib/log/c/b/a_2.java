// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.log.c.b;

import android.util.Log;

/** Garbled-name SDK logger: d(tag, message) writes a debug line. */
public class a_2 {
    public static void d(String tag, String message) {
        Log.d(tag, message == null ? "" : message);
    }
}
