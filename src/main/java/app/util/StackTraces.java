/*
 * Static diagnostics helpers that read a thread's priority and nice value from its /proc stat
 * file, turn stack traces into text and format timestamps. stackTraceToString and
 * getCurrentStackTrace go through formatStackTraceLimited, which drops frames at both ends of the
 * trace. The other trace methods print every frame. No state is kept between calls.
 */
package app.util;

import android.os.Looper;

import com.tencent.matrix.util.DeviceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StackTraces {
    public static int[] getThreadStat(int tid) {
        // %s on an int gives its decimal form, so tid 1234 reads /proc/1234/stat.
        String filePath = String.format("/proc/%s/stat", tid);
        int priority = Integer.MIN_VALUE;
        int nice = Integer.MAX_VALUE;
        try {
            String content = DeviceUtil.getStringFromFile(filePath).trim();
            String[] thread_stat = content.split(" ");
            // Lines with fewer than 19 fields return the sentinels Integer.MIN_VALUE and
            // Integer.MAX_VALUE.
            if (thread_stat.length >= 19) {
                // zero-based fields 17 and 18 of the stat line: priority and nice value
                priority = Integer.parseInt(thread_stat[17].trim());
                nice = Integer.parseInt(thread_stat[18].trim());
            }
        } catch (Exception e) {
            // If field 17 parsed but field 18 failed, the parsed priority is still returned, and
            // nice falls back to Integer.MAX_VALUE.
            return new int[]{priority, Integer.MAX_VALUE};
        }
        return new int[]{priority, nice};
    }

    public static String stackTraceToString(StackTraceElement[] trace) {
        // A limit of -1 means no cap on frames; the first three and last three frames are still
        // dropped.
        return formatStackTraceLimited(trace, "", -1);
    }

    public static String getMainThreadStackTrace() {
        StringBuilder builder = new StringBuilder();
        // Captures the main looper's thread stack from whatever thread calls this, keeping every
        // frame.
        StackTraceElement[] stacks = Looper.getMainLooper().getThread().getStackTrace();
        for (StackTraceElement el : stacks) {
            builder.append(el.toString()).append("\n");
        }
        return builder.toString();
    }

    public static String getCurrentStackTrace() {
        // Index 0 of a new Throwable's trace is this method, so the three skipped leading frames
        // start here.
        StackTraceElement[] stack = new Throwable().getStackTrace();
        return stackTraceToString(stack);
    }

    public static String formatStackTrace(StackTraceElement[] trace, String prefix) {
        // Traces of fewer than 3 frames give an empty string. Otherwise every frame is printed as
        // prefix, "at Class:method(line)", after a leading space and newline.
        if (trace == null || trace.length < 3) {
            return "";
        }
        StringBuilder result = new StringBuilder(" \n");
        for (int i = 0; i < trace.length; i++) {
            result.append(prefix).append("at ").append(trace[i]
                    .getClassName()).append(":").append(trace[i].getMethodName()).append("(" +
                    trace[i].getLineNumber()
                    + ")").append("\n");
        }
        return result.toString();
    }

    public static boolean isEmpty(String content) {
        // Whitespace-only strings count as non-empty.
        return content == null || content.equals("");
    }


    public static String formatStackTraceLimited(StackTraceElement[] trace,
                                                 String prefix, int limit) {
        if (trace == null || trace.length < 3) {
            return "";
        }
        // The limit caps the index i, not the number of lines, so limit 5 prints only indices 3
        // and 4.
        int tmpLimit = (limit >= 0 ? limit : Integer.MAX_VALUE);
        StringBuilder result = new StringBuilder(" \n");
        // A 10-frame trace with no limit prints indices 3 to 6. Traces of 3 to 6 frames yield only
        // the " \n" header.
        for (int i = 3; i < trace.length - 3 && i < tmpLimit; i++) {
            result.append(prefix).append("at ").append(trace[i]
                    .getClassName()).append(":").append(trace[i].getMethodName()).append("(" +
                    trace[i].getLineNumber()
                    + ")").append("\n");
        }
        return result.toString();
    }

    public static String elementsToString(StackTraceElement[] elements) {
        StringBuilder builder = new StringBuilder();
        // A null array throws NullPointerException in the for-each loop.
        for (StackTraceElement el : elements) {
            builder.append(el.toString()).append("\n");
        }
        return builder.toString();
    }


    public static String formatTime(long time) {
        // A new formatter on each call avoids sharing SimpleDateFormat, which is not thread-safe.
        // time is epoch milliseconds, shown in the default time zone with a two-digit year.
        SimpleDateFormat format = new SimpleDateFormat("[yy-MM-dd HH:mm:ss]");
        return format.format(new Date(time));
    }

    public static String getCurrentThreadStackTrace() {
        StringBuilder builder = new StringBuilder();
        // Unlike getCurrentStackTrace, nothing is skipped, so the top frames can include
        // getStackTrace and this method.
        StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
        for (StackTraceElement el : stacks) {
            builder.append(el.toString()).append("\n");
        }
        return builder.toString();
    }
}
