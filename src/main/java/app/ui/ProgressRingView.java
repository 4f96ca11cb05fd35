/*
 * A white ring stroke, 3 dp wide, drawn clockwise from the top, whose arc covers the share
 * progress of the circle. animateFromProgress runs progress linearly from the given share down to
 * 0 over the duration and redraws on each frame. Starting again or detaching cancels the running
 * animation.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring that runs down from a given share to nothing, e.g. the combo count-down of a gift.
 */
public class ProgressRingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * The share of the full circle: 1 is a closed ring and 0 draws nothing. It starts at 0, so
     * nothing shows before the first animation.
     */
    private float progress;
    private ValueAnimator animator;

    public ProgressRingView(Context context) {
        this(context, null);
    }

    public ProgressRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public void animateFromProgress(float from, int duration) {
        // Cancelling first keeps two animators from writing progress at the same time.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(from, 0f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        // Insetting by half the stroke keeps the stroke inside the view: a 3 px stroke on a 60 px
        // view gives an oval from 1.5 to 58.5.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // -90 degrees is the top, and progress 0.25 sweeps 90 degrees, a quarter ring.
        canvas.drawArc(oval, -90f, 360f * progress, false, paint);
    }
}
