/*
 * Draws a horizontal track with one or two thumbs and turns drags into values between min and max.
 * Every value change, from setters or touch, goes through update, which clamps both values,
 * redraws, and reports to the callback with a fromUser flag. xOf and valueOf map between values
 * and x positions on a track inset by pad on each side. Once setProgress has been called, the view
 * stays in single-thumb mode: only the left value is dragged, and it is drawn as a bar filled from
 * the track start.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import listener.RangeChangeCallback;

/**
 * A slider over a range with a left and a right thumb; after setProgress it works with the left thumb alone.
 */
public class RangeSeekView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0f;
    private float max = 100f;
    private float left = 0f;
    private float right = 100f;
    /**
     * Set by setProgress and never cleared; in this mode the left value is bounded by max, not by
     * right.
     */
    private boolean single;
    /**
     * The thumb the current drag moves, chosen on ACTION_DOWN and kept until the gesture ends.
     */
    private boolean trackingLeft;
    private RangeChangeCallback callback;

    public RangeSeekView(Context context) {
        this(context, null);
    }

    public RangeSeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A stroke of 4dp, e.g. 12px at density 3.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnRangeChangedListener(RangeChangeCallback callback) {
        this.callback = callback;
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        // Reapplies the current values so they are clamped into the new range, and fires the
        // callback with fromUser false; e.g. values 80 and 100 with a new range of 0..50 both
        // become 50.
        setValues(left, right);
    }

    public void setValues(float leftValue, float rightValue) {
        update(leftValue, rightValue, false);
    }

    public void setProgress(float value) {
        single = true;
        // Right is pinned to max, so only the left value matters.
        update(value, max, false);
    }

    public float getLeftValue() {
        return left;
    }

    public float getRightValue() {
        return right;
    }

    private void update(float l, float r, boolean fromUser) {
        // Right is clamped first so that left can be bounded by it; with range 0..100, update(70,
        // 40) gives right 40 and left 40.
        r = Math.max(min, Math.min(max, r));
        l = Math.max(min, Math.min(single ? max : r, l));
        left = l;
        right = r;
        invalidate();
        // The callback fires even when nothing changed, e.g. on each move event that rounds to the
        // same value.
        if (callback != null) callback.onValuesChanged(this, left, right, fromUser);
    }

    private float pad() {
        return 12 * getResources().getDisplayMetrics().density;
    }

    private float xOf(float value) {
        // Equal min and max put every value at the left inset instead of dividing by zero; with
        // width 600, pad 36 and range 0..100, value 50 maps to 36 + 528 * 0.5 = 300.
        return pad() + (getWidth() - 2 * pad()) * (max == min ? 0f : (value - min) / (max - min));
    }

    private float valueOf(float x) {
        float w = getWidth() - 2 * pad();
        // The fraction is held to 0..1, so touches outside the track give min or max; a view with
        // no track width gives min.
        return w <= 0 ? min : min + (max - min) * Math.max(0f, Math.min(1f, (x - pad()) / w));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken, and a tie goes to the left one; in single mode it is
                // always the left.
                trackingLeft = single || Math.abs(ev.getX() - xOf(left)) <= Math.abs(ev.getX() - xOf(right));
                // Keeps a scrolling parent from taking over the drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (callback != null) callback.onTrackingStarted(this, trackingLeft);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Rounded to whole numbers, so dragged values are integers even over a fractional
                // range.
                float v = Math.round(valueOf(ev.getX()));
                // The right thumb cannot be dragged below the left one; its value is raised to
                // left first.
                if (trackingLeft) update(v, right, true);
                else update(left, Math.max(v, left), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (callback != null) callback.onTrackingStopped(this, trackingLeft);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(pad(), y, getWidth() - pad(), y, paint);
        paint.setColor(Color.rgb(0x74, 0x14, 0xff));
        // Single mode fills from the track start to the thumb; two-thumb mode fills between the
        // thumbs.
        canvas.drawLine(single ? pad() : xOf(left), y, single ? xOf(left) : xOf(right), y, paint);
        // The thumb radius is two thirds of pad, so a thumb at either end stays inside the view.
        canvas.drawCircle(xOf(left), y, pad() / 1.5f, paint);
        if (!single) canvas.drawCircle(xOf(right), y, pad() / 1.5f, paint);
    }
}
