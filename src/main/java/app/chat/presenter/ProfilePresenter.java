/*
 * Requests three kinds of data from the app server and hands each result to the Digester view.
 * Each request builds a form from the stored avatar and name, each included only when non-empty,
 * plus one call-specific field. It posts the form with subscribe2, and on success passes
 * response.getData() to the matching view method if the view is still set. The methods share no
 * state besides reading the key-value store, and they can be called in any order.
 */
package app.chat.presenter;

import android.text.TextUtils;

import com.calvodor.nayo.lib.model.MatchHomeInfo;
import com.calvodor.nayo.lib.model.MessageConfig;
import com.calvodor.nayo.lib.model.SemBanner;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import app.view2.BaseView;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.lib.util.KeyValueStore;

import api.ApiClient;

import app.config3.StringTable;

import app.http.ApiResponse;

import contract.Digester;

import decoding.Messages;

import java.util.HashMap;

import okhttp3.RequestBody;

public class ProfilePresenter extends BasePresenter<Digester> {

    public ProfilePresenter(Digester baseView) {
        super(baseView);
    }

    /**
     * Besides the profile fields, the request reports whether any network interface is active,
     * sent as the text "true" or "false" through String.valueOf.
     */
    public void loadUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        String avatar = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_AVATAR);
        String name = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_NAME);
        if (!TextUtils.isEmpty(avatar)) {
            map.put(StringTable.PARAM_AVATAR, avatar);
        }
        if (!TextUtils.isEmpty(name)) {
            map.put(StringTable.PARAM_NAME, name);
        }
        String networkKey = Messages.DECODER.decode(new byte[]{}, new byte[]{});
        map.put(networkKey ,
                String.valueOf(AppUtils2.hasActiveNetworkInterface()));
        final RequestBody body = ApiClient.createFormBody(map);
        subscribe2(ApiClient.getDefaultInstance().getUserInfo(body),
                new ApiObserver<MatchHomeInfo>(view, true) {
                    @Override
                    public void onSuccess(ApiResponse<MatchHomeInfo> response) {
                        if (view != null) {
                            view.showUserInfo(response.getData());
                        }
                    }
                });
    }

    /**
     * Despite the method name, the response is a MessageConfig delivered to showMessageConfig.
     */
    public void fetchUsers(String receiverId) {
        HashMap<String, String> map = new HashMap<>();

        String avatar = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_AVATAR);
        String name = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_NAME);
        if (!TextUtils.isEmpty(avatar)) {
            map.put(StringTable.PARAM_AVATAR, avatar);
        }
        if (!TextUtils.isEmpty(name)) {
            map.put(StringTable.PARAM_NAME, name);
        }
        String idsKey = Messages.DECODER.decode(new byte[]{}, new byte[]{});
        // receiverId goes in as given, with no emptiness check, unlike avatar and name.
        map.put(idsKey, receiverId);
        final RequestBody body = ApiClient.createFormBody(map);
        subscribe2(ApiClient.getDefaultInstance().getMessageConfig(body),
                new ApiObserver<MessageConfig>(view, true) {
                    @Override
                    public void onSuccess(ApiResponse<MessageConfig> response) {
                        if (view != null) {
                            view.showMessageConfig(response.getData());
                        }
                    }
                });
    }

    public  void fetchByType(String type) {
        HashMap<String, String> map = new HashMap<>();
        String avatar = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_AVATAR);
        String name = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_NAME);
        if (!TextUtils.isEmpty(avatar)) {
            map.put(StringTable.PARAM_AVATAR, avatar);
        }
        if (!TextUtils.isEmpty(name)) {
            map.put(StringTable.PARAM_NAME, name);
        }
        String typeKey = Messages.DECODER.decode(new byte[]{}, new byte[]{});
        // type is likewise added without a check, so a null or empty value reaches createFormBody
        // unchanged.
        map.put(typeKey, type);
        final RequestBody body = ApiClient.createFormBody(map);
        subscribe2(ApiClient.getDefaultInstance().getSemBanner(body),
                new ApiObserver<SemBanner>(view, true) {

                    // Only this request overrides shouldDismissLoading to return false; the other
                    // two keep the observer's default.
                    @Override
                    public boolean shouldDismissLoading() {
                        return false;
                    }

                    @Override
                    public void onSuccess(ApiResponse<SemBanner> response) {
                        if (view != null) {
                            view.showSemBanner(response.getData());
                        }
                    }
                });
    }

    /**
     * This constructor casts any BaseView to Digester; a view of another type throws
     * ClassCastException when the presenter is constructed.
     */
    public ProfilePresenter(BaseView baseView) {
        super((Digester) baseView);
    }
}
