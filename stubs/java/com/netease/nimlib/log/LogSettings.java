// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.log;

/** Whether logs may show full message contents; off by default. */
public class LogSettings {
    private static boolean fullContent;

    public static boolean isFullContentEnabled() {
        return fullContent;
    }

    public static void setFullContentEnabled(boolean enabled) {
        fullContent = enabled;
    }
}
