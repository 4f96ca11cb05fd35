package app.throttle;

import io.reactivex.rxjava3.observables.GroupedObservable;

/** A group of purchase records of one product type, as the billing mappers receive it from groupBy. */
public abstract class ThrottleItem<K, T> extends GroupedObservable<K, T> {

    protected ThrottleItem(K key) {
        super(key);
    }
}
