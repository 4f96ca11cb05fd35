// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.view.message;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Look of the message rows (the app reads it under garbled names): dWv7oJq5Ru2b is the bubble colour
 * of received messages, aLk8mXw3vJs1 that of sent ones (0: no bubble); aLk8mXw3vJs1() is the plain
 * background of rows without a bubble; xGr2cWt0uHk3 tells whether read marks show.
 */
public class MessageProperties {
    public int dWv7oJq5Ru2b = 0xFFF2F3F5;
    public int aLk8mXw3vJs1 = 0xFFD6E8FF;
    public boolean xGr2cWt0uHk3 = true;

    public Drawable aLk8mXw3vJs1() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    public Drawable bubbleOf(boolean received) {
        int color = received ? dWv7oJq5Ru2b : aLk8mXw3vJs1;
        return color == 0 ? null : new ColorDrawable(color);
    }
}
