/*
 * Wraps a Typeface in a TypefaceSpan, using the constructor that exists from API 28.
 */
package com.calvodor.nayo.lib.util;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public final class TypefaceSpanHelper {

    public static TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
