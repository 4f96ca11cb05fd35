/*
 * The span's width is the drawable's bounds width plus twice the border, and the drawable is
 * placed vertically midway between the line's top and bottom.
 */
package span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/** Draws a drawable in place of text, with [border] pixels of space on each side, centred on the line. */
public class DrawableSpan extends ReplacementSpan {
    private final Drawable drawable;
    private final int border;

    public DrawableSpan(Drawable drawable, int border, int unused) {
        this.drawable = drawable;
        this.border = border;
        // A drawable with empty bounds would draw nothing, so it gets its intrinsic size; bounds
        // already set are kept.
        if (drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The font metrics are left unchanged, so the line keeps the text's height.
        return drawable.getBounds().width() + border * 2;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        canvas.save();
        // Example: top 0, bottom 40 and a drawable 24 high give dy = 0 + (40 - 24) / 2 = 8.
        float dy = top + (bottom - top - drawable.getBounds().height()) / 2f;
        canvas.translate(x + border, dy);
        drawable.draw(canvas);
        canvas.restore();
    }
}
