/*
 * An image span that ignores the baseline and draws its drawable centred vertically between the
 * line's top and bottom.
 */
package emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** An image span drawn centred on the text line. */
public class AlignedImageSpan extends ImageSpan {

    public AlignedImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The offset uses the drawable's bounds, so those bounds must be set before the span is
        // drawn.
        Drawable d = getDrawable();
        // The translation is saved and restored, so it does not shift text drawn later on the same
        // canvas.
        canvas.save();
        // The drawable's top edge is placed half the spare height below the line top. For example,
        // top 0, bottom 40 and height 24 give (40 - 24) / 2 = 8.
        canvas.translate(x, top + (bottom - top - d.getBounds().height()) / 2f);
        d.draw(canvas);
        canvas.restore();
    }
}
