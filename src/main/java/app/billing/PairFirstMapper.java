/*
 * Adapter that casts its input to an android.util.Pair and returns whatever
 * BillingManager.buildTempOrderInfo produces for that pair.
 */
package app.billing;

import android.util.Pair;

import functions.ApplyFunction;

public final class PairFirstMapper implements ApplyFunction {
    public PairFirstMapper() {
    }

    @Override
    public final Object apply(Object t) {
        return BillingManager.buildTempOrderInfo((Pair) t);
    }

    public PairFirstMapper(int i) {
    }
}
