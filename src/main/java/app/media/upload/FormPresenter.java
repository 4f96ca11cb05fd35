/*
 * Posts a form built by the caller through ApiClient.postForm and tells the FormView when it
 * succeeds. The stored id and token from the default KeyValueStore are added only when non-empty,
 * and then the map becomes an OkHttp form body.
 */
package app.media.upload;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;

import java.util.HashMap;

import api.ApiClient;
import app.config3.StringTable;
import app.http.ApiResponse;
import view.FormView;
import okhttp3.RequestBody;

public class FormPresenter extends BasePresenter<FormView> {
    public FormPresenter(FormView view) {
        super(view);
    }

    /**
     * The credentials are written into the caller's own map, so after the call that map also holds
     * the id and token entries, replacing any values already under those keys.
     */
    public void submitForm(HashMap<String, String> params) {
        String id = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String token = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!TextUtils.isEmpty(id)) {
            params.put(StringTable.text16, id);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put(StringTable.text17, token);
        }
        RequestBody formBody = ApiClient.createFormBody(params);
        // The JsonElement reply is not read; onSubmitted fires on any success while the view is
        // still set.
        this.subscribe2(ApiClient.getDefaultInstance().postForm(formBody), new ApiObserver<JsonElement>(this.view, true) {
            @Override
            public void onSuccess(ApiResponse<JsonElement> response) {
                if (FormPresenter.this.view != null) {
                    ((FormView) FormPresenter.this.view).onSubmitted();
                }
            }
        });
    }

    public FormPresenter(MvpView view) {
        super(view);
    }
}
