/*
 * Sends account-related form requests through ApiClient and routes the parsed responses either
 * into NayoApplication or to callbacks on the attached view. Each public method builds a HashMap
 * of form fields. It adds the account id and token read from KeyValueStore under
 * StringTable.text67 and text68 when they are non-empty. It then turns the map into a request body
 * and hands the resulting call, with an ApiObserver, to the inherited subscribe. Results arrive
 * asynchronously, so handlers that notify the view re-read the presenter's view field and skip the
 * callback when it is null.
 */
package app.presenter3;

import android.location.Location;
import android.text.TextUtils;

import app.http.ApiResponse;

import com.google.gson.JsonElement;
import com.calvodor.nayo.lib.model.PopupConfig;
import com.calvodor.nayo.lib.model.UserInfo2;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.SettingsInfo;

import app.main2.NayoApplication;
import api.ApiClient;
import app.config3.StringTable;
import decoding.DecoderHolder;
import app.view.AccountView;

import java.util.HashMap;
import java.util.TimeZone;

public class AccountPresenter extends BasePresenter<AccountView> {

    /**
     * Stores the view through BasePresenter; the callbacks below cast that view to AccountView.
     */
    public AccountPresenter(AccountView view) {
        super(view);
    }

    // ========== 加载用户信息 ==========

    /** 拉取用户信息，数据非空时交给NayoApplication保存 */
    public void loadUserProfile() {
        HashMap<String, String> params = new HashMap<>();
        // Credentials are read fresh on every call, so a changed login is picked up on the next
        // request without recreating the presenter.
        String accountId = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String token     = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        // TextUtils.isEmpty is true for both null and "", so a missing id or token is left out of
        // the form rather than sent as an empty field.
        if (!TextUtils.isEmpty(accountId)) params.put(StringTable.text16, accountId);
        if (!TextUtils.isEmpty(token))     params.put(StringTable.text17, token);
        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        okhttp3.RequestBody body = ApiClient.createFormBody(params);

        subscribe(ApiClient.getDefaultInstance().getUserProfile(body),
                new ApiObserver<UserInfo2>(view, true) {
                    // Returns false here, whereas the other observers keep the base behaviour of
                    // this hook.
                    @Override
                    public boolean shouldDismissLoading() { return false; }

                    @Override
                    public void onSuccess(ApiResponse<UserInfo2> response) {
                        if (response.getData() != null) {
                            // Only a non-null payload is saved; on an empty response saveUserInfo
                            // is not called at all.
                            NayoApplication.getInstance().saveUserInfo(response.getData(), "", false);
                        }
                    }
                });
    }

    // ========== 上报时区 ==========

    /** 上报当前时区的偏移（秒），忽略所有回调结果 */
    public void reportTimeZone() {
        String tz = TimeZone.getDefault().getID();
        // getRawOffset gives milliseconds and ignores daylight saving, so the value is the
        // standard offset in seconds. For UTC+8 it is 28800000 / 1000 = 28800, and a zone west of
        // UTC gives a negative number such as -18000.
        long timeZone = TimeZone.getTimeZone(tz).getRawOffset() / 1000;
        HashMap<String, String> params = new HashMap<>();
        String accountId = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String token     = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!TextUtils.isEmpty(accountId)) params.put(StringTable.text16, accountId);
        if (!TextUtils.isEmpty(token))     params.put(StringTable.text17, token);
        // The offset is sent as a decimal string, for example "28800".
        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), "" + timeZone);
        okhttp3.RequestBody body = ApiClient.createFormBody(params);

        subscribe(ApiClient.getDefaultInstance().reportTimeZone(body),
                new ApiObserver<JsonElement>() {
                    @Override
                    public void onSuccess(ApiResponse<JsonElement> response) {
                        // 上报完成
                    }
                });
    }

    // ========== 地址通知 ==========

    /** 将经纬度和地址名称发送至服务端 */
    public void reportLocation(Location location, String addressName) {
        // location must be non-null, because its getters are called before any other work.
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        HashMap<String, String> params = new HashMap<>();
        // Coordinates are formatted with String.valueOf, which gives the full double text such as
        // "121.4737". Longitude is added before latitude.
        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), String.valueOf(lng));
        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), String.valueOf(lat));
        // A null or empty addressName is left out of the form.
        if (!TextUtils.isEmpty(addressName)) params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), addressName);
        String accountId = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String token     = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!TextUtils.isEmpty(accountId)) params.put(StringTable.text16, accountId);
        if (!TextUtils.isEmpty(token))     params.put(StringTable.text17, token);
        okhttp3.RequestBody body = ApiClient.createFormBody(params);

        subscribe(ApiClient.getDefaultInstance().reportLocation(body),
                new ApiObserver<JsonElement>(view, true) {
                    @Override
                    public void onSuccess(ApiResponse<JsonElement> response) {
                        // The view field is re-read when the response arrives and checked for
                        // null, so a response that comes after the view is gone is dropped.
                        MvpView view = AccountPresenter.this.view;
                        if (view != null) ((AccountView) view).onLocationReported();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, and then the view is told that the
                        // report failed.
                        super.onError(e);
                        MvpView view = AccountPresenter.this.view;
                        if (view != null) ((AccountView) view).onLocationFailed();
                    }
                });
    }

    // ========== 弹窗配置 ==========

    /** 请求PopupConfig并交给视图 */
    public void loadBalance() {
        HashMap<String, String> params = new HashMap<>();
        String accountId = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String token     = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!TextUtils.isEmpty(accountId)) params.put(StringTable.text16, accountId);
        if (!TextUtils.isEmpty(token))     params.put(StringTable.text17, token);
        okhttp3.RequestBody body = ApiClient.createFormBody(params);

        subscribe(ApiClient.getDefaultInstance().getBalance(body),
                new ApiObserver<PopupConfig>(view, true) {
                    @Override
                    public void onSuccess(ApiResponse<PopupConfig> response) {
                        MvpView view = AccountPresenter.this.view;
                        // The view receives response.getData() unchanged, which can be null, so
                        // onBalanceLoaded must accept null.
                        if (view != null) ((AccountView) view).onBalanceLoaded(response.getData());
                    }
                });
    }

    // ========== 设置 ==========

    /** 拉取设置信息 */
    public void loadSettings() {
        HashMap<String, String> params = new HashMap<>();
        String accountId = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String token     = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!TextUtils.isEmpty(accountId)) params.put(StringTable.text16, accountId);
        if (!TextUtils.isEmpty(token))     params.put(StringTable.text17, token);

        // Unlike the other requests, this one builds its body with buildFormBody and the flag true
        // rather than with createFormBody.
        subscribe(ApiClient.getDefaultInstance().getSettings(ApiClient.buildFormBody(params, true)),
                new ApiObserver<SettingsInfo>(view, true) {
                    @Override
                    public void onSuccess(ApiResponse<SettingsInfo> response) {
                        MvpView view = AccountPresenter.this.view;
                        // As with the other view callbacks, the payload is passed on without a
                        // null check.
                        if (view != null) ((AccountView) view).onSettingsLoaded(response.getData());
                    }
                });
    }

    /**
     * Accepts any MvpView, but the response callbacks cast the view to AccountView, so the object
     * passed here must implement AccountView for onLocationReported, onLocationFailed,
     * onBalanceLoaded and onSettingsLoaded to be delivered.
     */
    public AccountPresenter(MvpView view) {
        super(view);
    }
}
