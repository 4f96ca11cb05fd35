/*
 * Fetches the current user's CoinInfo through ApiClient.getInfo and passes it to an InfoView. The
 * request carries only the stored id and token, and each is added only when it is non-empty.
 */
package app.media.upload;

import android.text.TextUtils;

import com.calvodor.nayo.lib.model.CoinInfo;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;

import java.util.HashMap;

import api.ApiClient;
import app.config3.StringTable;
import app.http.ApiResponse;
import app.contract.InfoView;
import okhttp3.RequestBody;

public class InfoPresenter extends BasePresenter<InfoView> {
    public InfoPresenter(InfoView view) {
        super(view);
    }

    /**
     * Unlike AccountPresenter.loadAccountInfo, the data is forwarded even when it is null, so
     * loadCoinInfo must accept a null CoinInfo.
     */
    public void loadInfo() {
        HashMap<String, String> params = new HashMap<>();
        String userid = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String token = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!TextUtils.isEmpty(userid)) {
            params.put(StringTable.text16, userid);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put(StringTable.text17, token);
        }
        RequestBody formBody = ApiClient.createFormBody(params);
        this.subscribe2(ApiClient.getDefaultInstance().getInfo(formBody), new ApiObserver<CoinInfo>(this.view, true) {
            @Override
            public void onSuccess(ApiResponse<CoinInfo> response) {
                if (InfoPresenter.this.view != null) {
                    ((InfoView) InfoPresenter.this.view).loadCoinInfo(response.getData());
                }
            }
        });
    }

    /**
     * Passes the MvpView to the base constructor without a cast.
     */
    public InfoPresenter(MvpView view) {
        super(view);
    }
}
