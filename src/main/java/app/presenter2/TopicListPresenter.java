/*
 * Requests the subject list for the current member or device and delivers it to a TopicListView.
 * loadSubjects sends only the stored member and device ids, each when non-empty, through the
 * shared ApiClient. The observer forwards the response's List<TopicBundle> to the view if it is
 * still non-null.
 */
package app.presenter2;

import android.text.TextUtils;

import app.http.ApiResponse;

import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.TopicBundle;

import api.ApiClient;
import app.config3.StringTable;
import app.view.TopicListView;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class TopicListPresenter extends BasePresenter<TopicListView> {

    public TopicListPresenter(TopicListView baseView) {
        super(baseView);
    }

    /**
     * Takes no arguments; an empty form is sent when neither id is stored.
     */
    public void loadSubjects() {
        String memberId = KeyValueStore.getDefaultInstance().getString( StringTable.memberIdKey );
        String deviceId = KeyValueStore.getDefaultInstance().getString( StringTable.deviceIdKey );
        HashMap<String, String> requestMap = new HashMap<>();
        if (!TextUtils.isEmpty(memberId)) {
            requestMap.put(StringTable.text16, memberId);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            requestMap.put(StringTable.text17, deviceId);
        }
        RequestBody requestBody = ApiClient.createFormBody(requestMap);
        ApiClient api = ApiClient.getDefaultInstance();
        subscribe2(api.getSubjects(requestBody), new ApiObserver<List<TopicBundle>>(view, true) {
            @Override
            public void onSuccess(ApiResponse<List<TopicBundle>> response) {
                // The view may be null by the time the callback fires, so it is rechecked before
                // the cast.
                if (TopicListPresenter.this.view != null) {
                    ((TopicListView) TopicListPresenter.this.view).onSubjectsLoaded(response.getData());
                }
            }
        });
    }

    /**
     * Casts the generic view, failing with ClassCastException if it is not a TopicListView.
     */
    public TopicListPresenter(MvpView view) {
        super((TopicListView) view);
    }

}
