/*
 * Process-wide, synchronized click throttle: a call returns true (too soon) while less than the
 * interval has passed since the last false result, and only a false result moves lastClickTime.
 */
package com.calvodor.nayo.utils;

public class ClickIntervalGuard {


    public static final long DEFAULT_INTERVAL = 800;

    public static long lastClickTime;


    public static boolean isRapidClick() {
        return isWithinInterval(DEFAULT_INTERVAL);
    }


    public static synchronized boolean isWithinInterval(long intervalMillis) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }


}
