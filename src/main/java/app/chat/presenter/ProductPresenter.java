/*
 * Loads purchase information about another user and buys a coin product as a gift for them,
 * reporting to a ProductView. loadPurchaseInfo posts the other id and stored credentials, parses
 * the reply as DuelInfo and hands its data to showProductInfo. buyProduct posts the product id,
 * coin cost, quantity, GIFT use type and recipient to the payment endpoint. Result codes go to
 * showPurchaseError with the server message, and success goes to showPurchaseResult with the
 * response code.
 */
package app.chat.presenter;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.calvodor.nayo.enums.CoinUseType;
import com.calvodor.nayo.lib.model.CoinProductBean;
import com.calvodor.nayo.lib.model.DuelInfo;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;

import java.util.HashMap;

import api.ApiClient;
import app.config3.StringTable;
import decoding.DecoderHolder;
import app.http.ApiResponse;
import okhttp3.RequestBody;
import view.ProductView;

public class ProductPresenter extends BasePresenter<ProductView> {
    public ProductPresenter(ProductView view) {
        super(view);
    }

    public void loadPurchaseInfo(String otherId) {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        // The other id is put without an emptiness check, unlike the credentials below.
        paramMap.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), otherId);
        String svaAccountId = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_ACCOUNT_ID);
        String sessionToken = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_SESSION_TOKEN);
        if (!TextUtils.isEmpty(svaAccountId)) {
            paramMap.put(StringTable.PARAM_ACCOUNT_ID, svaAccountId);
        }
        if (!TextUtils.isEmpty(sessionToken)) {
            paramMap.put(StringTable.PARAM_SESSION_TOKEN, sessionToken);
        }
        RequestBody requestBody = ApiClient.createFormBody(paramMap);
        subscribe(ApiClient.getDefaultInstance().fetchDuelInfo(requestBody), new ApiObserver<DuelInfo>(this.view,true) {
            @Override
            public void onSuccess(ApiResponse<DuelInfo> stringApiResponse) {
                MvpView view = ProductPresenter.this.view;
                if (view != null) {
                    ((ProductView) view).showProductInfo(stringApiResponse.getData());
                }
            }
        });
    }

    public void buyProduct(CoinProductBean product,String otherId) {
        HashMap<String, String> formParams = new HashMap<>();
        String svaAccountId = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_ACCOUNT_ID);
        String sessionToken = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_SESSION_TOKEN);
        if (!TextUtils.isEmpty(svaAccountId)) {
            formParams.put(StringTable.PARAM_ACCOUNT_ID, svaAccountId);
        }
        if (!TextUtils.isEmpty(sessionToken)) {
            formParams.put(StringTable.PARAM_SESSION_TOKEN, sessionToken);
        }
        // Numeric fields become strings by concatenation with "", so a cost of 30 and a quantity
        // of 2 are sent as "30" and "2"; the cost is sent as given, not multiplied by quantity.
        formParams.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), product.getProductId());
        formParams.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), product.getCoinCost()+"");
        formParams.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), product.getProductQuantity()+"");
        formParams.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), CoinUseType.GIFT.name());
        formParams.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), otherId);
        RequestBody requestBody = ApiClient.createFormBody(formParams);
        subscribe(ApiClient.getDefaultInstance().postPayment(requestBody),new ApiObserver<JsonElement>(this.view,true) {
            // Unlike the other presenters, the failure path passes the server message through
            // along with the code, after base handling has run.
            @Override
            public void handleResultCode(int code, String msg) {
                super.handleResultCode(code, msg);
                MvpView view = ProductPresenter.this.view;
                if (view != null) {
                    ((ProductView) view).showPurchaseError(code, msg);
                }
            }

            @Override
            public void onSuccess(ApiResponse<JsonElement> stringApiResponse) {
                // Only the response code reaches the view on success; the JsonElement body is not
                // read.
                MvpView view = ProductPresenter.this.view;
                if (view != null) {
                    ((ProductView) view).showPurchaseResult(stringApiResponse.getCode());
                }
            }

        });
    }

    /**
     * Overload for any MvpView; callbacks cast the stored view to ProductView, so another view
     * type throws ClassCastException when a response arrives.
     */
    public ProductPresenter(MvpView view) {
        super(view);
    }
}
