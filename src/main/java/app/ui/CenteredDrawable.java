/*
 * Wraps another drawable and draws it shifted vertically by half its own height minus half the
 * canvas height. Its intrinsic width and height are taken from the wrapped drawable, so layout
 * sizes this wrapper like the inner one.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public class CenteredDrawable extends Drawable {
    public final Drawable drawable;

    public CenteredDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void draw(Canvas canvas) {
        // Example: canvas height 100 and intrinsic height 40 give toppad 50 and a shift of -50 +
        // 20 = -30, so the drawable is drawn 30 pixels higher.
        int toppad = canvas.getHeight() / 2;
        int layoutVerticalCenter = -toppad + (drawable.getIntrinsicHeight() / 2);
        // Saving and restoring keeps the translation from affecting whatever is drawn on this
        // canvas afterwards.
        canvas.save();
        canvas.translate(0, layoutVerticalCenter);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }
}
