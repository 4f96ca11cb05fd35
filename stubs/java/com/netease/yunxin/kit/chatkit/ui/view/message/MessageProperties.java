// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.view.message;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Look of the message rows: receiveMessageBgRes is the bubble colour of received messages,
 * selfMessageBgRes that of sent ones (0: no bubble); showP2pMessageStatus tells whether read marks show.
 * The app reads one member under a garbled name: aLk8mXw3vJs1() is the plain background of rows
 * without a bubble.
 */
public class MessageProperties {
    public int receiveMessageBgRes = 0xFFF2F3F5;
    public int selfMessageBgRes = 0xFFD6E8FF;
    public boolean showP2pMessageStatus = true;

    public Drawable aLk8mXw3vJs1() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    public Drawable bubbleOf(boolean received) {
        int color = received ? receiveMessageBgRes : selfMessageBgRes;
        return color == 0 ? null : new ColorDrawable(color);
    }
}
