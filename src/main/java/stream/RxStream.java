package stream;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

/** Streams the screens build directly (a counting timer). */
public final class RxStream {

    private RxStream() {
    }

    public static Observable<Long> intervalRange(long start, long count, long initialDelay, long period, TimeUnit unit) {
        return Observable.intervalRange(start, count, initialDelay, period, unit);
    }
}
