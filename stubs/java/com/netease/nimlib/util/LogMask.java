// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.util;

/** Hides a url in logs, keeping its scheme and host. */
public class LogMask {
    public static String maskUrl(String url) {
        if (url == null) {
            return null;
        }
        int start = url.indexOf("://");
        int path = url.indexOf('/', start < 0 ? 0 : start + 3);
        return path < 0 ? url : url.substring(0, path) + "/***";
    }
}
