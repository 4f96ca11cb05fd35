// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.corekit.im.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class IMKitUtils {
    /** True in the app's own process (or when no process list is to be had). */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) return true;
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) return context.getPackageName().equals(info.processName);
        }
        return true;
    }
}
