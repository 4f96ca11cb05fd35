package g4;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/** A flowable under the name the callers write: just (X1), subscribeOn (Z4), map (n2), observeOn (P2). */
public abstract class Y3Z<T> extends Flowable<T> {
    public Y3Z(int ignored) {
    }

    public static <T> Y3Z<T> X1(T item) {
        return wrap(Flowable.just(item));
    }

    public final Y3Z<T> Z4(Scheduler scheduler) {
        return wrap(subscribeOn(scheduler));
    }

    public final <R> Y3Z<R> n2(Function<? super T, ? extends R> mapper) {
        return wrap(map(mapper));
    }

    public final Y3Z<T> P2(Scheduler scheduler) {
        return wrap(observeOn(scheduler));
    }

    private static <T> Y3Z<T> wrap(Publisher<T> source) {
        return new Y3Z<T>(0) {
            @Override
            protected void subscribeActual(Subscriber<? super T> subscriber) {
                source.subscribe(subscriber);
            }
        };
    }
}
