/*
 * Resolves the name of the current or a given Android process and caches the current one.
 * getProcessName looks it up once through readProcessName, which asks ActivityManager first and
 * falls back to /proc/<pid>/cmdline; isMainProcess compares that name with the package name.
 */
package com.tencent.matrix.backtrace;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

public class ProcessUtils {

    /**
     * Filled on the first getProcessName call; an empty result is cached too, because only null
     * triggers a read.
     */
    public static String cachedProcessName;

    public static boolean isMainProcess(Context context) {
        String cur = ProcessUtils.getProcessName(context);
        // A secondary process such as "pkg:remote" does not match, so it is not treated as main.
        return context.getPackageName().equalsIgnoreCase(cur);
    }

    public static synchronized String getProcessName(Context context) {
        if (cachedProcessName == null) {
            cachedProcessName = readProcessName(context, android.os.Process.myPid());
        }
        return cachedProcessName;
    }

    public static String readProcessName(Context context, int pid) {
        if (context == null || pid <= 0) {
            return "";
        }

        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> procInfo = am.getRunningAppProcesses();
            if (procInfo != null) {
                for (ActivityManager.RunningAppProcessInfo info : procInfo) {
                    if (info.pid == pid) {
                        // Null or empty names are skipped so the /proc fallback still runs.
                        if (info.processName != null && !info.processName.equals("")) {
                            return info.processName;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }

        // Fall back to /proc/<pid>/cmdline
        InputStream in = null;
        try {
            String fn = "/proc/" + pid + "/cmdline";
            in = new BufferedInputStream(new FileInputStream(fn));
            // Only one read of at most 128 bytes is used, so longer names are cut short.
            byte[] buf = new byte[128];
            int len = in.read(buf);
            if (len > 0) {
                int i;
                for (i = 0; i < len; i++) {
                    // Stops at the first zero byte, which ends the first cmdline argument, or at a
                    // non-ASCII byte, which a signed byte holds as negative.
                    if (buf[i] > 128 || buf[i] <= 0) {
                        break;
                    }
                }
                String name = new String(buf, 0, i);
                return name;
            }
        } catch (Exception e) {

        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ex) {
            }
        }
        return "";
    }
}
