/*
 * Small string helpers that choose a prefix by first letter, shorten counts with a suffix, and
 * URL-encode text with a fallback to the input.
 */
package com.calvodor.nayo.lib.util;

import android.text.TextUtils;

import app.base.ErrorLogger;
import app.bootstrap.TextPairHelper;

import java.net.URLEncoder;

import kotlin.collections.CollectionsKt;

public class StringUtils2 {
    /**
     * Prepends one of two prefixes to the text, chosen by its lower-cased first character.
     */
    public static String addPrefix(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        // Only the first character, lower-cased in the default locale, is checked against five
        // TextPairHelper strings.
        String firstChar = text.substring(0, 1).toLowerCase();
        if (CollectionsKt.listOf(new String[]{TextPairHelper.encodePair("", ""), TextPairHelper.encodePair("", ""),
                TextPairHelper.encodePair("", ""), TextPairHelper.encodePair("", ""),
                TextPairHelper.encodePair("", "")}).contains(firstChar)) {
            return TextPairHelper.encodePair("", "").concat(text);
        } else {
            return TextPairHelper.encodePair("", "").concat(text);
        }
    }

    public static String formatCount(int count) {
        // Integer division truncates, so 1999 becomes 1 plus one suffix and 25000 becomes 2 plus
        // the other, while negative counts stay plain digits.
        if (count < 1000) {
            return String.valueOf(count);
        } else if (count < 10000) {
            return count / 1000 + TextPairHelper.encodePair("", "");
        } else {
            return (count / 10000) + TextPairHelper.encodePair("", "");
        }
    }

    public static String urlEncode(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                return URLEncoder.encode(str, TextPairHelper.encodePair("", ""));
            } catch (Exception e) {
                ErrorLogger.logErrors("", "", "", "", e);
            }
        }
        // Empty input or an encoding failure returns the argument unchanged, even when it is null.
        return str;
    }
}
