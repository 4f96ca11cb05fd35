/*
 * Asks the server whether a newer app build exists. checkUpdate gathers the stored member id and
 * token and the installed version code into a form body, sends it through ApiClient.checkUpdate,
 * and passes the returned AppInfo to the view's showUpdate. Two constructors accept either the
 * contract view or a plain MvpView.
 */
package app.media.upload;

import com.netease.yunxin.kit.common.utils.StringUtils;
import api.ApiClient;
import com.calvodor.nayo.lib.model.AppInfo;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.lib.util.KeyValueStore;

import app.config3.StringTable;
import contract.AppUpdateView;
import app.http.ApiResponse;
import decoding.DecoderHolder;

import java.util.HashMap;

import okhttp3.RequestBody;

public class AppUpdatePresenter extends BasePresenter<AppUpdateView> {

    public AppUpdatePresenter(AppUpdateView view) {
        super(view);
    }

    public void checkUpdate(){
        HashMap<String,String> params = new HashMap<>();
        String memberId = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_MEMBER_ID);
        String token = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_TOKEN);
        // When the stored value is missing or empty, the field is left out of the form instead of
        // being sent blank; the token below follows the same rule.
        if(!StringUtils.isEmpty(memberId)) {
            params.put(StringTable.PARAM_MEMBER_ID,memberId);
        }
        if(!StringUtils.isEmpty(token)) {
            params.put(StringTable.PARAM_TOKEN,token);
        }
        // The installed version code is sent as decimal text under a key produced by
        // DecoderHolder.Messages.decode.
        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
                String.valueOf(AppUtils2.getVersionCode()));
        RequestBody body = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance().checkUpdate(body), new ApiObserver<AppInfo>(view, true) {
            @Override
            public void onSuccess(ApiResponse<AppInfo> data) {
                MvpView view = AppUpdatePresenter.this.view;
                // The callback is skipped when no view is attached or the response is null;
                // getData() may still be null and is passed on as it is.
                if(view != null && data != null) {
                    ((AppUpdateView) view).showUpdate(data.getData());
                }
            }
        });
    }

    public AppUpdatePresenter(MvpView view) {
        super(view);
    }
}
