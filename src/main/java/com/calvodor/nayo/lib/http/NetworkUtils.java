/*
 * Reports whether the active network is connected, using the application context held by
 * AppUtils2; isConnected is another name for the same check.
 */
package com.calvodor.nayo.lib.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calvodor.nayo.lib.util.AppUtils2;

/** Whether the device has a connected network (read from the ConnectivityManager). */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable() {
        // Before the application is set, this answers false instead of throwing.
        if (AppUtils2.application == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) AppUtils2.application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected() {
        return isNetworkAvailable();
    }
}
