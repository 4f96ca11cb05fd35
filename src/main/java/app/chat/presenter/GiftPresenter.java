/*
 * Drives a gift panel: loading a gift list, fetching panel data for a target account, and sending
 * gifts through either the coin payment endpoint or a dedicated gift endpoint. Each request starts
 * as a HashMap of form fields that includes the stored account id and session token when present.
 * ApiClient.createFormBody turns the map into a RequestBody, and an ApiObserver bound to the view
 * handles the reply. Results go back to GiftView through showGiftList, showGiftPanel or
 * showSendGiftResult. Both send paths set the gift-sent preference after a successful response.
 */
package app.chat.presenter;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.calvodor.nayo.enums.CoinUseType;
import com.calvodor.nayo.lib.model.GiftItem;
import com.calvodor.nayo.lib.model.GiftList;
import com.calvodor.nayo.lib.model.GiftPanelData;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;

import java.util.HashMap;

import api.ApiClient;
import app.config3.StringTable;
import decoding.DecoderHolder;
import app.http.ApiResponse;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.RequestBody;
import rx.SchedulerProvider;
import contract.GiftView;

public class GiftPresenter extends BasePresenter<GiftView> {
    public GiftPresenter(GiftView view) {
        super(view);
    }

    /**
     * Posts only the credentials; the response is parsed as a GiftList and its data handed to
     * showGiftList, with nothing shown if the view field is null by then.
     */
    public void loadUserInfo() {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        String svaAccountId = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_ACCOUNT_ID);
        String sessionToken = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_SESSION_TOKEN);
        if (!TextUtils.isEmpty(svaAccountId)) {
            paramMap.put(StringTable.PARAM_ACCOUNT_ID, svaAccountId);
        }
        if (!TextUtils.isEmpty(sessionToken)) {
            paramMap.put(StringTable.PARAM_SESSION_TOKEN, sessionToken);
        }
        RequestBody requestBody = ApiClient.createFormBody(paramMap);
        subscribe(ApiClient.getDefaultInstance().fetchUserInfo(requestBody), new ApiObserver<GiftList>(this.view, true) {
            @Override
            public void onSuccess(ApiResponse<GiftList> stringApiResponse) {
                MvpView view = GiftPresenter.this.view;
                if (view != null) {
                    ((GiftView) view).showGiftList(stringApiResponse.getData());
                }
            }
        });
    }

    /**
     * Charges the gift through the shared payment endpoint with the GIFT use type; productTotalFee
     * starts as the gift's coin amount string and is multiplied only for combo gifts.
     */
    public void sendGift(GiftItem gift, String otherUserId, String from) {
        String useType = CoinUseType.GIFT.name();
        String giftItemId = gift.getId();
        String productTotalFee = gift.getCoinAmount();

        HashMap<String, String> formParams = new HashMap<>();
        formParams.put(StringTable.PARAM_GIFT_ID, giftItemId);
        formParams.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), useType);
        formParams.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), otherUserId);
        // from is optional, and its field is left out when null or empty.
        if (!TextUtils.isEmpty(from)) {
            formParams.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), from);
        }

        // A combo gift is charged once per combo
        if (gift.isCombo()) {
            int comboCount = gift.getComboCount();
            try {
                // Example: coin amount "20" with comboCount 5 becomes "100"; if the amount is not
                // a parseable integer, the exception is caught and the original unmultiplied
                // string is sent.
                productTotalFee = String.valueOf(Integer.parseInt(productTotalFee) * comboCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Combo requests carry four fields beyond the base ones: the total fee, the combo
            // count and two fixed key/value pairs; the single-gift branch sends the fee alone.
            formParams.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), productTotalFee);
            formParams.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), String.valueOf(comboCount));
            formParams.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            formParams.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        } else {
            formParams.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), productTotalFee);
        }
        String svaAccountId = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_ACCOUNT_ID);
        String sessionToken = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_SESSION_TOKEN);
        if (!TextUtils.isEmpty(svaAccountId)) {
            formParams.put(StringTable.PARAM_ACCOUNT_ID, svaAccountId);
        }
        if (!TextUtils.isEmpty(sessionToken)) {
            formParams.put(StringTable.PARAM_SESSION_TOKEN, sessionToken);
        }
        RequestBody requestBody = ApiClient.createFormBody(formParams);
        // Subscribes directly rather than through the presenter's subscribe helper, with the
        // network call on the io scheduler and callbacks on SchedulerProvider.ui(), so the view
        // methods below run on that scheduler.
        ApiClient.getDefaultInstance().postPayment(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new ApiObserver<JsonElement>(this.view, true) {
                    // Base handling runs first; the view then receives the code together with the
                    // gift that was sent, the same shape as on success.
                    @Override
                    public void handleResultCode(int code, String msg) {
                        super.handleResultCode(code, msg);
                        MvpView view = GiftPresenter.this.view;
                        if (view != null) {
                            ((GiftView) view).showSendGiftResult(code, gift);
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<JsonElement> stringApiResponse) {
                        // The gift-sent flag is set only on success and before the view update, so
                        // it is already true when showSendGiftResult runs.
                        KeyValueStore.getDefaultInstance().putBoolean(StringTable.PREF_GIFT_SENT, true);
                        MvpView view = GiftPresenter.this.view;
                        if (view != null) {
                            ((GiftView) view).showSendGiftResult(stringApiResponse.getCode(), gift);
                        }
                    }

                }
        );
    }

    /**
     * Both from and toAccountId are optional and omitted when empty; the returned GiftPanelData
     * goes to showGiftPanel.
     */
    public void checkTransfer(String toAccountId, String from) {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        String svaAccountId = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_ACCOUNT_ID);
        String sessionToken = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_SESSION_TOKEN);
        if (!TextUtils.isEmpty(svaAccountId)) {
            paramMap.put(StringTable.PARAM_ACCOUNT_ID, svaAccountId);
        }
        if (!TextUtils.isEmpty(sessionToken)) {
            paramMap.put(StringTable.PARAM_SESSION_TOKEN, sessionToken);
        }

        if (!TextUtils.isEmpty(from)) {
            paramMap.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), from);
        }
        if (!TextUtils.isEmpty(toAccountId)) {
            paramMap.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), toAccountId);
        }
        RequestBody requestBody = ApiClient.createFormBody(paramMap);
        subscribe(ApiClient.getDefaultInstance().checkTransfer(requestBody), new ApiObserver<GiftPanelData>(this.view, true) {
            @Override
            public void onSuccess(ApiResponse<GiftPanelData> stringApiResponse) {
                MvpView view = GiftPresenter.this.view;
                if (view != null) {
                    ((GiftView) view).showGiftPanel(stringApiResponse.getData());
                }
            }
        });
    }

    /**
     * Sends a gift through postGiftToUser instead of the payment endpoint, with no fee or use
     * type; the gift id is put both under PARAM_GIFT_ID and under a second decoded key.
     */
    public void sendGiftToUser(GiftItem gift, String otherUserId, String from) {
        String giftItemId = gift.getId();
        HashMap<String, String> paramMap = new HashMap<String, String>();
        String svaAccountId = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_ACCOUNT_ID);
        String sessionToken = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_SESSION_TOKEN);
        paramMap.put(StringTable.PARAM_GIFT_ID, giftItemId);
        paramMap.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), giftItemId);
        paramMap.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), otherUserId);
        if (!TextUtils.isEmpty(svaAccountId)) {
            paramMap.put(StringTable.PARAM_ACCOUNT_ID, svaAccountId);
        }
        if (!TextUtils.isEmpty(sessionToken)) {
            paramMap.put(StringTable.PARAM_SESSION_TOKEN, sessionToken);
        }
        if (!TextUtils.isEmpty(from)) {
            paramMap.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), from);
        }
        RequestBody requestBody = ApiClient.createFormBody(paramMap);
        // Callbacks mirror sendGift: base result handling and then showSendGiftResult with the
        // same gift, and on success the gift-sent flag is set before the view is updated.
        subscribe(ApiClient.getDefaultInstance().postGiftToUser(requestBody), new ApiObserver<JsonElement>(view, true) {
            @Override
            public void handleResultCode(int code, String msg) {
                super.handleResultCode(code, msg);
                MvpView view = GiftPresenter.this.view;
                if (view != null) {
                    ((GiftView) view).showSendGiftResult(code, gift);
                }
            }

            @Override
            public void onSuccess(ApiResponse<JsonElement> stringApiResponse) {
                KeyValueStore.getDefaultInstance().putBoolean(StringTable.PREF_GIFT_SENT, true);
                MvpView view = GiftPresenter.this.view;
                if (view != null) {
                    ((GiftView) view).showSendGiftResult(stringApiResponse.getCode(), gift);
                }
            }
        });
    }

    /**
     * Overload taking any MvpView; callbacks cast the stored view to GiftView, so another view
     * type throws ClassCastException once a response arrives.
     */
    public GiftPresenter(MvpView view) {
        super(view);
    }
}
