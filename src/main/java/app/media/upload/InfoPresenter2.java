/*
 * Fetches the VIP page data for the cached user and passes it to the VipView. The user id and
 * token are each sent only when non-empty, through ApiClient.createFormBody. Failures are left to
 * the base ApiObserver, so the view gets no callback for them.
 */
package app.media.upload;

import android.text.TextUtils;

import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.model.VipPageData;
import com.calvodor.nayo.lib.util.KeyValueStore;
import api.ApiClient;
import app.config3.Constant;
import app.http.ApiResponse;
import views.VipView;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * vip信息
 *
 */
public class InfoPresenter2 extends BasePresenter<VipView> {

    public InfoPresenter2(VipView view) {
        super(view);
    }

    /**
     * Takes no arguments, so every call sends the same credentials read at call time. The payload
     * reaches onVipInfoLoaded without any null check on the data itself.
     */
    public void loadInfo() {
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
        subscribe(ApiClient.getDefaultInstance().getVipPage(body), new ApiObserver<VipPageData>(view, true) {
            @Override
            public void onSuccess(ApiResponse<VipPageData> response) {
                if (view != null) {
                    InfoPresenter2.this.view.onVipInfoLoaded(response.getData());
                }
            }
        });
    }

    public InfoPresenter2(MvpView view) {
        super(view);
    }
}
