/*
 * Fetches coupon data and delivers the resulting LikePageConfig to a PurchaseView's showCoupons.
 * fetchCoupons fills a form with the optional inputs and the stored credentials, then registers
 * the request and its observer through addSubscription.
 */
package app.presenter3;

import android.text.TextUtils;

import app.config3.StringTable;
import decoding.DecoderHolder;
import app.http.ApiResponse;
import app.view.PurchaseView;

import api.ApiClient;

import com.calvodor.nayo.lib.model.LikePageConfig;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;

import java.util.HashMap;

import okhttp3.RequestBody;

public class CouponPresenter extends BasePresenter<PurchaseView> {
    public CouponPresenter(PurchaseView baseView) {
        super(baseView);
    }

    /**
     * from and couponId are each added only when non-empty, so with both empty the form carries
     * just the stored key and secret, and no fields at all if those are unset too.
     */
    public void fetchCoupons(final String from, final String couponId) {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(from)) {
            params.put(DecoderHolder.Messages.decode(new byte[] { }, new byte[] { }), from);
        }
        if (!TextUtils.isEmpty(couponId)) {
            params.put(DecoderHolder.Messages.decode(new byte[] { }, new byte[] { }), couponId);
        }
        String apiKey = KeyValueStore.getDefaultInstance().getString(StringTable.prefKey);
        String secret = KeyValueStore.getDefaultInstance().getString(StringTable.prefSecret);
        if (!TextUtils.isEmpty(apiKey)) {
            params.put(StringTable.paramKey, apiKey);
        }
        if (!TextUtils.isEmpty(secret)) {
            params.put(StringTable.paramSecret, secret);
        }
        RequestBody formBody = ApiClient.createFormBody(params);
        addSubscription(ApiClient.getDefaultInstance().fetchCoupons(formBody), new ApiObserver<LikePageConfig>(view, true) {
            @Override
            public void onSuccess(ApiResponse<LikePageConfig> v) {
                // The view is read once into a local and null-checked, so a response that arrives
                // while no view is set updates nothing.
                MvpView currentView = CouponPresenter.this.view;
                if (currentView != null) {
                    ((PurchaseView) currentView).showCoupons(v.getData());
                }
            }
        });
    }

    public CouponPresenter(MvpView mvpView) {
        super(mvpView);
    }
}
