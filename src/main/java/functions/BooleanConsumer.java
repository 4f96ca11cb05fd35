package functions;

/** RxJava's consumer under the name the app's callbacks use. */
public interface BooleanConsumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
