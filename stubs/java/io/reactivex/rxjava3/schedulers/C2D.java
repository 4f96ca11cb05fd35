// Stand-in for RxJava's io.reactivex.rxjava3.schedulers.Schedulers under the garbled name the app uses:
// pTk9rQy4nHb6() = io().
package io.reactivex.rxjava3.schedulers;

import io.reactivex.rxjava3.core.Scheduler;

public final class C2D {
    private C2D() {
    }

    public static Scheduler pTk9rQy4nHb6() {
        return Schedulers.io();
    }
}
