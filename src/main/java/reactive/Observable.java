package reactive;

/** RxJava's Observable under the name the image preloaders import: fromIterable and just hand on to it. */
public abstract class Observable<T> extends io.reactivex.rxjava3.core.Observable<T> {
    public static <T> io.reactivex.rxjava3.core.Observable<T> fromIterable(Iterable<? extends T> source) {
        return io.reactivex.rxjava3.core.Observable.fromIterable(source);
    }

    public static <T> io.reactivex.rxjava3.core.Observable<T> just(T item) {
        return io.reactivex.rxjava3.core.Observable.just(item);
    }
}
