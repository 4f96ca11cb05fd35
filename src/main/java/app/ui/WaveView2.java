/*
 * Draws three white filled circles that grow from the view's centre and fade as they grow. A
 * repeating two-second ValueAnimator drives them: its update listener stores the progress in
 * fraction and asks for a redraw. onDraw paints only while an animator exists, so stopAnimation,
 * which onDetachedFromWindow also calls, clears the drawing by dropping the animator and
 * invalidating. start, play and stop only forward to startAnimation and stopAnimation.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Filled circles that spread out from the centre (the searching wave of the home and guide screens).
 */
public class WaveView2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null while stopped, and onDraw draws nothing then; a cancelled animator is never reused.
     */
    private ValueAnimator animator;
    private float fraction;

    public WaveView2(Context context) {
        this(context, null);
    }

    public WaveView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void startAnimation() {
        // Keeps a second animator from being stacked on one that is already running.
        if (isAnimating()) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) animator.cancel();
        animator = null;
        invalidate();
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    public void start() {
        startAnimation();
    }

    public void play() {
        startAnimation();
    }

    public void stop() {
        stopAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator == null) return;
        // The largest circle just touches the shorter side. For example, a 300x200 view gives a
        // maximum radius of 100.
        float max = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < 3; i++) {
            // Each circle's phase is offset by a third and wraps at 1. With fraction 0.5 the three
            // circles sit at 0.5, 0.833 and 0.167 of the maximum radius.
            float f = (fraction + i / 3f) % 1f;
            // Alpha falls linearly from 120 at the centre to 0 at the edge. For example, f 0.5
            // gives 60.
            paint.setAlpha((int) (120 * (1 - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * f, paint);
        }
    }
}
