// Stand-in for Kotlin's kotlin.collections.CollectionsKt.listOf(vararg) under the garbled name the app uses.
package kotlin.collections;

import java.util.List;

public final class CB3 {
    private CB3() {
    }

    @SafeVarargs
    public static <T> List<T> gWq9mPj4dNr6(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
