package rx;

import io.reactivex.rxjava3.core.Scheduler;

/** The scheduler the presenters deliver answers on (the main thread). */
public final class AppSchedulers {
    private AppSchedulers() {
    }

    public static Scheduler mainThread() {
        return SchedulerProvider.mainThread();
    }
}
