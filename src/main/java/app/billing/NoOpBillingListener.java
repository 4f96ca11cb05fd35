/*
 * Acknowledgement callback whose response method has an empty body, so neither an OK code nor an
 * error code leads to any action or log here.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * Acknowledge listener that ignores the result.
 */
public final class NoOpBillingListener implements AcknowledgePurchaseResponseListener {
    public NoOpBillingListener() {
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    }

    public NoOpBillingListener(int i) {
    }
}
