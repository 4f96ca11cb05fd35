package functions;

/** RxJava's mapping function under the name the app's mappers use. */
public interface ApplyFunction<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
}
