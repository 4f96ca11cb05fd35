// Stand-in for Kotlin's kotlin.collections.CollectionsKt functions under the garbled names the app uses:
// N0 = firstOrNull(predicate), E1 = lastOrNull(predicate), x1 = lastOrNull(), F = any(predicate),
// n1 / p1 = indexOfFirst(predicate), F1 = map, R3 = take, u0 = sortedWith, t1 = joinToString.
package kotlin.collections;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class QJ4 {
    private QJ4() {
    }

    public static <T> T N0(Iterable<? extends T> items, Function1<? super T, Boolean> predicate) {
        for (T item : items) if (predicate.invoke(item)) return item;
        return null;
    }

    public static <T> T E1(Iterable<? extends T> items, Function1<? super T, Boolean> predicate) {
        T last = null;
        for (T item : items) if (predicate.invoke(item)) last = item;
        return last;
    }

    public static <T> T x1(List<? extends T> items) {
        return CollectionsKt.lastOrNull(items);
    }

    public static <T> boolean F(Iterable<? extends T> items, Function1<? super T, Boolean> predicate) {
        for (T item : items) if (predicate.invoke(item)) return true;
        return false;
    }

    public static <T> int n1(Iterable<? extends T> items, Function1<? super T, Boolean> predicate) {
        return p1(items, predicate);
    }

    public static <T> int p1(Iterable<? extends T> items, Function1<? super T, Boolean> predicate) {
        int index = 0;
        for (T item : items) {
            if (predicate.invoke(item)) return index;
            index++;
        }
        return -1;
    }

    public static <T, R> List<R> F1(Iterable<? extends T> items, Function1<? super T, ? extends R> transform) {
        List<R> result = new ArrayList<>();
        for (T item : items) result.add(transform.invoke(item));
        return result;
    }

    public static <T> List<T> R3(Iterable<? extends T> items, int n) {
        return CollectionsKt.take(items, n);
    }

    public static <T> List<T> u0(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> String t1(Iterable<? extends T> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated,
            Function1<? super T, ? extends CharSequence> transform) {
        return CollectionsKt.joinToString(items, separator, prefix, postfix, limit, truncated, transform);
    }
}
