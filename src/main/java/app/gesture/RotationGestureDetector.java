/*
 * Turns two-finger touch events into incremental rotation callbacks. The pointers' current
 * direction is compared with the one stored from the previous event, and the listener receives the
 * change in degrees together with the midpoint of the two fingers as the pivot. Pointer down or up
 * events with exactly two pointers reset the baseline, so rotation is measured only while moving.
 */
package app.gesture;

import android.view.MotionEvent;

public class RotationGestureDetector {

    /**
     * atan gives values between -90° and 90°, so a difference can approach ±180°. When the finger
     * line crosses vertical, for example from 89° to -89°, the difference is -178°, and this limit
     * drops that jump.
     */
    public static final int MAX_ANGLE_DIFF = 120;
    public OnRotateListener listener;

    public float prevAngle;
    public float angle;
    public float firstX;
    public float secondX;
    public float firstY;
    public float secondY;

    public RotationGestureDetector(OnRotateListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the slope dy/dx of the line through pointers 0 and 1, not an angle. A vertical line
     * gives ±Infinity, which atan maps to ±90°. The coordinates are saved in fields for the pivot
     * calculation.
     */
    public final float getAngle(MotionEvent event) {
        firstX = event.getX(0);
        firstY = event.getY(0);
        secondX = event.getX(1);
        secondY = event.getY(1);
        float y = secondY - firstY;
        float x = secondX - firstX;
        return y / x;
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    prevAngle = getAngle(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    angle = getAngle(event);
                    double angleDiff = Math.toDegrees(Math.atan(angle)) - Math.toDegrees(Math.atan(prevAngle));
                    if (Math.abs(angleDiff) <= MAX_ANGLE_DIFF) {
                        listener.onRotate((float) angleDiff, (firstX + secondX) / 2, (firstY + secondY) / 2);
                    }
                    // The baseline advances even when a step is dropped, so the next move is
                    // measured from the new position.
                    prevAngle = angle;
                }
                break;
            default:
                break;
        }
    }

    public interface OnRotateListener {
        void onRotate(float angle, float px, float py);
    }
}
