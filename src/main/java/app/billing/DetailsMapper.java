/*
 * Adapter that casts its input to ThrottleItem and returns BillingManager.throttleEvents for it.
 * Any other input type throws ClassCastException.
 */
package app.billing;

import functions.ApplyFunction;
import app.throttle.ThrottleItem;

public final class DetailsMapper implements ApplyFunction {
    public DetailsMapper() {
    }

    @Override
    public final Object apply(Object t) {
        return BillingManager.throttleEvents((ThrottleItem) t);
    }

    public DetailsMapper(int i) {
    }
}
