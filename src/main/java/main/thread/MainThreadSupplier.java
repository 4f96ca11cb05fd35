/*
 * Boolean provider that answers, on each call, whether the current thread is the main thread by
 * delegating to MainThread.isMainThread.
 */
package main.thread;

import supplier.BooleanProvider;

/**
 * 主线程判断
 */
public final class MainThreadSupplier implements BooleanProvider {
    public MainThreadSupplier() {
    }

    @Override
    public final boolean getAsBoolean() {
        return MainThread.isMainThread();
    }

    public MainThreadSupplier(int i) {
    }
}
