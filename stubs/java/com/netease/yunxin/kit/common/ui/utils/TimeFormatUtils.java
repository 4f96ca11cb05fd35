// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.common.ui.utils;

import android.content.Context;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeFormatUtils {
    /** Today: HH:mm; this year: MM-dd HH:mm; else yyyy-MM-dd HH:mm. */
    public static String formatMillisecond(Context context, long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) pattern = "yyyy-MM-dd HH:mm";
        else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) pattern = "MM-dd HH:mm";
        else pattern = "HH:mm";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
