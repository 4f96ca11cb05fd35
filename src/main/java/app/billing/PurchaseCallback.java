/*
 * Observes the server response for one Play purchase. Errors dismiss the loading dialog and are
 * logged through ActionHelper. Result codes routed to handleResultCode show a payment-failed
 * toast. On success it logs, chooses how to acknowledge by comparing skuType with decoded strings,
 * and then hands the purchase to processPurchase.
 */
package app.billing;

import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.gson.JsonElement;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.lib.util.LoadingDialog;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.utils.ActionHelper;

import decoding.StringDecoder;
import app.http.ApiResponse;
import decoding.DecoderHolder;

/**
 * Observes the server call made for a purchase; on success the purchase is acknowledged
 * according to its product type and then processed.
 */
public class PurchaseCallback extends ApiObserver<JsonElement> {

    public final Purchase purchase;
    public final String skuType;
    public final BillingManager billingManager;

    /**
     * Binds one purchase, its product type string and the manager that will acknowledge and
     * process it.
     */
    public PurchaseCallback(final BillingManager billingManager, final String skuType, final Purchase purchase) {
        this.billingManager = billingManager;
        this.skuType = skuType;
        this.purchase = purchase;
    }

    @Override
    public void notifyError(String message) {
        super.notifyError(message);
        ToastUtils.showToast(AppUtils2.application, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void handleResultCode(int code, String message) {
        // Ignores both the code and the message: every result routed here gets the same short
        // payment-failed toast.
        ToastUtils.showResToast(AppUtils2.application, R.string.payment_failed, Toast.LENGTH_SHORT);
    }

    /**
     * AcknowledgeListener calls this with the billing client's reply. Only an OK response code
     * leads to the decoder calls; any other code returns without action.
     */
    public static void acknowledgeIfOk(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            byte[] bs = {};
            StringDecoder decoder = DecoderHolder.decoder;
            decoder.decode(bs, new byte[]{});
            decoder.decode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // On failure the loading dialog is dismissed before logging; onSuccess in this class does
        // not dismiss it.
        LoadingDialog.dismiss2();
        byte[] bs = {};
        StringDecoder decoder = DecoderHolder.decoder;
        ActionHelper.log(decoder.decode(bs, new byte[]{}),
                decoder.decode(new byte[]{}, new byte[]{}), "", BillingManager.getLogDetail(billingManager));
    }

    @Override
    public void onSuccess(ApiResponse<JsonElement> value) {
        byte[] bs = {};
        StringDecoder decoder = DecoderHolder.decoder;
        ActionHelper.log(decoder.decode(bs, new byte[]{}),
                decoder.decode(new byte[]{}, new byte[]{}), "", BillingManager.getLogDetail(billingManager));
        decoder.decode(new byte[]{}, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
        System.currentTimeMillis();
        decoder.decode(new byte[]{}, new byte[]{});
        // On the first match, the manager's own acknowledgePurchase is used. On the second match,
        // the billing client acknowledges directly with the purchase token and reports back to an
        // AcknowledgeListener. If neither string matches, no acknowledgement is sent here.
        if (decoder.decode(new byte[]{}, new byte[]{}).equals(skuType)) {
            billingManager.acknowledgePurchase(purchase);
        } else if (decoder.decode(new byte[]{}, new byte[]{}).equals(skuType)) {
            billingManager.billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), new AcknowledgeListener(0));
        }
        // Runs after either branch or after none. The client acknowledgement reports back later
        // through its listener, so processing starts before that result is known.
        billingManager.processPurchase(purchase);
    }

}
