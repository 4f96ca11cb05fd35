/*
 * A thin pass-through that hands purchase, product-detail and existing-purchase requests to the
 * BillingManager held in dataSource. Besides that reference, its only state is a label decoded
 * once when the class loads. checkPay and release both end in a query of existing purchases.
 * launchPurchaseFlow makes several decoder calls and then starts the purchase. querySkuDetails
 * passes its listener straight through.
 */
package app.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.main2.NayoApplication;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.calvodor.nayo.lib.model.ProductItemBean;

import decoding.StringDecoder;
import decoding.DecoderHolder;

import java.util.HashMap;
import java.util.List;

/**
 * Forwards billing requests to the BillingManager.
 */

public class BillingFacade {

    /**
     * Assigned once in the static block from DecoderHolder.decoder, so that decoder must already
     * be set when this class is first loaded.
     */
    public static final String LABEL;

    public final BillingManager dataSource;

    static {
        byte[] bs = {};
        LABEL = DecoderHolder.decoder.decode(bs, new byte[]{});
    }

    public BillingFacade(BillingManager dataSource, NayoApplication application) {
        this.dataSource = dataSource;
    }


    public void release() {
        dataSource.queryExistingPurchases();
    }

    /** The name NayoApplication.saveUserInfo calls. */
    public void checkPay() {
        release();
    }

    public void launchPurchaseFlow(Activity activity, String sku, String extant, HashMap<String, String> payPrams, String skuType, String oldSku, List<String> errorCodes, boolean retry) {
        byte[] bs = {};
        StringDecoder decoder = DecoderHolder.decoder;
        decoder.decode(bs, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
        // Forwards every argument unchanged and in the same order to the manager.
        dataSource.startPurchase(activity, sku, extant, payPrams, skuType, oldSku, errorCodes, retry);
    }

    public void querySkuDetails(List<ProductItemBean> products, String skuType,
                                @NonNull ProductDetailsResponseListener listener) {
        dataSource.queryProductDetails(products, skuType, listener);
    }

    public interface PayParamsCallback {
        void onResult(boolean success, HashMap<String, String> params);
    }
}
