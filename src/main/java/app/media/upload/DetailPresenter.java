/*
 * Requests coin wallet data for a key and passes the key back with the result to the
 * KeyedTransform view. The cached user id and token are added when non-empty, and the key is added
 * under a decoder-supplied name. The map is then turned into a form body and subscribed through an
 * ApiObserver.
 */
package app.media.upload;

import android.text.TextUtils;

import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.model.CoinWalletInfo;
import com.calvodor.nayo.lib.util.KeyValueStore;
import api.ApiClient;
import app.config3.Constant;
import app.http.ApiResponse;
import decoding.DecoderHolder;
import app.view.KeyedTransform;

import java.util.HashMap;

import okhttp3.RequestBody;

public class DetailPresenter extends BasePresenter<KeyedTransform> {

    public DetailPresenter(KeyedTransform view) {
        super(view);
    }

    /**
     * The key is sent only when non-empty, but it is always passed back unchanged to showCoinData,
     * even when empty or null. This lets the view match the response to its request.
     */
    public void loadDetailByKey(final String key) {
        HashMap<String, String> params = new HashMap<>();
        String userId = KeyValueStore.getDefaultInstance().getString(Constant.CACHE_USER_ID);
        String token = KeyValueStore.getDefaultInstance().getString(Constant.CACHE_TOKEN);
        if (!TextUtils.isEmpty(userId)) {
            params.put(Constant.PARAM_USER_ID, userId);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put(Constant.PARAM_TOKEN, token);
        }
        if (!TextUtils.isEmpty(key)) {
            params.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), key);
        }
        RequestBody body = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance().getCoinWalletInfo(body), new ApiObserver<CoinWalletInfo>(view, true) {
            @Override
            public void onSuccess(ApiResponse<CoinWalletInfo> response) {
                if (view != null) {
                    // DetailPresenter.this.view names the same field as the view checked on the
                    // line above.
                    DetailPresenter.this.view.showCoinData(key, response.getData());
                }
            }
        });
    }

    public DetailPresenter(MvpView view) {
        super(view);
    }
}
