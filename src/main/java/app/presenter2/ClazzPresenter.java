/*
 * Builds form requests to load a category's info and to report a topic, sends them through the
 * shared ApiClient instance, and passes results back to a ClazzView. Each method reads the stored
 * member and device ids, adds each only when non-empty, and then adds its own parameters. It then
 * subscribes an ApiObserver through subscribe2, whose success callback calls the view only if it
 * is still non-null.
 */
package app.presenter2;

import android.text.TextUtils;
import android.view.View;

import app.http.ApiResponse;

import com.google.gson.JsonElement;
import com.calvodor.nayo.lib.model.ItemList;
import com.calvodor.nayo.lib.model.MediaPost;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;

import api.ApiClient;
import app.config3.StringTable;
import decoding.DecoderHolder;
import app.view.ClazzView;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * 加载分类信息及举报帖子的Presenter
 */
public class ClazzPresenter extends BasePresenter<ClazzView> {

    public ClazzPresenter(ClazzView baseView) {
        super(baseView);
    }

    /**
     * topicId is final because the success callback captures it and hands it back with the loaded
     * ItemList, so the view can tie the result to the topic it asked for.
     */
    public void loadClazzInfo(String clazzId, final String topicId) {

        String memberId = KeyValueStore.getDefaultInstance().getString( StringTable.memberIdKey );
        String deviceId = KeyValueStore.getDefaultInstance().getString( StringTable.deviceIdKey );

        HashMap<String, String> requestMap = new HashMap<>();
        // Empty or missing ids are left out of the form instead of being sent as blank values.
        if (!TextUtils.isEmpty(memberId)) {
            requestMap.put(StringTable.text16, memberId);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            requestMap.put(StringTable.text17, deviceId);
        }
        // Both optional ids follow the same rule: an empty topicId or clazzId adds no field, so
        // the request may carry only the identity fields.
        if (!TextUtils.isEmpty(topicId)) {
            requestMap.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), topicId);
        }
        if (!TextUtils.isEmpty(clazzId)) {
            requestMap.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), clazzId);
        }

        RequestBody requestBody = ApiClient.createFormBody(requestMap);
        ApiClient api = ApiClient.getDefaultInstance();
        subscribe2(api.getClazzInfo(requestBody), new ApiObserver<ItemList>(view, true) {
            @Override
            public void onSuccess(ApiResponse<ItemList> response) {
                // The response arrives later, so the view is checked again here before the cast
                // and the call.
                if (ClazzPresenter.this.view != null) {
                    ((ClazzView) ClazzPresenter.this.view).onClazzInfoLoaded(topicId, response.getData());
                }
            }
        });

    }

    /**
     * mediaPost, position and itemView are not sent; they are captured only so onTopicReported can
     * locate the row that was reported.
     */
    public void reportClazzTopic(String topicId, final MediaPost mediaPost, final int position, final View itemView) {
        String memberId = KeyValueStore.getDefaultInstance().getString( StringTable.memberIdKey );
        String deviceId = KeyValueStore.getDefaultInstance().getString( StringTable.deviceIdKey );
        HashMap<String, String> requestMap = new HashMap<>();
        if (!TextUtils.isEmpty(memberId)) {
            requestMap.put(StringTable.text16, memberId);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            requestMap.put(StringTable.text17, deviceId);
        }
        // Unlike the identity fields, topicId is put without an emptiness check.
        requestMap.put(DecoderHolder.Messages.decode(new byte[]{},new byte[]{}), topicId);

        RequestBody requestBody = ApiClient.createFormBody(requestMap);
        ApiClient api = ApiClient.getDefaultInstance();
        subscribe2(api.reportTopic(requestBody), new ApiObserver<JsonElement>(view, true) {
            @Override
            public void onSuccess(ApiResponse<JsonElement> response) {
                if (ClazzPresenter.this.view != null) {
                    ((ClazzView) ClazzPresenter.this.view).onTopicReported(mediaPost, position, itemView);
                }
            }
        });
    }

    /**
     * The cast throws ClassCastException at construction if the MvpView is not a ClazzView.
     */
    public ClazzPresenter(MvpView view) {
        super((ClazzView) view);
    }

}
