// Stand-in for AutoDispose's autodispose2.ObservableSubscribeProxy under the garbled name the app uses;
// it hands on to the real proxy.
package autodispose2;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.observers.TestObserver;

public class QJ0<T> implements ObservableSubscribeProxy<T> {
    private final ObservableSubscribeProxy<T> delegate;

    public QJ0(ObservableSubscribeProxy<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Disposable subscribe() {
        return delegate.subscribe();
    }

    @Override
    public Disposable subscribe(Consumer<? super T> onNext) {
        return delegate.subscribe(onNext);
    }

    @Override
    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return delegate.subscribe(onNext, onError);
    }

    @Override
    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return delegate.subscribe(onNext, onError, onComplete);
    }

    @Override
    public void subscribe(Observer<? super T> observer) {
        delegate.subscribe(observer);
    }

    @Override
    public <E extends Observer<? super T>> E subscribeWith(E observer) {
        return delegate.subscribeWith(observer);
    }

    @Override
    public TestObserver<T> test() {
        return delegate.test();
    }

    @Override
    public TestObserver<T> test(boolean dispose) {
        return delegate.test(dispose);
    }
}
