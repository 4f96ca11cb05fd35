package rx.flowable;

import f4.K6L;

import g4.Y3Z;

public abstract class KeyedFlowable<K, T> extends Y3Z<T> {
    /**
     * Set once in the constructor and never reassigned, because the field is final.
     */
    public final K key;

    public KeyedFlowable(@K6L K key) {
        super(0);
        this.key = key;
    }

    public @K6L K getKey() {
        return key;
    }
}
