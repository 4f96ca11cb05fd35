/*
 * Presenter that sends two network requests for a HistoryView and reports their results back to
 * it: one submits an account and session pair as a form body and shows the returned user or a
 * failure, the other fetches app configuration with retries and shows it or a message. Each
 * request is registered through addSubscription with an ApiObserver, and every callback checks the
 * view for null before calling it. A successful config fetch also sets a shared application-level
 * flag when a stored advertising id was sent.
 */
package app.auth;

import android.content.Context;
import android.text.TextUtils;

import app.http.ApiResponse;
import app.http.RetryWithDelay;

import com.netease.yunxin.kit.common.utils.StringUtils;
import com.calvodor.nayo.lib.model.AppConfig;
import com.calvodor.nayo.lib.model.UserInfo;
import com.calvodor.nayo.lib.util.KeyValueStore;

import app.main2.NayoApplication;

import app.config3.StringTable;

import app.view2.HistoryView;

import api.ApiClient;

import decoding.StringDecoder;

import decoding.DecoderHolder;

import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;

import okhttp3.RequestBody;

import java.util.HashMap;

public class AccountSessionPresenter extends BasePresenter<HistoryView> {
    public void submitAccountSession(String accountId, String sessionId){
        HashMap<String, String> params = new HashMap<>();
        // Null or empty ids are left out of the form rather than sent blank, so the body may carry
        // either id, both or neither.
        if (!StringUtils.isEmpty(accountId)) {
            params.put(StringTable.ACCOUNT_ID, accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put(StringTable.SESSION_ID, sessionId);
        }
        // Both key and value of this entry are kept encoded and decoded at runtime
        StringDecoder decoder = DecoderHolder.decoder;
        // This entry is added on every call, whatever the two ids hold.
        params.put(decoder.decode(new byte[]{}, new byte[]{}),
                decoder.decode(new byte[]{}, new byte[]{}));
        RequestBody requestBody = ApiClient.createFormBody(params);
        ApiObserver<UserInfo> observer = new ApiObserver<UserInfo>(view, true) {
            @Override
            public void handleResultCode(int errorCode, String errorMessage) {
                // The base handling runs first, and then the view gets the same code and message.
                super.handleResultCode(errorCode, errorMessage);
                if (AccountSessionPresenter.this.view != null) {
                    AccountSessionPresenter.this.view.showFailure(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(ApiResponse<UserInfo> userApiResponse) {
                if (AccountSessionPresenter.this.view != null) {
                    AccountSessionPresenter.this.view.showMessage(userApiResponse.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (AccountSessionPresenter.this.view != null) {
                    // onError gets a throwable rather than a server code, so the fixed code -10000
                    // goes to showFailure with the throwable's message, which can be null.
                    AccountSessionPresenter.this.view.showFailure(-10000, e.getMessage());
                }
            }
        };
        addSubscription(ApiClient.getDefaultInstance().submitSession(requestBody), observer);
    }

    public void loadConfigWithRetry(Context context){
        // The id is read once, when the call starts, and captured by the observer, so the success
        // check below tests the same value that was sent in the device body.
        String advertisingId = KeyValueStore.getDefaultInstance().getString(StringTable.ADVERTISING_ID_KEY);
        ApiObserver<AppConfig> observer = new ApiObserver<AppConfig>(view, true) {

            @Override
            public void onSuccess(ApiResponse<AppConfig> response) {
                // The flag is set only when a non-empty id was sent, so a success without one
                // leaves it as it was.
                if (!TextUtils.isEmpty(advertisingId)) {
                    NayoApplication.advertisingIdReported.set(true);
                }
                if (AccountSessionPresenter.this.view != null) {
                    AccountSessionPresenter.this.view.showList(response);
                }
            }

            @Override
            public void notifyError(String message) {
                if (AccountSessionPresenter.this.view != null) {
                    AccountSessionPresenter.this.view.showTitle(message);
                }
            }
        };
        // The config request is wrapped in retryWhen with RetryWithDelay(5, 1000), so errors go
        // through that retry policy before notifyError can see them.
        addSubscription(ApiClient.getDefaultInstance().fetchAppConfig(ApiClient.createDeviceBody(context, advertisingId))
                .retryWhen(new RetryWithDelay(5, 1000)), observer);
    }


    public AccountSessionPresenter(HistoryView historyView) {
        super(historyView);
    }

    /**
     * Casts the generic view to HistoryView, so a view of any other type throws ClassCastException
     * here.
     */
    public AccountSessionPresenter(MvpView mvpView) {
        super((HistoryView) mvpView);
    }
}
