// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.view;

import android.os.SystemClock;
import android.view.View;

/** A click listener that ignores clicks coming sooner than the given interval after the last one. */
public abstract class LimitClickListener implements View.OnClickListener {
    private final long interval;
    private long last;

    public LimitClickListener() {
        this(500);
    }

    public LimitClickListener(long interval) {
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (last != 0 && now - last < interval) return;
        last = now;
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
