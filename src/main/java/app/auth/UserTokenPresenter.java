/*
 * Presenter that drives four requests for a ContactView: binding and unbinding a user by id and
 * token, fetching user info with a stored advertising id, and fetching app configuration in a
 * single attempt. Each method builds a form or device body, wraps the result handling in an
 * ApiObserver and registers it through addSubscription. All success handlers skip the view when it
 * is null, and the bind, unbind and user-info handlers all pass the returned user to showContact.
 * The user-info fetch also logs one event through ActionHelper on success and another on error.
 */
package app.auth;

import android.content.Context;
import android.text.TextUtils;

import app.http.ApiResponse;

import com.netease.yunxin.kit.common.utils.StringUtils;
import com.calvodor.nayo.lib.model.AppConfig;
import com.calvodor.nayo.lib.model.UserInfo;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.utils.ActionHelper;

import app.main2.NayoApplication;

import app.config3.StringTable;

import app.view2.ContactView;

import api.ApiClient;

import decoding.StringDecoder;

import decoding.DecoderHolder;

import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;

import okhttp3.RequestBody;

import java.util.HashMap;

public class UserTokenPresenter extends BasePresenter<ContactView> {
    /**
     * token and userId are put in without the empty checks that getUserInfo uses, so null or empty
     * values reach createFormBody as given.
     */
    public void facebookLogin(String userId, String token) {
        HashMap<String, String> params = new HashMap<>();
        // Request keys are kept encoded and decoded at runtime
        StringDecoder decoder = DecoderHolder.decoder;
        params.put(decoder.decode(new byte[]{}, new byte[]{}), token);
        params.put(decoder.decode(new byte[]{}, new byte[]{}), userId);
        RequestBody requestBody = ApiClient.createFormBody(params);
        // Only onSuccess is overridden, so failures are left entirely to the default ApiObserver
        // handling.
        ApiObserver<UserInfo> observer = new ApiObserver<UserInfo>(view, true) {

            @Override
            public void onSuccess(ApiResponse<UserInfo> userApiResponse) {
                if (UserTokenPresenter.this.view != null) {
                    UserTokenPresenter.this.view.showContact(userApiResponse.getData());
                }
            }
        };
        addSubscription(ApiClient.getDefaultInstance().bindUser(requestBody), observer);
    }

    public void getUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        // When no id is stored, params stays empty and the request is still sent with an empty
        // form body.
        String advertisingId = KeyValueStore.getDefaultInstance().getString(StringTable.ADVERTISING_ID_KEY);
        if (!StringUtils.isEmpty(advertisingId)) {
            params.put(StringTable.ADVERTISING_ID, advertisingId);
        }
        RequestBody requestBody = ApiClient.createFormBody(params);
        ApiObserver<UserInfo> observer = new ApiObserver<UserInfo>(view, true) {

            @Override
            public void onSuccess(ApiResponse<UserInfo> userApiResponse) {
                if (UserTokenPresenter.this.view != null) {
                    UserTokenPresenter.this.view.showContact(userApiResponse.getData());
                }
                // The event is logged after the view update, and it is logged even when the view
                // is null.
                ActionHelper.logEvent(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), null, null, null);
            }

            @Override
            public void notifyError(String message) {
                // The base notifyError runs before the event is logged, whereas the notifyError in
                // initAppConfig replaces the base behaviour without calling super.
                super.notifyError(message);
                ActionHelper.logEvent(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), null, null, null);
            }
        };
        addSubscription(ApiClient.getDefaultInstance().fetchUserInfo(requestBody), observer);
    }

    public void initAppConfig(Context context){
        String advertisingId = KeyValueStore.getDefaultInstance().getString(StringTable.ADVERTISING_ID_KEY);
        ApiObserver<AppConfig> observer = new ApiObserver<AppConfig>(view, true) {

            @Override
            public void onSuccess(ApiResponse<AppConfig> response) {
                // The flag is set only if a non-empty id went into the device body; a success
                // without one leaves it unchanged.
                if (!TextUtils.isEmpty(advertisingId)) {
                    NayoApplication.advertisingIdReported.set(true);
                }
                if (UserTokenPresenter.this.view != null) {
                    UserTokenPresenter.this.view.showList(response);
                }
            }

            @Override
            public void notifyError(String message) {
                if (UserTokenPresenter.this.view != null) {
                    UserTokenPresenter.this.view.showTitle(message);
                }
            }
        };
        // There is no retryWhen here, so a single failed attempt goes straight to notifyError,
        // unlike loadConfigWithRetry in AccountSessionPresenter.
        addSubscription(ApiClient.getDefaultInstance().fetchAppConfig(ApiClient.createDeviceBody(context, advertisingId)), observer);
    }

    /**
     * Builds the same two-entry body as facebookLogin but sends it to unbindUser, and the returned
     * user is still shown through showContact.
     */
    public void unbindUserToken(String userId, String token) {
        HashMap<String, String> params = new HashMap<>();
        StringDecoder decoder = DecoderHolder.decoder;
        params.put(decoder.decode(new byte[]{}, new byte[]{}), token);
        params.put(decoder.decode(new byte[]{}, new byte[]{}), userId);
        RequestBody requestBody = ApiClient.createFormBody(params);
        ApiObserver<UserInfo> observer = new ApiObserver<UserInfo>(view, true) {

            @Override
            public void onSuccess(ApiResponse<UserInfo> userApiResponse) {
                if (UserTokenPresenter.this.view != null) {
                    UserTokenPresenter.this.view.showContact(userApiResponse.getData());
                }
            }
        };
        addSubscription(ApiClient.getDefaultInstance().unbindUser(requestBody), observer);
    }


    public UserTokenPresenter(ContactView contactView) {
        super(contactView);
    }

    public UserTokenPresenter(MvpView mvpView) {
        // Casts the generic view to ContactView, so a view of any other type throws
        // ClassCastException here.
        super((ContactView) mvpView);
    }
}
