package app.billing;

import android.app.Application;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.calvodor.nayo.model.PurchaseRecord;

import app.throttle.ThrottleItem;
import billing.GoogleBillingManager;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * The name the app's callers give the Play billing client wrapper; the work is {@link GoogleBillingManager}'s.
 */
public class BillingManager extends GoogleBillingManager {

    public BillingManager(Application context) {
        super(context);
    }

    public static BillingManager getInstance(@NonNull Application context) {
        return (BillingManager) GoogleBillingManager.getInstance(context);
    }

    public static String getLogDetail(GoogleBillingManager manager) {
        return getAccountId(manager);
    }

    @SuppressWarnings("unchecked")
    public static ObservableSource<PurchaseRecord> throttleEvents(ThrottleItem group) {
        return throttlePurchaseGroup(group);
    }

    @SuppressWarnings("unchecked")
    public static ObservableSource<PurchaseRecord> throttleClicks(ThrottleItem group) {
        return throttleRestoreGroup(group);
    }

    /** A verified one-time purchase is consumed (subscriptions are acknowledged by the caller). */
    public void acknowledgePurchase(Purchase purchase) {
        consumePurchase(purchase);
    }
}
