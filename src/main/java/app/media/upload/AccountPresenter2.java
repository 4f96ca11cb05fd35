/*
 * Loads account details and the unlock-photo popup data from the API and passes each result to the
 * attached view. Both requests build a form body through ApiClient from the cached user id and
 * token, each added only when non-empty, then subscribe with an ApiObserver bound to the view. The
 * callbacks skip the view when it is null. The popup request reports every outcome through one
 * view method, telling them apart by code, data and throwable.
 */
package app.media.upload;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.model.UnlockPhotoPopBean;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.AccountInfo;
import api.ApiClient;
import app.config3.Constant;
import app.http.ApiResponse;
import decoding.DecoderHolder;
import views.AccountView;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * 账户
 *
 */
public class AccountPresenter2 extends BasePresenter<AccountView> {

    public AccountPresenter2(AccountView view) {
        super(view);
    }

    /**
     * A null or empty accountId leaves the account parameter out, so the request then carries only
     * the credentials. The response data goes to onAccountLoaded as received, with no null check
     * on it.
     */
    public void loadAccount(final String accountId) {
        HashMap<String, String> params = new HashMap<>();
        String userId = KeyValueStore.getDefaultInstance().getString(Constant.CACHE_USER_ID);
        String token = KeyValueStore.getDefaultInstance().getString(Constant.CACHE_TOKEN);
        if (!TextUtils.isEmpty(userId)) {
            params.put(Constant.PARAM_USER_ID, userId);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put(Constant.PARAM_TOKEN, token);
        }
        if (!TextUtils.isEmpty(accountId)) {
            // The parameter name comes from the shared decoder, not from Constant like the
            // credential keys.
            params.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), accountId);
        }
        RequestBody body = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance().getAccountInfo(body), new ApiObserver<AccountInfo>(view, true) {
            @Override
            public void onSuccess(ApiResponse<AccountInfo> response) {
                if (view != null) {
                    view.onAccountLoaded(response.getData());
                }
            }
        });
    }

    /**
     * The credentials are written into the caller's own map, replacing any entries under the same
     * keys. The view gets onUnlockPopResult in each of three cases: a result code with null data,
     * success with the parsed bean, or a thrown error.
     */
    public void fetchWithParams(HashMap<String, String> params) {
        String userId = KeyValueStore.getDefaultInstance().getString(Constant.CACHE_USER_ID);
        String token = KeyValueStore.getDefaultInstance().getString(Constant.CACHE_TOKEN);
        if (!TextUtils.isEmpty(userId)) {
            params.put(Constant.PARAM_USER_ID, userId);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put(Constant.PARAM_TOKEN, token);
        }
        RequestBody body = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance().getUnlockPhotoPop(body), new ApiObserver<JsonElement>(view, true) {

            @Override
            public void handleResultCode(int code, String msg) {
                // The base observer handles the code first. The view then receives that code with
                // neither data nor error.
                super.handleResultCode(code, msg);
                if (view != null) {
                    view.onUnlockPopResult(code, null, null);
                }
            }

            @Override
            public void onSuccess(ApiResponse<JsonElement> response) {
                // Data stays null when the response has no payload, so the view must accept a null
                // bean even on this success path.
                UnlockPhotoPopBean data = null;
                if (response.getData() != null) {
                    data = JsonUtils.getInstance().fromJsonElement(response.getData(), UnlockPhotoPopBean.class);
                }
                if (view != null) {
                    view.onUnlockPopResult(response.getCode(), data, null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null) {
                    // Errors reach the view as the fixed code -1000 together with the throwable,
                    // which the other two paths never pass.
                    view.onUnlockPopResult(-1000, null, e);
                }
            }
        });
    }

    public AccountPresenter2(MvpView view) {
        super(view);
    }
}
