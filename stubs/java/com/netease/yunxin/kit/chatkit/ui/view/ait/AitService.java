// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.view.ait;

import android.content.Context;

/** Keeps the @-mention state of chats; P2P chats have none, so it only remembers it was set up. */
public class AitService {
    private static final AitService INSTANCE = new AitService();
    private Context context;

    public static AitService getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public boolean isInit() {
        return context != null;
    }
}
