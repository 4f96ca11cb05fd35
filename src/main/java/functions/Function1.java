package functions;

/** Kotlin's one-argument function under the name the app's mappers use. */
public interface Function1<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
