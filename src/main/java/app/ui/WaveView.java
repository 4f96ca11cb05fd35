/*
 * Draws one circle outline that grows from coreRadius to a maximum and fades as it grows,
 * repeating every 1.5 seconds while the wave runs. Colour, stroke width and the two radii come
 * from the WaveView attributes. startWave starts the endless animator, and stopWave or detaching
 * cancels it, drops it and clears the drawing.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.calvodor.nayo.R;

/**
 * Rings that spread out from the centre while the wave runs (the "active" mark of a user).
 */
public class WaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float coreRadius;
    /**
     * The default of 0 means the largest circle that fits, which is half the smaller side.
     */
    private float maxRadius;
    private float fraction;
    private ValueAnimator animator;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveView);
        paint.setColor(a.getColor(R.styleable.WaveView_wave_color, Color.GREEN));
        paint.setStrokeWidth(a.getDimension(R.styleable.WaveView_wave_CircleStrokeWith, 2f));
        coreRadius = a.getDimension(R.styleable.WaveView_wave_CoreRadius, 0f);
        maxRadius = a.getDimension(R.styleable.WaveView_wave_MaxRadius, 0f);
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void startWave() {
        // A running wave is not restarted, so repeated calls keep its phase.
        if (animator != null && animator.isRunning()) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopWave() {
        if (animator != null) animator.cancel();
        // Clearing animator is what makes onDraw draw nothing afterwards.
        animator = null;
        fraction = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopWave();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no animator there is no circle, so the view is blank before startWave and after
        // stopWave.
        if (animator == null) return;
        float max = maxRadius > 0 ? maxRadius : Math.min(getWidth(), getHeight()) / 2f;
        // Alpha falls from 255 to 0 as the circle grows, giving 127 at fraction 0.5. This also
        // overrides any alpha in a colour given through setColor.
        paint.setAlpha((int) (255 * (1 - fraction)));
        // A core of 10, a max of 50 and fraction 0.5 give a radius of 30.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, coreRadius + (max - coreRadius) * fraction, paint);
    }
}
