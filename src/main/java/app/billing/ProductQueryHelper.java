/*
 * Runs a product-details query through the application's kit manager and delivers the result on
 * the main thread through one replaceable callback field. queryProducts stores the callback and
 * starts the query. The billing listener then posts delivery to the main looper, where the field
 * is read again. Calling clearCallback before that post runs drops the result. A later
 * queryProducts call sends earlier pending results to the newer callback.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.main2.NayoApplication;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.calvodor.nayo.lib.model.ProductItemBean;

import java.util.List;

public class ProductQueryHelper {

    public interface ProductsCallback {
        void onProductsLoaded(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetails);
    }

    public ProductsCallback callback;

    public ProductQueryHelper() {
    }

    public void queryProducts(List<ProductItemBean> products, String skuType, ProductsCallback callBack) {
        this.callback = callBack;
        NayoApplication.getInstance().getKitManager().querySkuDetails(products, skuType, (billingResult, productDetails) -> {
            // Deliver the result on the main thread, to whichever callback is set at that time
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                if (callback != null) {
                    callback.onProductsLoaded(billingResult, productDetails);
                }
            });
        });
    }

    public void clearCallback() {
        if (callback != null) {
            callback = null;
        }
    }

    public ProductQueryHelper(int i) {
    }
}
