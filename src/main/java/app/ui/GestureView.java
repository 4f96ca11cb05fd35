/*
 * A FrameLayout that takes over a vertical drag from its children and moves them with it.
 * onInterceptTouchEvent records the down point and starts dragging once a single-pointer move
 * passes the touch slop and is more than twice as vertical as horizontal, if the GestureListener
 * allows it. From then on, onTouchEvent moves and shrinks every child through moveTo. On release
 * or cancel, a drag beyond a fifth of the height fires the close callbacks; otherwise the children
 * return to rest and the cancel callbacks fire, with onSwipeEnd following in both cases.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Frame of the previews that follows a vertical drag: far enough and it asks to close, else it springs back.
 * While dragging it reports the offset and a share that is 1 at rest and falls towards 0.
 */
public class GestureView extends FrameLayout {
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Shared by both touch methods: set by the intercept test, cleared on down and on release or
     * cancel. Once it is true, intercept keeps returning true and the rest of the gesture goes to
     * onTouchEvent.
     */
    private boolean dragging;
    private SwipeListener swipeListener;
    private GestureListener gestureListener;

    public interface SwipeListener {
        default void onSwipe(float offsetY, float scale) {
        }

        default void onSwiping(float offsetY, float scale) {
        }

        default void onSwipeProgress(float offsetY, float scale) {
        }

        default void onSwipeDismiss() {
        }

        default void onSwipeClose() {
        }

        default void onSwipeClosed() {
        }

        default void onSwipeCancel() {
        }

        default void onSwipeReset() {
        }

        default void onSwipeRestore() {
        }

        default void onSwipeEnd() {
        }
    }

    public interface GestureListener {
        boolean isSwipeEnabled();
    }

    public GestureView(Context context) {
        this(context, null);
    }

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeListener(SwipeListener listener) {
        this.swipeListener = listener;
    }

    public void setOnGestureListener(GestureListener listener) {
        this.gestureListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Raw screen coordinates are used, so moving the children does not shift the measured
            // offset.
            downX = ev.getRawX();
            downY = ev.getRawY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getPointerCount() == 1) {
            float dx = ev.getRawX() - downX;
            float dy = ev.getRawY() - downY;
            // With a slop of 8 px, dy 30 and dx 10 start a drag (30 > 8 and 30 > 20), but dy 30
            // and dx 20 do not, since 30 is not more than 40. A null GestureListener always allows
            // swiping.
            if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx) * 2
                    && (gestureListener == null || gestureListener.isSwipeEnabled())) {
                dragging = true;
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Until a drag starts, events get FrameLayout's usual handling.
        if (!dragging) return super.onTouchEvent(ev);
        float dy = ev.getRawY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveTo(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // The threshold is a fifth of the current height in either direction. On a 1000 px
                // view that is 200 px: releasing at dy -250 closes, while dy 150 springs back.
                if (Math.abs(dy) > getHeight() / 5f) {
                    if (swipeListener != null) {
                        swipeListener.onSwipeDismiss();
                        swipeListener.onSwipeClose();
                        swipeListener.onSwipeClosed();
                    }
                } else {
                    // Only the spring-back path resets the children; moveTo(0) also reports a
                    // scale of 1. On close, the children stay where they were left.
                    moveTo(0f);
                    if (swipeListener != null) {
                        swipeListener.onSwipeCancel();
                        swipeListener.onSwipeReset();
                        swipeListener.onSwipeRestore();
                    }
                }
                if (swipeListener != null) swipeListener.onSwipeEnd();
                return true;
            default:
                return true;
        }
    }

    private void moveTo(float dy) {
        // scale falls linearly from 1 to 0 as the drag nears the full height, so dy 300 on 1000 px
        // gives 0.7. A zero height gives 1, which avoids dividing by zero.
        float scale = getHeight() == 0 ? 1f : Math.max(0f, 1f - Math.abs(dy) / getHeight());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationY(dy);
            // Children never shrink below half size, but the listener still gets the unclamped
            // scale: dy 700 of 1000 px draws at 0.5 and reports 0.3.
            child.setScaleX(Math.max(0.5f, scale));
            child.setScaleY(Math.max(0.5f, scale));
        }
        if (swipeListener != null) {
            swipeListener.onSwipe(dy, scale);
            swipeListener.onSwiping(dy, scale);
            swipeListener.onSwipeProgress(dy, scale);
        }
    }
}
