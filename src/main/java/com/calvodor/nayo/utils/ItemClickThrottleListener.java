/*
 * Item-child-click throttle with a 1000 ms default: a click is forwarded only if at least
 * intervalMillis has passed since the last forwarded one, so clicks at 1000, 1900, 2000 forward,
 * drop, forward.
 */
package com.calvodor.nayo.utils;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

import listener.ItemChildClickListener;

/**
 * BaseQuickAdapter item节流点击事件
 */
public abstract class ItemClickThrottleListener  implements ItemChildClickListener {
    public long lastClickTime;
    public long intervalMillis = 1000;

    public ItemClickThrottleListener() {}

    public ItemClickThrottleListener(long minIntervalMillis) {
        intervalMillis = minIntervalMillis;
    }

    public abstract void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < intervalMillis) {
            return;
        }
        onThrottledItemClick(adapter, view, position);
        // The timestamp is per instance, so separate listeners throttle independently.
        lastClickTime = currentTime;
    }
}
