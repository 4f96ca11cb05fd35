package callback;

/** RxJava's Consumer under the name the error printers use. */
public interface ValueConsumer extends io.reactivex.rxjava3.functions.Consumer<Object> {
    @Override
    void accept(Object value);
}
