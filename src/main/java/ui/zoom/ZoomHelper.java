/*
 * Holds zoom settings for one view, which it keeps through a weak reference so the helper does not
 * keep the view alive. Setters return this so calls can be chained. The getters for minimum scale
 * and both durations fall back to defaults when the stored value is negative, while setMaxScale
 * clamps its value when it is written. attach also decides whether touch interception is on, based
 * on where the view sits in its window.
 */
package ui.zoom;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class ZoomHelper {
    public static final float DEFAULT_MAX_SCALE = 10;
    public static final float DEFAULT_MIN_SCALE = 0.125F;
    public static final long DEFAULT_DURATION = 500;
    public static final boolean ENABLED = true;

    public WeakReference<View> viewRef;
    public float maxScale = DEFAULT_MAX_SCALE;
    public float minScale = DEFAULT_MIN_SCALE;
    public long duration = DEFAULT_DURATION;
    public long scrollDuration = DEFAULT_DURATION;
    public boolean zoomable = true;
    public boolean interceptEnabled = true;

    public float getMinScale() {
        // A negative value such as -1 yields 0.125, while zero is returned unchanged.
        return minScale < 0 ? DEFAULT_MIN_SCALE : minScale;
    }

    public ZoomHelper attach(View v) {
        this.viewRef = new WeakReference<>(v);
        // Intercept only when the view is the window's root content or decor view
        boolean intercept = false;
        if (v != null) {
            ViewParent parent = v.getParent();
            // The parent is matched by its class name as a string, so a view whose parent is the
            // window's DecorView turns interception on.
            boolean isDecor = parent != null && TextUtils.equals(parent.getClass().getName(), "com.android.internal.policy.DecorView");
            if (!isDecor) {
                intercept = v.getId() == android.R.id.content;
            } else {
                intercept = isDecor;
            }
            // A view that is itself the DecorView also intercepts, even when it has no parent; a
            // null view leaves interception off.
            if (!intercept) {
                intercept = TextUtils.equals(v.getClass().getName(), "com.android.internal.policy.DecorView");
            }
        }
        this.setInterceptEnabled(intercept);
        return this;
    }

    public View getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public long getScrollDuration() {
        return scrollDuration < 0 ? 500 : scrollDuration;
    }

    public ZoomHelper setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ZoomHelper setScrollDuration(long scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public ZoomHelper setInterceptEnabled(boolean interceptEnabled) {
        this.interceptEnabled = interceptEnabled;
        return this;
    }

    public ZoomHelper setMinScale(float minScale) {
        this.minScale = minScale;
        return this;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public boolean isInterceptEnabled() {
        return interceptEnabled;
    }

    public ZoomHelper setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        return this;
    }

    public boolean isAttached() {
        return this.getView() != null;
    }

    public ZoomHelper setMaxScale(float maxScale) {
        // Clamps the value to the range 0.1 to 25: 0 or -2 gives 0.1, 40 gives 25, and 3 stays 3.
        this.maxScale = maxScale <= 0 ? 0.1f : (maxScale > 25 ? 25 : maxScale);
        return this;
    }

    public boolean isZoomable() {
        return zoomable;
    }

    public final void releaseView() {
        // Clearing the reference object as well means any other holder of it also sees null;
        // afterwards isAttached returns false.
        Reference<View> ref = viewRef;
        if (ref != null) {
            ref.clear();
        }
        this.viewRef = null;
    }

    public long getDuration() {
        // A negative duration falls back to 500, while zero passes through unchanged.
        return duration < 0 ? 500 : duration;
    }
}
