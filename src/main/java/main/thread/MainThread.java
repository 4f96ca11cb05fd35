/*
 * Tells whether the calling thread is Android's main thread, either directly by comparing loopers
 * or through the shared IS_MAIN_THREAD provider, which MainThreadDisposable also reads.
 */
package main.thread;

import android.os.Looper;

import androidx.annotation.RestrictTo;

import supplier.BooleanProvider;

/**
 * 主线程判断工具
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MainThread {

    public static boolean isMainThread() {
        // A thread without a Looper gets null from myLooper, so it is reported as not the main
        // thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static final BooleanProvider IS_MAIN_THREAD;

    /**
     * 通过 {@link BooleanProvider} 判断是否为主线程
     *
     * @return true or false
     */
    public static boolean isMainThreadViaSupplier() {
        return threadcheck.ThreadChecks.evaluate(IS_MAIN_THREAD);
    }

    static {
        // The provider is built once when the class loads, so it is set before any caller can read
        // it.
        IS_MAIN_THREAD = new MainThreadSupplier(0);
    }
}
