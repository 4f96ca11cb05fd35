/*
 * Sends account requests to the server and passes each successful reply to an AccountView2. Every
 * request reads the stored id and token from the default KeyValueStore and adds each to the form
 * only when it is non-empty. It then builds an OkHttp form body with ApiClient.createFormBody and
 * subscribes an ApiObserver whose onSuccess forwards the data only while the view is still set.
 * loadAccount, requestUnlock and requestBoxUnlock only pass their argument on to checkAccount or
 * loadAccountInfo.
 */
package app.media.upload;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.BoxInfo;
import com.calvodor.nayo.model.PeekQuota;

import java.util.HashMap;

import api.ApiClient;
import app.config3.StringTable;
import decoding.DecoderHolder;
import app.http.ApiResponse;
import view.AccountView2;
import okhttp3.RequestBody;

public class AccountPresenter extends BasePresenter<AccountView2> {
    public AccountPresenter(AccountView2 view) {
        super(view);
    }

    /**
     * Posts otherAccount and account along with the stored credentials to the bind endpoint; on
     * success the view gets the returned BoxInfo together with the same account value the caller
     * passed in.
     */
    public void bindAccount(final String otherAccount, final String account) {
        HashMap<String, String> params = new HashMap<>();
        final String id = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        final String token = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        // TextUtils.isEmpty treats null and "" alike, so a missing id or token is left out of the
        // form rather than sent empty.
        if (!TextUtils.isEmpty(id)) {
            params.put(StringTable.text16, id);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put(StringTable.text17, token);
        }
        // The account arguments are stored under keys obtained from DecoderHolder.Messages.decode
        // rather than from StringTable entries.
        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), otherAccount);
        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), account);
        RequestBody formBody = ApiClient.createFormBody(params);
        this.subscribe2(ApiClient.getDefaultInstance().bindAccount(formBody), new ApiObserver<BoxInfo>(this.view, true) {
            @Override
            public void onSuccess(ApiResponse<BoxInfo> response) {
                // The view may have been cleared by the time the reply arrives, so each callback
                // checks it again before use.
                if (AccountPresenter.this.view != null) {
                    ((AccountView2) AccountPresenter.this.view).onBindResult(response.getData(), account);
                }
            }
        });
    }

    /**
     * The JsonElement reply is never read; onAccountChecked receives the account that was sent, so
     * reaching onSuccess is itself the result.
     */
    public void checkAccount(final String account) {
        HashMap<String, String> params = new HashMap<>();
        final String id = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        final String token = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!TextUtils.isEmpty(id)) {
            params.put(StringTable.text16, id);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put(StringTable.text17, token);
        }
        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), account);
        RequestBody formBody = ApiClient.createFormBody(params);
        this.subscribe2(ApiClient.getDefaultInstance().checkAccount(formBody), new ApiObserver<JsonElement>(this.view, true) {
            @Override
            public void onSuccess(ApiResponse<JsonElement> response) {
                if (AccountPresenter.this.view != null) {
                    ((AccountView2) AccountPresenter.this.view).onAccountChecked(account);
                }
            }
        });
    }

    /**
     * Passes null as the echo value, so onAccountInfoLoaded receives null as its second argument.
     */
    public void loadAccount() {
        loadAccountInfo(null);
    }

    /**
     * boxId is sent to the server as the checked account and comes back through onAccountChecked.
     */
    public void requestUnlock(String boxId) {
        checkAccount(boxId);
    }

    /**
     * Unlike requestUnlock, boxId is not sent to the server here; it only travels to
     * onAccountInfoLoaded beside the fetched PeekQuota.
     */
    public void requestBoxUnlock(String boxId) {
        loadAccountInfo(boxId);
    }

    /**
     * The account argument never enters the form; the observer captures it and passes it back with
     * the result.
     */
    public void loadAccountInfo(final String account) {
        HashMap<String, String> params = new HashMap<>();
        final String id = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        final String token = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!TextUtils.isEmpty(id)) {
            params.put(StringTable.text16, id);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put(StringTable.text17, token);
        }
        RequestBody formBody = ApiClient.createFormBody(params);
        this.subscribe2(ApiClient.getDefaultInstance().getAccountInfo(formBody), new ApiObserver<PeekQuota>(this.view, true) {
            @Override
            public void onSuccess(ApiResponse<PeekQuota> response) {
                // Unlike the other callbacks in this class, a reply with null data is dropped, so
                // the view is never handed a null PeekQuota.
                if (AccountPresenter.this.view != null && response.getData() != null) {
                    ((AccountView2) AccountPresenter.this.view).onAccountInfoLoaded(response.getData(), account);
                }
            }
        });
    }

    /**
     * The cast throws ClassCastException if the given view is not an AccountView2.
     */
    public AccountPresenter(MvpView view) {
        super((AccountView2) view);
    }
}
