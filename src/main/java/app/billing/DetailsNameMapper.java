/*
 * Adapter that casts its input to ThrottleItem and returns BillingManager.throttleClicks for it.
 * Any other input type throws ClassCastException.
 */
package app.billing;

import functions.ApplyFunction;
import app.throttle.ThrottleItem;

public final class DetailsNameMapper implements ApplyFunction {
    public DetailsNameMapper() {
    }

    @Override
    public final Object apply(Object t) {
        return BillingManager.throttleClicks((ThrottleItem) t);
    }

    public DetailsNameMapper(int i) {
    }
}
