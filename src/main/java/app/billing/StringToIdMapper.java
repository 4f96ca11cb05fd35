/*
 * Adapter that casts its input to String and returns the result of BillingManager.findOrder for
 * it.
 */
package app.billing;

import functions.ApplyFunction;

public final class StringToIdMapper implements ApplyFunction {
    public StringToIdMapper() {
    }

    @Override
    public final Object apply(Object t) {
        return BillingManager.findOrder((String) t);
    }

    public StringToIdMapper(int i) {
    }
}
