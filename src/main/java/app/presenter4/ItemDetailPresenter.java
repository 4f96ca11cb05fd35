/*
 * Sends two requests to ApiClient and hands the results to the DetailView: a paged list of
 * visitors, and a call that opens one visitor. Both methods start from baseParams, which copies
 * two stored values into a form map. Each then adds one decoded key, wraps the map as a form body
 * and subscribes through BasePresenter's subscribe. Every callback checks the view for null before
 * using it, because the view may be gone when the answer arrives.
 */
package app.presenter4;

import android.text.TextUtils;
import android.view.View;

import com.calvodor.nayo.lib.model.ActionResult;
import com.calvodor.nayo.lib.model.VisitedPageData;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.KeyValueStore;

import java.util.HashMap;

import api.ApiClient;
import app.config3.StringTable;
import app.contract.DetailView;
import app.http.ApiResponse;
import decoding.DecoderHolder;
import okhttp3.RequestBody;

/** Presenter of the Like tab: loads the visitor pages and opens one visitor with a trial use. */
public class ItemDetailPresenter extends BasePresenter<DetailView> {

    public ItemDetailPresenter(DetailView view) {
        super(view);
    }

    /**
     * Builds a new map on each call, so callers can add to it freely. A stored value that is null
     * or empty is left out rather than sent as an empty field, so with nothing stored the map is
     * empty.
     */
    public final HashMap<String, String> baseParams() {
        HashMap<String, String> params = new HashMap<>();
        String id = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String token = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!TextUtils.isEmpty(id)) {
            params.put(StringTable.text16, id);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put(StringTable.text17, token);
        }
        return params;
    }

    /** Loads the page after the given cursor (empty: the first page). */
    public void loadMore(String cursor) {
        HashMap<String, String> params = baseParams();
        // A null or empty cursor adds no field, so the request carries only the base parameters.
        if (!TextUtils.isEmpty(cursor)) {
            params.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), cursor);
        }
        RequestBody body = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance().getVisitedPage(body), new ApiObserver<VisitedPageData>(view, true) {
            @Override
            public void onSuccess(ApiResponse<VisitedPageData> response) {
                if (ItemDetailPresenter.this.view != null) {
                    ItemDetailPresenter.this.view.showPageData(response.getData());
                }
            }

            @Override
            public void handleResultCode(int code, String msg) {
                // The parent handling runs first, and then the view gets null instead of data. A
                // failing result code therefore still ends the load through showPageData(null), so
                // the view must accept null.
                super.handleResultCode(code, msg);
                if (ItemDetailPresenter.this.view != null) {
                    ItemDetailPresenter.this.view.showPageData(null);
                }
            }
        });
    }

    /** Spends one trial view on a visitor, then the view flips the card and opens the chat. */
    public void loadItemDetail(String accountId, View clickView) {
        HashMap<String, String> params = baseParams();
        params.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), accountId);
        RequestBody body = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance().checkVisited(body), new ApiObserver<ActionResult>(view, true) {
            @Override
            public void onSuccess(ApiResponse<ActionResult> response) {
                if (ItemDetailPresenter.this.view != null) {
                    // accountId and clickView are captured from the call, so the view gets back
                    // the same card that was tapped along with the result data.
                    ItemDetailPresenter.this.view.onVisitedDetail(accountId, response.getData(), clickView);
                }
            }
        });
    }
}
