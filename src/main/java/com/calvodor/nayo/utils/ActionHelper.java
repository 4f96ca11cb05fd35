/*
 * Records named events with up to three values in one process-wide list and writes each one to
 * Logcat under one tag. Every public method funnels into logEvent, so all of them behave the same;
 * the many names differ only for their callers. The list is guarded by its own lock, so events
 * from several threads are kept in the order they took it, and events() answers a snapshot copy.
 */
package com.calvodor.nayo.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's event log (analytics): every call records one event (name and up to three values) in order and
 * writes it to the Android log. {@link #events()} answers what was recorded.
 */
public final class ActionHelper {
    private static final String TAG = "ActionHelper";
    /**
     * Entries are only added here; events() copies it so no caller holds the live list.
     */
    private static final List<String[]> EVENTS = new ArrayList<>();

    private ActionHelper() {
    }

    public static void logEvent(String name, Object value, Object extra, Object more) {
        // Values are stored as strings but null stays null rather than becoming "null": value 5
        // and extra null give {name, "5", null, null}.
        String[] event = {name, str(value), str(extra), str(more)};
        synchronized (EVENTS) {
            EVENTS.add(event);
        }
        // Logged after the lock is released; concatenation prints a null value as the word null,
        // so logAction("tap") logs "tap null null null".
        Log.i(TAG, name + " " + event[1] + " " + event[2] + " " + event[3]);
    }

    /** The events recorded so far, oldest first: {name, value, extra, more}. */
    public static List<String[]> events() {
        synchronized (EVENTS) {
            // Copies under the lock and wraps the copy read-only, so later events don't change a
            // returned list; the String[] arrays inside are the same ones kept in EVENTS.
            return Collections.unmodifiableList(new ArrayList<>(EVENTS));
        }
    }

    private static String str(Object o) {
        return o == null ? null : String.valueOf(o);
    }

    /**
     * The only overload taking just a name; its three values are recorded as null.
     */
    public static void logAction(String name) {
        logEvent(name, null, null, null);
    }

    public static void logAction(String name, Object value, Object extra, Object more) {
        logEvent(name, value, extra, more);
    }

    public static void track(String name, Object value, Object extra, Object more) {
        logEvent(name, value, extra, more);
    }

    public static void trackEvent(String name, Object value, Object extra, Object more) {
        logEvent(name, value, extra, more);
    }

    public static void trackWithEvent(String name, Object value, Object extra, Object more) {
        logEvent(name, value, extra, more);
    }

    public static void trackClick(String name, Object value, Object extra, Object more) {
        logEvent(name, value, extra, more);
    }

    public static void report(String name, Object value, Object extra, Object more) {
        logEvent(name, value, extra, more);
    }

    public static void reportEvent(String name, Object value, Object extra, Object more) {
        logEvent(name, value, extra, more);
    }

    public static void payLog(String name, Object value, Object extra, Object more) {
        logEvent(name, value, extra, more);
    }

    public static void log(String name, Object value, Object extra, Object more) {
        logEvent(name, value, extra, more);
    }

    public static void ACLog(String name, Object value, Object extra, Object more) {
        logEvent(name, value, extra, more);
    }

    public static void record(String name, Object value, Object extra, Object more) {
        logEvent(name, value, extra, more);
    }

    public static void open(String name, Object value, Object extra, Object more) {
        logEvent(name, value, extra, more);
    }

    public static void openPage(String name, Object value, Object extra, Object more) {
        logEvent(name, value, extra, more);
    }

    public static void openAction(String name, Object value, Object extra, Object more) {
        logEvent(name, value, extra, more);
    }

    public static void handleAction(String name, Object value, Object extra, Object more) {
        logEvent(name, value, extra, more);
    }

    public static void executeAction(String name, Object value, Object extra, Object more) {
        logEvent(name, value, extra, more);
    }
}
