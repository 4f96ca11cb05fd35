/*
 * Drives the account screen's network calls through ApiClient and reports results to a BlockView.
 * Each request builds a form map, adds the stored HTTP and message tokens when they are present,
 * and subscribes an ApiObserver. Image upload chains into either save or submit, and both of those
 * chain into the status request, so a fully successful upload ends with view.onStatusLoaded. The
 * intermediate steps keep the loading state open and hide it themselves on error.
 */
package app.chat.presenter;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;

import java.util.HashMap;
import java.util.List;

import api.ApiClient;
import app.http.ApiResponse;
import app.config3.StringTable;
import decoding.DecoderHolder;
import view.BlockView;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AccountPresenter extends BasePresenter<BlockView> {

    public AccountPresenter(BlockView baseView) {
        super(baseView);
    }
    
    /**
     * Posts the account id together with any stored tokens. On success it only notifies the view,
     * ignores the response body, and does nothing when view is null.
     */
    public void requestAccountStatus(String accountId) {
        HashMap<String, String> params = new HashMap<>();
        String httpToken = KeyValueStore.getDefaultInstance().getString(StringTable.STORED_HTTP_TOKEN);
        String msgToken = KeyValueStore.getDefaultInstance().getString(StringTable.STORED_MSG_TOKEN);
        
        // TextUtils.isEmpty is true for null as well as "", so a missing or blank token is left
        // out of the form rather than sent as an empty value.
        if (!TextUtils.isEmpty(httpToken))
            params.put(StringTable.PARAM_HTTP_TOKEN, httpToken);
        if (!TextUtils.isEmpty(msgToken))
            params.put(StringTable.PARAM_MSG_TOKEN, msgToken);
        params.put(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}), accountId);
        RequestBody body = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance()
                           .accountStatus(body), new ApiObserver<JsonElement>(view, true) {
            @Override
            public void onSuccess(ApiResponse<JsonElement> response) {
                if (view != null) {
                    view.onStatusLoaded();
                }
            }
        });
    }
    
    /**
     * Uploads the parts first, then writes the returned entries into params as one joined string
     * and passes that same map on. A non-empty editType selects saveAndRefresh, otherwise
     * submitAndRefresh. A null data list ends the chain here with no follow-up request and no view
     * callback.
     */
    public void uploadImages(List<MultipartBody.Part> parts, HashMap<String, String> params, String editType, String accountId) {
        subscribe(ApiClient.getDefaultInstance()
                           .uploadParts(parts), new ApiObserver<List<String>>(view, true) {
            @Override
            public void onSuccess(ApiResponse<List<String>> response) {
                if (response.getData() != null) {
                    // Join the returned entries with the decoded separator, then drop the trailing one
                    StringBuilder sb = new StringBuilder();
                    // With entries a and b this builds a, separator, b, separator before the last
                    // character is removed. An empty list leaves sb empty, so the deletion is
                    // skipped and an empty string is stored.
                    for (int i = 0; i < response.getData().size(); i++) {
                        sb.append(response.getData().get(i));
                        sb.append(DecoderHolder.Messages.decode(new byte[] { (byte) 0xF8 }, new byte[] {}));
                    }
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    params.put(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}), sb.toString());
                    if (!TextUtils.isEmpty(editType)) {
                        saveAndRefresh(params, accountId);
                    } else {
                        submitAndRefresh(params, accountId);
                    }
                }
            }
            
            // Returns false because the upload is only the first step of a chain, and the loading
            // state should stay up while the follow-up request runs.
            @Override
            public boolean shouldDismissLoading() {
                return false;
            }
            
            // With dismissal turned off above, a failure hides the loading view here after the
            // base error handling has run.
            @Override
            public void notifyError(String msg) {
                super.notifyError(msg);
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }
    
    /**
     * Writes the stored tokens into the caller's map, so the map passed in is modified, and then
     * submits it. On success it reloads the account status for accountId, which is what finally
     * notifies the view.
     */
    public void submitAndRefresh(HashMap<String, String> params, String accountId) {
        String httpToken = KeyValueStore.getDefaultInstance().getString(StringTable.STORED_HTTP_TOKEN);
        String msgToken = KeyValueStore.getDefaultInstance().getString(StringTable.STORED_MSG_TOKEN);
        if (!TextUtils.isEmpty(httpToken))
            params.put(StringTable.PARAM_HTTP_TOKEN, httpToken);
        if (!TextUtils.isEmpty(msgToken))
            params.put(StringTable.PARAM_MSG_TOKEN, msgToken);
        RequestBody body = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance()
                           .submit(body), new ApiObserver<JsonElement>(view, true) {
            // Keeps loading visible on success, because requestAccountStatus follows immediately.
            @Override
            public boolean shouldDismissLoading() {
                return false;
            }
            
            @Override
            public void onSuccess(ApiResponse<JsonElement> response) {
                requestAccountStatus(accountId);
            }

            @Override
            public void notifyError(String msg) {
                super.notifyError(msg);
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }
    
    /**
     * Follows the same flow as submitAndRefresh but posts to the save endpoint. The caller's
     * params map also receives the tokens here.
     */
    public void saveAndRefresh(HashMap<String, String> params, String accountId) {
        String httpToken = KeyValueStore.getDefaultInstance().getString(StringTable.STORED_HTTP_TOKEN);
        String msgToken = KeyValueStore.getDefaultInstance().getString(StringTable.STORED_MSG_TOKEN);
        if (!TextUtils.isEmpty(httpToken))
            params.put(StringTable.PARAM_HTTP_TOKEN, httpToken);
        if (!TextUtils.isEmpty(msgToken))
            params.put(StringTable.PARAM_MSG_TOKEN, msgToken);
        RequestBody body = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance()
                           .save(body), new ApiObserver<JsonElement>(view, true) {
            @Override
            public boolean shouldDismissLoading() {
                return false;
            }
            
            @Override
            public void onSuccess(ApiResponse<JsonElement> response) {
                requestAccountStatus(accountId);
            }

            @Override
            public void notifyError(String msg) {
                super.notifyError(msg);
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }

    /**
     * Accepts any MvpView and passes it to the base presenter, whereas the first constructor takes
     * a BlockView.
     */
    public AccountPresenter(MvpView view) {
        super(view);
    }
}
