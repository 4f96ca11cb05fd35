// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public enum NetworkType { NETWORK_WIFI, NETWORK_5G, NETWORK_4G, NETWORK_3G, NETWORK_2G, NETWORK_ETHERNET, NETWORK_VPN, NETWORK_UNKNOWN, NETWORK_NO }

    private static NetworkInfo active() {
        Context context = XKitUtils.getApplicationContext();
        if (context == null) return null;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** Connected, or unknown because the kit is not set up yet. */
    public static boolean isConnected() {
        if (XKitUtils.getApplicationContext() == null) return true;
        NetworkInfo info = active();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isConnected();
    }

    public static NetworkType getNetworkType() {
        NetworkInfo info = active();
        if (info == null || !info.isConnected()) return NetworkType.NETWORK_NO;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI: return NetworkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_ETHERNET: return NetworkType.NETWORK_ETHERNET;
            case ConnectivityManager.TYPE_MOBILE: return NetworkType.NETWORK_4G;
            default: return NetworkType.NETWORK_UNKNOWN;
        }
    }
}
