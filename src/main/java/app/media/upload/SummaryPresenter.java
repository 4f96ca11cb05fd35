/*
 * Loads the user profile summary and passes it to the SummaryView. The cached user id and token
 * are added only when non-empty. Unlike the other presenters, it builds the body with
 * ApiClient.buildFormBody and a true flag. Failures are left to the base ApiObserver.
 */
package app.media.upload;

import android.text.TextUtils;

import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.UserProfile3;
import api.ApiClient;
import app.config3.Constant;
import app.http.ApiResponse;
import views.SummaryView;

import java.util.HashMap;

public class SummaryPresenter extends BasePresenter<SummaryView> {

    public SummaryPresenter(SummaryView view) {
        super(view);
    }

    public void loadSummary() {
        HashMap<String, String> params = new HashMap<>();
        String userId = KeyValueStore.getDefaultInstance().getString(Constant.CACHE_USER_ID);
        String token = KeyValueStore.getDefaultInstance().getString(Constant.CACHE_TOKEN);
        if (!TextUtils.isEmpty(userId)) {
            params.put(Constant.PARAM_USER_ID, userId);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put(Constant.PARAM_TOKEN, token);
        }
        // The body is built inline with buildFormBody(params, true), not with createFormBody, so
        // any change to the body format must be made on this path separately.
        subscribe(ApiClient.getDefaultInstance().getUserProfile(ApiClient.buildFormBody(params, true)),
                new ApiObserver<UserProfile3>(view, true) {
            @Override
            public void onSuccess(ApiResponse<UserProfile3> response) {
                if (view != null) {
                    // The profile data is forwarded as received, including null, as long as the
                    // view is still present.
                    view.onSummaryLoaded(response.getData());
                }
            }
        });
    }

    public SummaryPresenter(MvpView view) {
        super(view);
    }
}
