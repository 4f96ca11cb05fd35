package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * Implementation of the AcknowledgePurchaseResponseListener interface,
 * which is invoked after a call to acknowledge a purchase.
 */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public AcknowledgeListener() {
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        PurchaseCallback.acknowledgeIfOk(billingResult);
    }

    public AcknowledgeListener(int i) {
    }
}
