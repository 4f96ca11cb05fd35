/*
 * Adapter item-click listener that forwards to onThrottledItemClick only when at least
 * intervalMillis (800 by default) has passed since the last forwarded click; dropped clicks don't
 * restart the wait. With 800 ms, clicks at 1000, 1500, 1800 forward, drop, forward.
 */
package com.calvodor.nayo.utils;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * BaseQuickAdapter item节流防抖
 */
public abstract class ItemClickDebounceListener implements listener.ItemClickListener {
    public long lastClickTime;
    public long intervalMillis = 800;

    public ItemClickDebounceListener() {}

    public ItemClickDebounceListener(long minIntervalMillis) {
        intervalMillis = minIntervalMillis;
    }

    public abstract void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);

    /**
     * Overridable check; the base ignores view and position.
     */
    public boolean isIntervalElapsed(long currentTimeMillis, @NonNull View view, int position) {
        return currentTimeMillis - lastClickTime >= intervalMillis;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        long currentTime = System.currentTimeMillis();
        if (!isIntervalElapsed(currentTime, view, position)) {
            return;
        }

        onThrottledItemClick(adapter, view, position);
        // Stamped after the handler with the time read before it, so a throwing handler leaves the
        // old timestamp.
        lastClickTime = currentTime;
    }
}
