/*
 * Throttles clicks through one shared static timestamp: isRapidClick returns true within 1000 ms
 * of the last accepted click, and only accepted clicks move that timestamp.
 */
package com.calvodor.nayo.utils;

/**
 * GuardRapidClicks
 */
public class ClickGuard {
    public static long lastClickTime = 0;
    public static final long CLICK_INTERVAL_MS = 1000; // default 1 second

    public static boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}
