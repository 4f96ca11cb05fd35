/*
 * Base class for disposables whose cleanup, onDispose, must run on the main thread. dispose marks
 * the object disposed once, then either runs onDispose in place or posts it to the main-thread
 * scheduler.
 */
package main.thread;

import androidx.annotation.RestrictTo;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 主线程销毁
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class MainThreadDisposable implements Disposable {
    public final AtomicBoolean disposed = new AtomicBoolean();

    public MainThreadDisposable() {
    }

    public abstract void onDispose();

    @Override
    public final void dispose() {
        // compareAndSet lets only the first dispose call through, so onDispose runs at most once
        // even if threads race or dispose is called again.
        if (this.disposed.compareAndSet(false, true)) {
            if (threadcheck.ThreadChecks.evaluate(MainThread.IS_MAIN_THREAD)) {
                this.onDispose();
            } else {
                // Off the main thread, onDispose runs later, so isDisposed can already return true
                // before the cleanup has happened.
                scheduler.MainSchedulers.mainThread().scheduleDirect(this::onDispose);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed.get();
    }
}
