/*
 * Requests an authority configuration and passes the returned ChatPageConfig to the
 * AuthorityView's showAuthority. fetchAuthority builds a form of string fields plus the stored key
 * and secret, then hands the request and an ApiObserver to addSubscription; onSuccess forwards the
 * data only while the view held by BasePresenter is non-null.
 */
package app.presenter3;

import android.text.TextUtils;

import app.config3.StringTable;
import decoding.DecoderHolder;
import app.http.ApiResponse;
import app.view.AuthorityView;

import api.ApiClient;

import com.calvodor.nayo.lib.model.ChatPageConfig;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;

import java.util.HashMap;

import okhttp3.RequestBody;

public class AuthorityPresenter extends BasePresenter<AuthorityView> {
    public AuthorityPresenter(AuthorityView baseView) {
        super(baseView);
    }

    /**
     * authorityType is sent only when non-empty, but from is put whatever its value. The stored
     * key and secret are each added only if TextUtils.isEmpty is false, so a null or empty
     * preference leaves that field out.
     */
    public void fetchAuthority(String authorityType, String from) {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(authorityType)) {
            params.put(DecoderHolder.Messages.decode(new byte[] { }, new byte[] { }), authorityType);
        }
        params.put(DecoderHolder.Messages.decode(new byte[] { }, new byte[] { }), from);
        String key = KeyValueStore.getDefaultInstance().getString(StringTable.prefKey);
        String secret = KeyValueStore.getDefaultInstance().getString(StringTable.prefSecret);
        if (!TextUtils.isEmpty(key)) {
            params.put(StringTable.paramKey, key);
        }
        if (!TextUtils.isEmpty(secret)) {
            params.put(StringTable.paramSecret, secret);
        }
        RequestBody formBody = ApiClient.createFormBody(params);
        addSubscription(ApiClient.getDefaultInstance().fetchAuthority(formBody), new ApiObserver<ChatPageConfig>(view, true) {
            @Override
            public void handleResultCode(int code, String errMsg) {
                super.handleResultCode(code, errMsg);
            }

            @Override
            public void onSuccess(ApiResponse<ChatPageConfig> v) {
                MvpView currentView = AuthorityPresenter.this.view;
                if (currentView != null) {
                    ((AuthorityView) currentView).showAuthority(v.getData());
                }
            }
        });
    }

    /**
     * Accepts any MvpView, but onSuccess casts it to AuthorityView, so a view of another type
     * throws ClassCastException on a successful response.
     */
    public AuthorityPresenter(MvpView mvpView) {
        super(mvpView);
    }
}
