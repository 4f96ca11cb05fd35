package e4;

import io.reactivex.rxjava3.core.Scheduler;

import rx.SchedulerProvider;

/** The main-thread scheduler under the garbled name one caller writes (cMz0lDp5qVr2). */
public final class C2D {
    private C2D() {
    }

    public static Scheduler cMz0lDp5qVr2() {
        return SchedulerProvider.mainThread();
    }
}
