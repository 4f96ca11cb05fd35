/*
 * Wraps an RxJava Flowable, and each operator call returns a new wrapper around the operator's
 * result, leaving the wrapped flow unchanged. It is also a Reactive Streams Publisher, so it can
 * go wherever one is expected; every subscribe call passes straight to the inner Flowable.
 */
package rx;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/** An RxJava Flowable of one item (a message id, a session id, a Geocoder): schedulers, map, subscribe. */
public final class GeocodeSource<T> implements Publisher<T> {
    private final Flowable<T> source;

    private GeocodeSource(Flowable<T> source) {
        this.source = source;
    }

    /**
     * Flowable.just rejects a null item, so just(null) throws at once.
     */
    public static <T> GeocodeSource<T> just(T item) {
        return new GeocodeSource<>(Flowable.just(item));
    }

    public static <T> GeocodeSource<T> from(T item) {
        return just(item);
    }

    /**
     * subscribeOn moves where the source starts, while observeOn moves only the steps after it, so
     * their place in a chain matters.
     */
    public GeocodeSource<T> subscribeOn(Scheduler scheduler) {
        return new GeocodeSource<>(source.subscribeOn(scheduler));
    }

    public GeocodeSource<T> observeOn(Scheduler scheduler) {
        return new GeocodeSource<>(source.observeOn(scheduler));
    }

    public <R> GeocodeSource<R> map(Function<? super T, ? extends R> mapper) {
        return new GeocodeSource<>(source.map(mapper));
    }

    public Disposable subscribe() {
        return source.subscribe();
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return source.subscribe(onNext, onError, onComplete);
    }

    @Override
    public void subscribe(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }
}
