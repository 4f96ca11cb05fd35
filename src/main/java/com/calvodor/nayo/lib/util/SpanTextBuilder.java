/*
 * Builds styled text in one MySpannableStringBuilder. Each append method adds its text at the end
 * and attaches spans over exactly that new range, then returns this so calls can be chained. Most
 * variants delegate to appendWithSpans, passing -1 or null for options they do not use. Null or
 * empty text adds nothing and attaches no span.
 */
package com.calvodor.nayo.lib.util;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.TypefaceSpan;

import androidx.annotation.ColorInt;

import span.DrawableSpan;

/**
 * 获取 MySpannableStringBuilder使用
 */
public class SpanTextBuilder {

    /**
     * Text inserted later at either edge of a range does not inherit its span, so the next
     * appended text is not styled by the previous one.
     */
    public static final int SPAN_FLAGS = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
    /**
     * getBuilder returns this same instance, so later appends also show up in a builder already
     * handed out.
     */
    public MySpannableStringBuilder builder = new MySpannableStringBuilder();

    public SpanTextBuilder append(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            builder.append(text);
        }
        return this;
    }

    public SpanTextBuilder appendSizeAndColor(CharSequence text, int textSize, @ColorInt int color) {
        // The int color is boxed, so a color span is always added; -1 leaves size and style out.
        return appendStyled(text, textSize, color, -1, null);
    }

    public SpanTextBuilder appendBlur(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            // Example: with a builder of length 5, appending "abc" gives the range 5..8.
            int current = builder.length();
            int end = current + text.length();
            builder.append(text);
            MaskFilterSpan span = new MaskFilterSpan(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
            // The blur has a radius of 10. INCLUSIVE_EXCLUSIVE lets text inserted at the start of
            // the range pick up the blur, but not text inserted at its end.
            builder.setSpan(span, current, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpanTextBuilder appendTypeface(CharSequence text, int textSize, Typeface typeface) {
        // The typeface only takes effect on API 28 and later (see appendWithSpans).
        return appendWithSpans(text, textSize, null, -1, typeface);
    }

    public SpanTextBuilder appendStyle(CharSequence text, int style) {
        return appendWithSpans(text, -1, null, style, null);
    }

    public MySpannableStringBuilder getBuilder() {
        return builder;
    }

    public SpanTextBuilder appendColor(CharSequence text, @ColorInt int color) {
        return appendStyled(text, -1, color, -1, null);
    }

    public SpanTextBuilder appendTextAppearance(CharSequence text, Context context, int textAppearanceResId, @ColorInt int color) {
        if (!TextUtils.isEmpty(text)) {
            int current = builder.length();
            int end = current + text.length();
            builder.append(text);
            // The appearance span and the color span both cover the same range.
            TextAppearanceSpan span = new TextAppearanceSpan(context, textAppearanceResId);
            builder.setSpan(span, current, end, SPAN_FLAGS);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            builder.setSpan(colorSpan, current, end, SPAN_FLAGS);
        }
        return this;
    }

    public SpanTextBuilder appendSize(CharSequence text, int textSize) {
        return appendWithSpans(text, textSize, null, -1, null);
    }

    public SpanTextBuilder appendSizeColorStyle(CharSequence text, int textSize, @ColorInt int color, int style) {
        return appendWithSpans(text, textSize, color, style, null);
    }

    public SpanTextBuilder appendStyled(CharSequence text, int textSize, @ColorInt int color, int style, Typeface typeface) {
        appendWithSpans(text, textSize, color, style, typeface);
        return this;
    }

    /**
     * A null color, a style outside NORMAL..BOLD_ITALIC, a text size of -1 or a null typeface
     * leaves the matching span out.
     */
    public final SpanTextBuilder appendWithSpans(CharSequence text, int textSize, Integer color, int style, Typeface typeface) {
        // A style of -1, or any value outside 0..3 (for example 5), adds no StyleSpan.
        if (!TextUtils.isEmpty(text)) {
            int current = builder.length();
            int end = current + text.length();
            builder.append(text);
            if (color != null) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                builder.setSpan(colorSpan, current, end, SPAN_FLAGS);
            }
            if (style != -1) {
                if (style >= Typeface.NORMAL && style <= Typeface.BOLD_ITALIC) {
                    StyleSpan styleSpan = new StyleSpan(style);
                    builder.setSpan(styleSpan, current, end, SPAN_FLAGS);
                }
            }
            if (textSize != -1) {
                // true means textSize is in dip, so 14 is scaled by screen density.
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize, true);
                builder.setSpan(sizeSpan, current, end, SPAN_FLAGS);
            }
            if (typeface != null) {
                // Below API 28 the typeface is silently left out and the other spans still apply.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    TypefaceSpan typefaceSpan = TypefaceSpanHelper.createTypefaceSpan(typeface);
                    builder.setSpan(typefaceSpan, current, end, SPAN_FLAGS);
                }
            }
        }
        return this;
    }

    public SpanTextBuilder appendDrawable(Drawable drawable, int border) {
        if (drawable != null) {
            // The hash code's digits act as placeholder characters, and the DrawableSpan drawn
            // over them shows the drawable instead. Their count depends on the hash, for example
            // nine characters for 123456789.
            String waterMarkText = String.valueOf(drawable.hashCode());

            int current = builder.length();
            builder.append(waterMarkText);

            int end = current + waterMarkText.length();
            DrawableSpan drawableSpan = new DrawableSpan(drawable, border, 0);
            builder.setSpan(drawableSpan, current, end, SPAN_FLAGS);
        }

        return this;
    }

}
