/*
 * Formats and parses dates with a new SimpleDateFormat under Locale.ENGLISH for each call, and
 * parseDate applies a fixed pattern from TextPairHelper.
 */
package com.calvodor.nayo.lib.util;

import app.bootstrap.TextPairHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return sdf.format(date);
    }

    public static Date parseDate(String stringDate) {
        return parseDateWithFormat(stringDate, TextPairHelper.encodePair("", ""));
    }

    public static Date parseDateWithFormat(String stringDate, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        // Any parse failure, including null or non-matching input, is caught, so the method
        // returns null instead of throwing.
        Date time = null;
        try {
            time = sdf.parse(stringDate);
        } catch (Exception e) {
        }
        return time;
    }
}
