/*
 * Enlarges a view's touchable area by expandPx on each side, and the parent routes touches in that
 * margin to the view.
 */
package com.calvodor.nayo.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class TouchAreaExpander {

    public static void expandTouchArea(final View view, final int expandPx) {
        final View parent = (View) view.getParent();

        // Posting defers the bounds read until the parent has run its pending layout.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);

                bounds.top -= expandPx;
                bounds.bottom += expandPx;
                bounds.left -= expandPx;
                bounds.right += expandPx;

                // A parent holds a single delegate, so this replaces any earlier one.
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }

}
