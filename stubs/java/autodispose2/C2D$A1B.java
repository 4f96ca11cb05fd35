// Stand-in for AutoDispose's converter class (autodispose2.AutoDispose's inner converter) under the garbled
// name the app uses. It hands on to the real converter; observables come back as QJ0 and
// pTk9rQy4nHb6(publisher) converts a Flowable source.
package autodispose2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.parallel.ParallelFlowable;

import org.reactivestreams.Publisher;

public class C2D$A1B<T> implements K6L<T> {
    private final AutoDisposeConverter<T> delegate;

    public C2D$A1B(AutoDisposeConverter<T> delegate) {
        this.delegate = delegate;
    }

    public FlowableSubscribeProxy<T> pTk9rQy4nHb6(Publisher<T> source) {
        return apply(Flowable.fromPublisher(source));
    }

    @Override
    public FlowableSubscribeProxy<T> apply(Flowable<T> upstream) {
        return delegate.apply(upstream);
    }

    @Override
    public ParallelFlowableSubscribeProxy<T> apply(ParallelFlowable<T> upstream) {
        return delegate.apply(upstream);
    }

    @Override
    public QJ0<T> apply(Observable<T> upstream) {
        return new QJ0<>(delegate.apply(upstream));
    }

    @Override
    public MaybeSubscribeProxy<T> apply(Maybe<T> upstream) {
        return delegate.apply(upstream);
    }

    @Override
    public SingleSubscribeProxy<T> apply(Single<T> upstream) {
        return delegate.apply(upstream);
    }

    @Override
    public CompletableSubscribeProxy apply(Completable upstream) {
        return delegate.apply(upstream);
    }
}
