package reactive;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;

/** A Flowable of the photo-challenge pages' compress step; schedule(...) moves the following steps to a scheduler. */
public class GeocodeSource<T> extends Flowable<T> {
    private final Publisher<T> source;

    public GeocodeSource(Publisher<T> source) {
        this.source = source;
    }

    public static <T> GeocodeSource<T> just(T item) {
        return new GeocodeSource<>(Flowable.just(item));
    }

    public GeocodeSource<T> schedule(Scheduler scheduler) {
        return new GeocodeSource<>(observeOn(scheduler));
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }
}
