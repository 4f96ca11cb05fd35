/*
 * Wraps an RxJava Observable; just, subscribeOn, observeOn and map each return a new wrapper
 * around the resulting Observable, and a chain ends in to(...) or subscribe().
 */
package rx;

import autodispose2.AutoDisposeConverter;
import autodispose2.ObservableSubscribeProxy;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;

/** An RxJava Observable under the name the message stores use: just, schedulers, map, then subscribe. */
public final class RxSource<T> {
    private final Observable<T> source;

    private RxSource(Observable<T> source) {
        this.source = source;
    }

    public static <T> RxSource<T> just(T item) {
        return new RxSource<>(Observable.just(item));
    }

    public RxSource<T> subscribeOn(Scheduler scheduler) {
        return new RxSource<>(source.subscribeOn(scheduler));
    }

    public RxSource<T> observeOn(Scheduler scheduler) {
        return new RxSource<>(source.observeOn(scheduler));
    }

    public <R> RxSource<R> map(Function<? super T, ? extends R> mapper) {
        return new RxSource<>(source.map(mapper));
    }

    /**
     * The AutoDispose converter returns a proxy whose subscription is disposed when the
     * converter's scope ends.
     */
    public ObservableSubscribeProxy<T> to(AutoDisposeConverter<T> converter) {
        return source.to(converter);
    }

    /**
     * Subscribes with no callbacks, so an error is sent to RxJava's global error handler.
     */
    public Disposable subscribe() {
        return source.subscribe();
    }
}
