package app.billing;

import android.util.Pair;

import app.function.ApplyFunction;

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
