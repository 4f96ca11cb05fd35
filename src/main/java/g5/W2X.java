package g5;

/** Kotlin's one-argument function (predicates and mappers of lists) under the name the app's filters use. */
public interface W2X<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
