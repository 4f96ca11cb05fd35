/*
 * Adapter that casts its input to PurchaseRecord and returns that record's Purchase, turning
 * record streams into purchase streams.
 */
package app.billing;

import com.calvodor.nayo.model.PurchaseRecord;

import functions.ApplyFunction;

public final class PurchaseExtractor implements ApplyFunction {
    public PurchaseExtractor() {
    }

    @Override
    public final Object apply(Object t) {
        return ((PurchaseRecord) t).getPurchase();
    }

    public PurchaseExtractor(int i) {
    }
}
