/*
 * Carries out per-topic actions for a TopicView: reporting, sending an action, and unlocking.
 * Every method builds a form from the stored member and device ids, each skipped when empty, plus
 * topic-specific fields. It sends the form through the shared ApiClient via subscribe2 and reports
 * back to the view only when the view is non-null. sendTopicAction alone has custom failure
 * handling: server result codes and thrown errors both end in onActionError, and loadTopics simply
 * forwards to it.
 */
package app.presenter2;

import android.text.TextUtils;
import android.view.View;

import app.http.ApiResponse;

import com.google.gson.JsonElement;
import com.calvodor.nayo.lib.model.MediaPost;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.BoxPopupInfo;

import api.ApiClient;
import app.config3.StringTable;
import decoding.DecoderHolder;
import app.view.TopicView;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Topic 操作的Presenter
 */
public class TopicPresenter extends BasePresenter<TopicView> {

    public TopicPresenter(TopicView baseView) {
        super(baseView);
    }

    /**
     * Mirrors ClazzPresenter.reportClazzTopic, using the same report call, with mediaPost,
     * position and itemView captured only for the callback.
     */
    public void reportTopic(String topicId, final MediaPost mediaPost, final int position, final View itemView) {

        String memberId = KeyValueStore.getDefaultInstance().getString( StringTable.memberIdKey );
        String deviceId = KeyValueStore.getDefaultInstance().getString( StringTable.deviceIdKey );
        HashMap<String, String> requestMap = new HashMap<>();
        if (!TextUtils.isEmpty(memberId)) {
            requestMap.put(StringTable.text16, memberId);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            requestMap.put(StringTable.text17, deviceId);
        }
        // topicId goes in unconditionally, even when empty.
        requestMap.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), topicId);

        RequestBody requestBody = ApiClient.createFormBody(requestMap);
        ApiClient api = ApiClient.getDefaultInstance();
        subscribe2(api.reportTopic(requestBody), new ApiObserver<JsonElement>(view, true) {
            @Override
            public void onSuccess(ApiResponse<JsonElement> response) {
                if (TopicPresenter.this.view != null) {
                    ((TopicView) TopicPresenter.this.view).onTopicReported(mediaPost, position, itemView);
                }
            }
        });
    }

    /**
     * action is optional and omitted when empty, while topicId is always added; the success
     * callback reads topicId, which works because the parameter is never reassigned.
     */
    public void sendTopicAction(String topicId, String action) {
        String memberId = KeyValueStore.getDefaultInstance().getString( StringTable.memberIdKey );
        String deviceId = KeyValueStore.getDefaultInstance().getString( StringTable.deviceIdKey );
        HashMap<String, String> requestMap = new HashMap<>();
        if (!TextUtils.isEmpty(memberId)) {
            requestMap.put(StringTable.text16, memberId);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            requestMap.put(StringTable.text17, deviceId);
        }
        if (!TextUtils.isEmpty(action)) {
            requestMap.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), action);
        }

        requestMap.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), topicId);

        RequestBody requestBody = ApiClient.createFormBody(requestMap);
        ApiClient api = ApiClient.getDefaultInstance();
        subscribe2(api.sendTopicAction(requestBody), new ApiObserver<BoxPopupInfo>(view, true) {
            @Override
            public void onSuccess(ApiResponse<BoxPopupInfo> response) {
                if (TopicPresenter.this.view != null) {
                    ((TopicView) TopicPresenter.this.view).onActionSent(response.getData(), topicId);
                }
            }

            // Called for non-success result codes. The base handling is skipped only for code 249,
            // yet the view hears about every code, 249 included, through onActionError.
            @Override
            public void handleResultCode(int code, String msg) {
                if (code != 249) {
                    super.handleResultCode(code, msg);
                }
                if (TopicPresenter.this.view != null) {
                    ((TopicView) TopicPresenter.this.view).onActionError(code);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (TopicPresenter.this.view != null) {
                    ((TopicView) TopicPresenter.this.view).onActionError(-1000);
                }
            }
        });
    }

    /**
     * Both parameters are final because the success callback returns them to the view.
     */
    public void unlockTopic(final String topicId, final MediaPost mediaPost) {
        String memberId = KeyValueStore.getDefaultInstance().getString( StringTable.memberIdKey );
        String deviceId = KeyValueStore.getDefaultInstance().getString( StringTable.deviceIdKey );
        HashMap<String, String> requestMap = new HashMap<>();
        if (!TextUtils.isEmpty(memberId)) {
            requestMap.put(StringTable.text16, memberId);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            requestMap.put(StringTable.text17, deviceId);
        }
        // targetId and unlockNum come from the post's detail and are sent only if the detail
        // exists; unlockNum is sent as its decimal string, so 3 becomes "3".
        if (mediaPost.getDetail() != null) {
            String targetId = mediaPost.getDetail().getTargetId();
            int unlockNum = mediaPost.getDetail().getUnlockNum();
            requestMap.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), targetId);
            requestMap.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), String.valueOf(unlockNum));
        }
        requestMap.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), topicId);

        RequestBody requestBody = ApiClient.createFormBody(requestMap);
        ApiClient api = ApiClient.getDefaultInstance();
        subscribe2(api.unlockTopic(requestBody), new ApiObserver<JsonElement>(view, true) {
            @Override
            public void onSuccess(ApiResponse<JsonElement> response) {
                if (TopicPresenter.this.view != null) {
                    ((TopicView) TopicPresenter.this.view).onTopicUnlocked(mediaPost, topicId);
                }
            }
        });
    }

    /**
     * Casts the generic view, so a view that is not a TopicView fails with ClassCastException.
     */
    public TopicPresenter(MvpView view) {
        super((TopicView) view);
    }

    /**
     * Passes recordId as the topic id and param as the action, so it behaves exactly like
     * sendTopicAction, including the onActionSent and onActionError callbacks.
     */
    public void loadTopics(String recordId, String param) {
        sendTopicAction(recordId, param);
    }
}
