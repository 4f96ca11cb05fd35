package func;

/** A Kotlin one-argument function under the name the field getters use (item -> one of its values). */
@SuppressWarnings("rawtypes")
public interface Selector extends kotlin.jvm.functions.Function1 {
}
