/*
 * Converts strings into booleans, numbers and colors without throwing. Each parser returns a
 * caller-supplied default when the input is empty or does not parse; the one-argument forms
 * default to false or -1. The class also URL-encodes text, tests doubles for being whole and
 * formats doubles with a DecimalFormat pattern; formatParsedDouble chains parseDouble into
 * formatDouble.
 */
package com.calvodor.nayo.lib.util;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;

import app.base.ErrorLogger;
import decoding.StringLookup;

import java.net.URLEncoder;
import java.text.DecimalFormat;

public class ParseUtils {

    public static boolean parseBoolean(String boolStr) {
        return parseBoolean(boolStr,false);
    }

    public static boolean parseBoolean(String boolStr, boolean defaultValue) {
        // Only "true" or "false", in any case, are accepted; "yes", "1", " true" and null all
        // return the default.
        if (!"true".equalsIgnoreCase(boolStr) && !"false".equalsIgnoreCase(boolStr)) return defaultValue;
        try {
            return Boolean.parseBoolean(boolStr);
        }
        catch (Exception e) {
            ErrorLogger.logErrors("","","","",e);
            return defaultValue;
        }
    }

    public static int parseInt(String intStr) {
        // A parsed "-1" and a failed parse both return -1 here.
        return parseInt(intStr, -1);
    }

    public static int parseInt(String intStr, int defaultValue) {
        // Null or empty gives the default; text such as " 5" or "5.0" reaches Integer.parseInt,
        // fails and also gives the default.
        if (TextUtils.isEmpty(intStr)) return defaultValue;
        try {
            return Integer.parseInt(intStr);
        } catch (NumberFormatException e) {
            StringLookup.encodePair("","");
            StringLookup.encodePair("","");
            e.toString();
        }
        return defaultValue;
    }

    public static float parseFloat(String floatStr) {
        return parseFloat(floatStr, -1f);
    }

    public static float parseFloat(String floatStr, float defaultValue) {
        if(TextUtils.isEmpty(floatStr)) return defaultValue;
        try {
            // Unlike Integer.parseInt, Float.parseFloat ignores surrounding whitespace and accepts
            // forms such as "1e3" and "NaN".
            return Float.parseFloat(floatStr);
        } catch (NumberFormatException e) {
            StringLookup.encodePair("","");
            StringLookup.encodePair("","");
            e.toString();
        }
        return defaultValue;
    }

    public static double parseDouble(String doubleStr) {
        return parseDouble(doubleStr, -1.0d);
    }

    public static double parseDouble(String doubleStr, double defaultValue) {
        if(TextUtils.isEmpty(doubleStr)) return defaultValue;
        try {
            return Double.parseDouble(doubleStr);
        } catch (NumberFormatException e) {
            StringLookup.encodePair("","");
            StringLookup.encodePair("","");
            e.toString();
        }
        return defaultValue;
    }

    public static long parseLong(String longStr) {
        return parseLong(longStr, -1);
    }

    public static long parseLong(String longStr, long defaultValue) {
        if(TextUtils.isEmpty(longStr)) return defaultValue;
        try {
            return Long.parseLong(longStr);
        } catch (NumberFormatException e) {
            StringLookup.encodePair("","");
            StringLookup.encodePair("","");
            e.toString();
        }
        return defaultValue;
    }

    @ColorInt
    public static int parseColor(String colorStr, @ColorInt int defaultColor) {
        if(TextUtils.isEmpty(colorStr)) return defaultColor;
        try {
            // Color.parseColor takes #RRGGBB, #AARRGGBB or a known color name and throws
            // otherwise, which leads to the default.
            return Color.parseColor(colorStr);
        } catch(Exception e) {
            ErrorLogger.logErrors("","","","",e);
        }
        return defaultColor;
    }

    public static String urlEncode(String content) {
        if(TextUtils.isEmpty(content)) return content;
        try {
            return URLEncoder.encode(content, StringLookup.encodePair("",""));
        } catch (Exception e) {
            ErrorLogger.logErrors("","","","",e);
        }
        return content;
    }

    public static boolean isWhole(double val) {
        if(val == 0) return true;
        // The difference from the floor is the fractional part: 3.0 gives 0 and true, 2.5 gives
        // 0.5 and false, and -2.5 also gives 0.5 since floor(-2.5) is -3. A value just below an
        // integer, like 2.9999999999, leaves a difference near 1 and returns false.
        double difference = val - Math.floor(val);
        return difference < .0000000001;
    }

    public static String formatDouble(double val) {
        DecimalFormat df = new DecimalFormat(StringLookup.encodePair("",""));
        return df.format(val);
    }
    public static String formatParsedDouble(String valStr) {
        // An unparsable string becomes -1.0 before formatting, so it prints as that number.
        return formatDouble(parseDouble(valStr));
    }
}
