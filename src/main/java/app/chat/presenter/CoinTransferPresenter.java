/*
 * Sends a gift payment to another user and reports the outcome to a CoinTransferView. sendCoins
 * builds form fields from the stored account id and session token plus the recipient, count, total
 * cost, image URL and GIFT use type, then posts them to the shared payment endpoint. Result-code
 * handling and success both end in showTransferResult, and success also records an action first.
 */
package app.chat.presenter;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.calvodor.nayo.enums.CoinUseType;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.utils.ActionHelper;

import java.util.HashMap;

import api.ApiClient;
import app.config3.StringTable;
import decoding.DecoderHolder;
import app.http.ApiResponse;
import okhttp3.RequestBody;
import contract.CoinTransferView;

public class CoinTransferPresenter extends BasePresenter<CoinTransferView> {
    public CoinTransferPresenter(CoinTransferView view) {
        super(view);
    }

    /**
     * Total cost is coinAmount times counts in int arithmetic, so 50 coins for 3 gifts sends
     * "150"; a product above Integer.MAX_VALUE wraps negative before being turned into a string.
     */
    public void sendCoins(String otherAccount,String toUserId,int coinAmount,int counts, String giftImageUrl) {
        HashMap<String, String> formParams = new HashMap<>();
        String svaAccountId = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_ACCOUNT_ID);
        String sessionToken = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_SESSION_TOKEN);
        // Credentials come from the default KeyValueStore and are added only when non-empty;
        // TextUtils.isEmpty treats null and "" alike, so without them the request is still sent.
        if (!TextUtils.isEmpty(svaAccountId)) {
            formParams.put(StringTable.PARAM_ACCOUNT_ID, svaAccountId);
        }
        if (!TextUtils.isEmpty(sessionToken)) {
            formParams.put(StringTable.PARAM_SESSION_TOKEN, sessionToken);
        }
        formParams.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), toUserId);
        formParams.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), String.valueOf(counts));
        formParams.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), String.valueOf(coinAmount*counts));
        formParams.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), giftImageUrl);
        formParams.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), CoinUseType.GIFT.name());
        formParams.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), otherAccount);
        formParams.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        formParams.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        RequestBody requestBody = ApiClient.createFormBody(formParams);
        subscribe(ApiClient.getDefaultInstance().postPayment(requestBody),new ApiObserver<JsonElement>(view,true){
            // Base handling runs first, then the view gets the code with an empty string where
            // onSuccess passes the image URL.
            @Override
            public void handleResultCode(int code, String msg) {
                super.handleResultCode(code, msg);
                MvpView view = CoinTransferPresenter.this.view;
                if (view!=null){
                    ((CoinTransferView) view).showTransferResult(code,"");
                }
            }

            @Override
            public void onSuccess(ApiResponse<JsonElement> stringApiResponse) {
                ActionHelper.record(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),toUserId,"",String.valueOf(counts));
                MvpView view = CoinTransferPresenter.this.view;
                if (view!=null){
                    ((CoinTransferView) view).showTransferResult(stringApiResponse.getCode(),giftImageUrl);
                }
            }
        });
    }

    /**
     * Overload for any MvpView; callbacks still cast the stored view to CoinTransferView, so
     * another view type throws ClassCastException when a response arrives.
     */
    public CoinTransferPresenter(MvpView view) {
        super(view);
    }
}
