/*
 * Adapter that casts its input to an android.util.Pair and returns whatever
 * BillingManager.pairPurchaseWithProductType produces for it.
 */
package app.billing;

import android.util.Pair;

import functions.ApplyFunction;

public final class PairSecondMapper implements ApplyFunction {
    public PairSecondMapper() {
    }

    @Override
    public final Object apply(Object t) {
        return BillingManager.pairPurchaseWithProductType((Pair) t);
    }

    public PairSecondMapper(int i) {
    }
}
