/*
 * Loads purchase prompt data from two endpoints for the PurchaseView. Both methods build the same
 * credential-only form body and decode the reply as PurchasePrompt. They differ only in the API
 * call and the view method that receives the data. Neither overrides error handling, so failures
 * go only to the base ApiObserver.
 */
package app.media.upload;

import android.text.TextUtils;

import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.PurchasePrompt;
import api.ApiClient;
import app.config3.Constant;
import app.http.ApiResponse;
import views.PurchaseView;

import java.util.HashMap;

import okhttp3.RequestBody;

public class ListPresenter extends BasePresenter<PurchaseView> {

    public ListPresenter(PurchaseView view) {
        super(view);
    }

    /**
     * Result goes to onListLoaded. The data is forwarded even if it is null, and only the view
     * itself is null-checked.
     */
    public void loadList() {
        HashMap<String, String> params = new HashMap<>();
        String userId = KeyValueStore.getDefaultInstance().getString(Constant.CACHE_USER_ID);
        String token = KeyValueStore.getDefaultInstance().getString(Constant.CACHE_TOKEN);
        if (!TextUtils.isEmpty(userId)) {
            params.put(Constant.PARAM_USER_ID, userId);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put(Constant.PARAM_TOKEN, token);
        }
        RequestBody body = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance().getPurchasePrompt(body), new ApiObserver<PurchasePrompt>(view, true) {
            @Override
            public void onSuccess(ApiResponse<PurchasePrompt> response) {
                if (view != null) {
                    ListPresenter.this.view.onListLoaded(response.getData());
                }
            }
        });
    }

    /**
     * Same request shape as loadList, but it calls getPurchaseStatus and reports through
     * onStatusLoaded, still typed as PurchasePrompt.
     */
    public void loadStatus() {
        HashMap<String, String> params = new HashMap<>();
        String userId = KeyValueStore.getDefaultInstance().getString(Constant.CACHE_USER_ID);
        String token = KeyValueStore.getDefaultInstance().getString(Constant.CACHE_TOKEN);
        if (!TextUtils.isEmpty(userId)) {
            params.put(Constant.PARAM_USER_ID, userId);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put(Constant.PARAM_TOKEN, token);
        }
        RequestBody body = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance().getPurchaseStatus(body), new ApiObserver<PurchasePrompt>(view, true) {
            @Override
            public void onSuccess(ApiResponse<PurchasePrompt> response) {
                if (view != null) {
                    ListPresenter.this.view.onStatusLoaded(response.getData());
                }
            }
        });
    }

    public ListPresenter(MvpView view) {
        super(view);
    }
}
