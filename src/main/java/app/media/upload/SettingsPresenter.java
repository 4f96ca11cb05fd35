/*
 * Loads notice groups for the settings screen and saves setting changes. Both methods add the
 * stored member id and token to the form, send it through ApiClient, and call back into the
 * SettingsView only while a view is attached.
 */
package app.media.upload;

import android.text.TextUtils;

import api.ApiClient;
import com.google.gson.JsonElement;
import com.calvodor.nayo.lib.model.TagGroup;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;

import app.config3.StringTable;
import contract.SettingsView;
import app.http.ApiResponse;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class SettingsPresenter extends BasePresenter<SettingsView> {

    public SettingsPresenter(SettingsView view) {
        super(view);
    }

    public void loadNotices() {
        HashMap<String,String> params = new HashMap<>();
        String memberId = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_MEMBER_ID);
        String token = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_TOKEN);
        if(!TextUtils.isEmpty(memberId)) {
            params.put(StringTable.PARAM_MEMBER_ID,memberId);
        }
        if(!TextUtils.isEmpty(token)) {
            params.put(StringTable.PARAM_TOKEN,token);
        }
        RequestBody body = ApiClient.createFormBody(params);
        // Notices arrive as a list of TagGroup and reach showNotices as they are. On error,
        // showNotices is not called.
        subscribe(ApiClient.getDefaultInstance().getNotices(body), new ApiObserver<List<TagGroup>>(view, true) {
            @Override
            public void onSuccess(ApiResponse<List<TagGroup>> data) {
                MvpView view = SettingsPresenter.this.view;
                if(view != null) {
                    ((SettingsView) view).showNotices(data.getData());
                }
            }
        });
    }

    /**
     * The member id and token are put straight into the caller's map. The map passed in is
     * therefore changed and must be mutable, and any entries it already holds under those two keys
     * are overwritten.
     */
    public void saveSettings(HashMap<String,String> params){
        String memberId = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_MEMBER_ID);
        String token = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_TOKEN);
        if(!TextUtils.isEmpty(memberId)) {
            params.put(StringTable.PARAM_MEMBER_ID,memberId);
        }
        if(!TextUtils.isEmpty(token)) {
            params.put(StringTable.PARAM_TOKEN,token);
        }
        RequestBody body = ApiClient.createFormBody(params);
        // onSettingsSaved takes no arguments, so the JsonElement payload of the reply is never
        // read.
        subscribe(ApiClient.getDefaultInstance().saveSettings(body),new ApiObserver<JsonElement>(view, true) {
            @Override
            public void onSuccess(ApiResponse<JsonElement> data) {
                MvpView view = SettingsPresenter.this.view;
                if(view != null) {
                    ((SettingsView) view).onSettingsSaved();
                }
            }
        });
    }

    public SettingsPresenter(MvpView view) {
        super(view);
    }
}
