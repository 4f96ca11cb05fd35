/*
 * Shows Android toasts from text or string resources, always through the application context, and
 * centres them on API levels below 30. Each show is tried directly first, and if that throws, the
 * error is logged and the toast is tried again on a Looper that is prepared on the calling thread
 * if needed and runs until a delayed quitSafely. The cancelable variants cancel the toast held in
 * the shared lastToast and then store the new one there, so each new one replaces the last
 * cancelable toast.
 */
package com.calvodor.nayo.lib.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import app.base.ErrorLogger;
import app.bootstrap.TextPairHelper;

import java.lang.ref.WeakReference;

public class ToastUtils {
    /**
     * A weak reference lets the stored toast be garbage collected, and only the cancelable methods
     * read or replace it.
     */
    public static WeakReference<Toast> lastToast;

    public static void showToast(Context ctx, String msg, int length) {
        // Empty text or a null context returns before the log line and the toast.
        if (TextUtils.isEmpty(msg) || ctx == null) {
            return;
        }
        // When AppUtils2.startsWithKnownPrefix() is true, the message is also printed to standard
        // error after a TextPairHelper label.
        if (AppUtils2.startsWithKnownPrefix()) {
            System.err.println(TextPairHelper.encodePair("", "") + msg);
        }
        // The application context is used so the toast holds no shorter-lived activity context.
        Context appCtx = ctx.getApplicationContext();
        try {
            Toast toast = Toast.makeText(appCtx, msg, length);
            if (Build.VERSION.SDK_INT < 30) toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
            ErrorLogger.logErrors("", "", "", "", e);
            try {
                // makeText needs a Looper on the calling thread, and one is prepared only if it is
                // missing.
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                Toast toast = Toast.makeText(appCtx, msg, length);
                if (Build.VERSION.SDK_INT < 30) {
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }
                toast.show();
                // the looper prepared here quits a second after the toast's time, so this thread goes on
                new Handler(Looper.myLooper()).postDelayed(Looper.myLooper()::quitSafely, length == Toast.LENGTH_LONG ? 4500 : 3000);
                // loop() blocks this thread until the posted quitSafely runs, so in the retry path
                // the method returns only after that delay.
                Looper.loop();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void showCancelableResToast(Context ctx, @StringRes int resId, int length) {
        // The cancel runs before the input check, so even a call with resId 0 or a null context
        // hides the previous cancelable toast.
        if (lastToast != null && lastToast.get() != null) {
            lastToast.get().cancel();
            lastToast.clear();
            lastToast = null;
        }
        if (resId == 0 || ctx == null) {
            return;
        }

        Context appCtx = ctx.getApplicationContext();
        try {
            Toast toast = Toast.makeText(appCtx, resId, length);
            if (Build.VERSION.SDK_INT < 30) toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            // The reference is stored only after show() succeeds, so if the first attempt throws,
            // only the retry's toast is recorded.
            lastToast = new WeakReference<>(toast);
        } catch (Exception e) {
            ErrorLogger.logErrors("", "", "", "", e);
            try {
                if (Looper.myLooper() == null)
                    Looper.prepare();
                Toast toast = Toast.makeText(appCtx, resId, length);
                if (Build.VERSION.SDK_INT < 30) toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                lastToast = new WeakReference<>(toast);
                // the looper prepared here quits a second after the toast's time, so this thread goes on
                new Handler(Looper.myLooper()).postDelayed(Looper.myLooper()::quitSafely, length == Toast.LENGTH_LONG ? 4500 : 3000);
                Looper.loop();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Toast 短时间显示
     *
     * @param ctx：上下文
     * @param message：需要显示的内容
     */
    public static void showToastShort(Context ctx, String message) {
        showToast(ctx, message, Toast.LENGTH_SHORT);
    }

    public static void showCancelableResToastShort(Context ctx, @StringRes int resId) {
        // A short wrapper that cancels any earlier cancelable toast before showing the resource.
        showCancelableResToast(ctx, resId, Toast.LENGTH_SHORT);
    }

    public static void showCancelableToastShort(Context ctx, String msg) {
        showCancelableToast(ctx, msg, Toast.LENGTH_SHORT);
    }

    /**
     * @param ctx：上下文
     * @param message：需要显示的内容
     */
    public static void showCancelableToast(Context ctx, String message, int length) {
        // The order is the same as in showCancelableResToast, so an empty message still dismisses
        // the last cancelable toast.
        if (lastToast != null && lastToast.get() != null) {
            lastToast.get().cancel();
            lastToast.clear();
            lastToast = null;
        }
        if (TextUtils.isEmpty(message) || ctx == null) {
            return;
        }

        Context appCtx = ctx.getApplicationContext();
        try {
            Toast toast = Toast.makeText(appCtx, message, length);
            if (Build.VERSION.SDK_INT < 30) toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            lastToast = new WeakReference<>(toast);
        } catch (Exception e) {
            ErrorLogger.logErrors("", "", "", "", e);
            try {
                if (Looper.myLooper() == null)
                    Looper.prepare();
                Toast toast = Toast.makeText(appCtx, message, length);
                if (Build.VERSION.SDK_INT < 30)
                    toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                lastToast = new WeakReference<>(toast);
                // the looper prepared here quits a second after the toast's time, so this thread goes on
                new Handler(Looper.myLooper()).postDelayed(Looper.myLooper()::quitSafely, length == Toast.LENGTH_LONG ? 4500 : 3000);
                Looper.loop();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Toast 短时间显示
     *
     * @param context：上下文
     * @param resId：需要显示的内容
     */
    public static void showResToastShort(Context context, @StringRes int resId) {
        // Unlike showCancelableResToastShort, this does not cancel an earlier toast or touch
        // lastToast.
        showResToast(context, resId, Toast.LENGTH_SHORT);
    }

    /**
     * @param context   上下文
     * @param resId     需要显示的内容
     * @param showLenth 持续时间
     */
    public static void showRes(Context context, @StringRes int resId, int showLenth) {
        showResToast(context, resId, showLenth);
    }

    public static void showResToast(Context context, @StringRes int resId, int showLenth) {
        //如果内容为空就不提示
        if (resId == 0 || context == null) {
            return;
        }

        Context appCtx = context.getApplicationContext();
        try {
            // With a resource id, makeText looks up the string through appCtx, so an unknown id
            // throws Resources.NotFoundException, which is logged before the same lookup is tried
            // again.
            Toast toast = Toast.makeText(appCtx, resId, showLenth);
            if (Build.VERSION.SDK_INT < 30) toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
            ErrorLogger.logErrors("", "", "", "", e);
            try {
                if (Looper.myLooper() == null)
                    Looper.prepare();
                Toast toast = Toast.makeText(appCtx, resId, showLenth);
                if (Build.VERSION.SDK_INT < 30)
                    toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // the looper prepared here quits a second after the toast's time, so this thread goes on
                new Handler(Looper.myLooper()).postDelayed(Looper.myLooper()::quitSafely, showLenth == Toast.LENGTH_LONG ? 4500 : 3000);
                Looper.loop();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
