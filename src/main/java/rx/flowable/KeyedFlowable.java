package rx.flowable;

import androidx.annotation.NonNull;

import g4.Y3Z;

public abstract class KeyedFlowable<K, T> extends Y3Z<T> {
    /**
     * Set once in the constructor and never reassigned, because the field is final.
     */
    public final K key;

    public KeyedFlowable(@NonNull K key) {
        super(0);
        this.key = key;
    }

    public @NonNull K getKey() {
        return key;
    }
}
