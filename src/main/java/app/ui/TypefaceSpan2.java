/*
 * Metric-affecting span that swaps in its typeface for both drawing and measuring, so text is laid
 * out with the same font it is drawn in.
 */
package app.ui;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.Keep;

/**
 * 用于修改span效果的类
 * 现应用于修改字体效果
 */
@Keep
public class TypefaceSpan2 extends MetricAffectingSpan {
    private final Typeface typeface;

    public TypefaceSpan2(Typeface typeface) {
        this.typeface = typeface;
    }

    private void apply(TextPaint paint) {
        // A null font leaves the paint untouched; otherwise the paint's current style, or 0
        // (normal) without a typeface, is kept on the span's font.
        if(typeface == null)return;
        Typeface old = paint.getTypeface();
        int oldStyle = old != null ? old.getStyle() : 0;

        paint.setTypeface(Typeface.create(typeface, oldStyle));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        apply(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

}
