/*
 * A ReplacementSpan that measures its text plus one radius on each side and draws a rounded
 * rectangle of backgroundColor behind it. The text is then drawn in textColor, or in the paint's
 * own colour when none was given. The paint colour is restored afterwards, so text that follows is
 * not recoloured.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/** Draws its text on a rounded background of one colour (a count or price tag inside a line of text). */
public class RoundBackgroundSpan extends ReplacementSpan {
    private final int backgroundColor;
    /**
     * null comes from the two-argument constructor and means the text keeps the surrounding paint
     * colour.
     */
    private final Integer textColor;
    private final float radius;

    public RoundBackgroundSpan(int backgroundColor, float radius) {
        this.backgroundColor = backgroundColor;
        this.textColor = null;
        this.radius = radius;
    }

    public RoundBackgroundSpan(int backgroundColor, int textColor, float radius) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.radius = radius;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The radius also serves as horizontal padding: text 50 px wide with radius 8 takes 66 px.
        // fm is left unchanged, so the line height comes from the surrounding text.
        return Math.round(paint.measureText(text, start, end) + 2 * radius);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
            @NonNull Paint paint) {
        int oldColor = paint.getColor();
        float width = paint.measureText(text, start, end) + 2 * radius;
        paint.setColor(backgroundColor);
        // The box spans the full line height, from top to bottom.
        canvas.drawRoundRect(new RectF(x, top, x + width, bottom), radius, radius, paint);
        paint.setColor(textColor != null ? textColor : oldColor);
        // The text starts one radius in from the left edge of the box.
        canvas.drawText(text, start, end, x + radius, y, paint);
        paint.setColor(oldColor);
    }
}
