/*
 * Submits a report about an account and notifies a ContactInputView once the request succeeds.
 * sendReport builds the same token and device ID fields as the contact requests, adds the account,
 * the type and an optional source, and subscribes through BasePresenter.
 */
package app.chat.presenter;

import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;

import java.util.HashMap;

import api.ApiClient;
import app.config3.StringTable;
import app.http.ApiResponse;
import okhttp3.RequestBody;
import decoding.DecoderHolder;
import views.ContactInputView;

public class ReportPresenter extends BasePresenter<ContactInputView> {

    public ReportPresenter(ContactInputView baseView) {
        super(baseView);
    }

    /**
     * from is added only when non-empty, so a null or empty source leaves that field out; on
     * success the view receives the original account, not the reply's Boolean.
     */
    public void sendReport(String type, String account, String from) {
        HashMap<String, String> params = new HashMap<>();
        String accessToken = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String deviceID = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!android.text.TextUtils.isEmpty(accessToken)) {
            params.put(StringTable.text16, accessToken);
        }
        if (!android.text.TextUtils.isEmpty(deviceID)) {
            params.put(StringTable.text17, deviceID);
        }
        params.put(DecoderHolder.Messages.decode(new byte[0], new byte[0]), account);
        params.put(DecoderHolder.Messages.decode(new byte[0], new byte[0]), type);
        if (!android.text.TextUtils.isEmpty(from)) {
            params.put(DecoderHolder.Messages.decode(new byte[0], new byte[0]), from);
        }
        RequestBody requestBody = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance().sendReport(requestBody), new ApiObserver<Boolean>(view, true) {
            @Override
            public void onSuccess(ApiResponse<Boolean> result) {
                if (view != null) {
                    view.onReportSent(account);
                }
            }
        });
    }

    /**
     * Alternate constructor for any MvpView, passed straight to BasePresenter.
     */
    public ReportPresenter(MvpView view) {
        super(view);
    }
}
