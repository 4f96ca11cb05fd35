/*
 * Flowable tagged with a fixed key, set once at construction and exposed both as the public final
 * field and through getKey.
 */
package rx.flowable;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Flowable;

public abstract class KeyedFlowable<K, T> extends Flowable<T> {
    public final K key;

    public KeyedFlowable(@NonNull K key) {
        super();
        this.key = key;
    }

    public @NonNull K getKey() {
        return key;
    }
}
