/*
 * Runs the avatar and verification requests: a multipart file upload, a form submission and an
 * avatar status query. Each result goes to the VerifyCallback view once the view is checked for
 * null. Submit and status share the same credential setup as the other presenters: the cached user
 * id and token are added when non-empty, then converted by ApiClient.createFormBody. Upload and
 * submit map failures onto their normal callbacks, the upload with a null argument, while submit
 * and status send thrown errors to onRequestFailed.
 */
package app.media.upload;

import android.text.TextUtils;

import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.model.UserAvatarStatus;
import com.calvodor.nayo.lib.util.KeyValueStore;
import api.ApiClient;
import app.config3.Constant;
import app.http.ApiResponse;
import views.VerifyCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DataPresenter extends BasePresenter<VerifyCallback> {
    public DataPresenter(VerifyCallback view) {
        super(view);
    }

    /**
     * The parts are sent exactly as given, with no user id or token added here. Every outcome ends
     * in onUploaded. A null argument means a result-code failure or an error, and otherwise the
     * server's data string is passed.
     */
    public void uploadParts(List<MultipartBody.Part> partLis) {
        subscribe(ApiClient.getDefaultInstance().uploadFiles(partLis), new ApiObserver<String>(view, true) {

            @Override
            public void handleResultCode(int code, String msg) {
                super.handleResultCode(code, msg);
                if (view != null) {
                    view.onUploaded(null);
                }
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                if (view != null) {
                    view.onUploaded(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null) {
                    view.onUploaded(null);
                }
            }
        });
    }

    /**
     * The caller's map is modified in place with the credentials. Result-code failures reach
     * onSubmitResult with null data, but thrown errors go to onRequestFailed instead, so the view
     * must handle both methods to see every outcome.
     */
    public void submitParams(HashMap<String, String> params) {
        String userId = KeyValueStore.getDefaultInstance().getString(Constant.CACHE_USER_ID);
        String token = KeyValueStore.getDefaultInstance().getString(Constant.CACHE_TOKEN);
        if (!TextUtils.isEmpty(userId)) {
            params.put(Constant.PARAM_USER_ID, userId);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put(Constant.PARAM_TOKEN, token);
        }
        RequestBody body = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance().submitForm(body), new ApiObserver<String>(view, true) {
            @Override
            public void handleResultCode(int code, String msg) {
                super.handleResultCode(code, msg);
                if (view != null) {
                    view.onSubmitResult(code, null);
                }
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                if (view != null) {
                    view.onSubmitResult(response.getCode(), response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null) {
                    view.onRequestFailed(e);
                }
            }
        });

    }

    /**
     * Passes false, so the view cannot tell refresh() apart from a direct loadData(false).
     */
    public void refresh() {
        loadData(false);
    }

    /**
     * isRefresh does not change the request. It is only echoed back with the status so the view
     * can choose how to display it.
     */
    public void loadData(final boolean isRefresh) {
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
        // There is no handleResultCode override here, so result-code failures reach only the base
        // observer and the view gets no status callback.
        subscribe(ApiClient.getDefaultInstance().getAvatarStatus(body), new ApiObserver<UserAvatarStatus>(view, true) {
            @Override
            public void onSuccess(ApiResponse<UserAvatarStatus> response) {
                if (view != null) {
                    view.onAvatarStatusLoaded(response.getData(), isRefresh);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null) {
                    view.onRequestFailed(e);
                }
            }
        });
    }

    public DataPresenter(MvpView view) {
        super(view);
    }

}
