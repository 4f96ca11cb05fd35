/*
 * Sends task-related form requests to the server through ApiClient and routes each outcome back to
 * a MessageView. Each request builds a string map of decoded keys plus the stored client and
 * device ids, encodes it with ApiClient.createFormBody and hands the call to subscribe2 with an
 * ApiObserver. uploadMediaFile chains into reportQuestLog: the file upload runs first, and the
 * media URL in its response is then reported with the task and message ids. updateMessageStatus
 * writes the server reply into the IM message's local extension, saves it through the NIM
 * MsgService and posts a global IMMessageEvent.
 */
package app.presenter2;

import android.text.TextUtils;

import api.ApiClient;
import decoding.DecoderHolder;
import com.google.gson.JsonElement;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.PayloadBuilder;
import com.calvodor.nayo.model.CheckDialogConfig;
import com.calvodor.nayo.model.ContentLink;

import app.config3.StringTable;
import contract.MessageView;
import app.event.IMMessageEvent;
import app.http.ApiResponse;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MessagePresenter extends BasePresenter<MessageView> {

    public MessagePresenter(MessageView view) {
        super(view);
    }

    /**
     * Shortcut for sendTaskRequest with no category, so the optional category parameter is left
     * out of the form.
     */
    public void sendTask(String accountId, String taskId) {
        sendTaskRequest(accountId, taskId, null);
    }

    public void sendTaskRequest(String accountId, String taskId, String catId) {
        HashMap<String, String> params = new HashMap<>();
        params.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), accountId);
        params.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), taskId);
        // The category is added only when it is non-null and non-zero-length, since
        // TextUtils.isEmpty treats both cases alike.
        if (!TextUtils.isEmpty(catId)) {
            params.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), catId);
        }
        // Client and device ids come from the default KeyValueStore, and each is sent only when it
        // holds a value, so a missing id drops the parameter instead of sending a blank one.
        String client_id = KeyValueStore.getDefaultInstance().getString(StringTable.clientIdKey);
        String device_id = KeyValueStore.getDefaultInstance().getString(StringTable.deviceIdKey);
        if (!TextUtils.isEmpty(client_id)) {
            params.put(StringTable.clientIdParam, client_id);
        }
        if (!TextUtils.isEmpty(device_id)) {
            params.put(StringTable.deviceIdParam, device_id);
        }
        RequestBody requestBody = ApiClient.createFormBody(params);
        subscribe2(ApiClient.getDefaultInstance().postSendTaskRequest(requestBody),
                new ApiObserver<JsonElement>(view, true) {

            @Override
            public void handleResultCode(int code, String message) {
                // The base result-code handling runs first; after that, the view, if still
                // attached, receives the failing code together with the task id.
                super.handleResultCode(code, message);
                // The presenter's view is read when the callback fires and may be null by then, so
                // every callback in these presenters checks it before use.
                MvpView presenterView = MessagePresenter.this.view;
                if (presenterView != null) {
                    ((MessageView) presenterView).onSendTaskError(code, taskId);
                }
            }

            @Override
            public void onSuccess(ApiResponse<JsonElement> response) {
                MvpView presenterView = MessagePresenter.this.view;
                if (presenterView != null) {
                    ((MessageView) presenterView).onSendTaskSuccess();
                }
            }
        });
    }

    /**
     * Reports a result for the task message identified by its UUID and, on success, stores the
     * server's content and link on that message locally.
     */
    public void updateMessageStatus(String peerAccountId, String taskId, String result, IMMessage message) {
        HashMap<String, String> params = new HashMap<>();
        String client_id = KeyValueStore.getDefaultInstance().getString(StringTable.clientIdKey);
        String device_id = KeyValueStore.getDefaultInstance().getString(StringTable.deviceIdKey);
        if (!TextUtils.isEmpty(client_id)) {
            params.put(StringTable.clientIdParam, client_id);
        }
        if (!TextUtils.isEmpty(device_id)) {
            params.put(StringTable.deviceIdParam, device_id);
        }
        params.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), peerAccountId);
        params.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), result);
        params.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), taskId);
        // The message must be non-null here, because its UUID is read while the form is built,
        // before any request is made.
        params.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), message.getUuid());
        RequestBody requestBody = ApiClient.createFormBody(params);
        subscribe2(ApiClient.getDefaultInstance().postMessageStatus(requestBody),
                new ApiObserver<ContentLink>(view, true) {
            @Override
            public void onSuccess(ApiResponse<ContentLink> response) {
                // Store the returned content on the message locally and notify listeners
                if (response != null && response.getData() != null && message != null) {
                    // An existing local extension is reused so that keys already on the message
                    // survive, and a new map is made only when none exists.
                    Map<String, Object> messageMap = message.getLocalExtension();
                    if (messageMap == null) {
                        messageMap = new HashMap<>();
                    }
                    // Content and link are each written only when non-empty, so an empty field in
                    // the reply leaves any value already stored under that key unchanged.
                    if (!TextUtils.isEmpty(response.getData().getContent())) {
                        messageMap.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}),
                                response.getData().getContent());
                    }
                    if (!TextUtils.isEmpty(response.getData().getGotoUrl())) {
                        messageMap.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}),
                                response.getData().getGotoUrl());
                    }
                    // The status flag becomes 1 when the result equals the decoded comparison
                    // string and 2 for any other result.
                    messageMap.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}),
                            TextUtils.equals(result, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})) ?
                                    1 : 2);
                    // The map is set back on the message, persisted with updateIMMessage and then
                    // announced with a global event, so listeners that read the message see the
                    // saved extension.
                    message.setLocalExtension(messageMap);
                    NIMClient.getService(MsgService.class).updateIMMessage(message);
                    EventBus.sendEventGlobal(new IMMessageEvent(message));
                }
            }
        });
    }

    /**
     * Posts the uploaded media URL for a task, adding the message UUID only when a message is
     * given. On success, the view receives the CheckDialogConfig from the response data.
     */
    public final void reportQuestLog(String accountId, String taskId, String mediaUrl,
            String mediaType, IMMessage message) {
        HashMap<String, String> params = new HashMap<>();
        params.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), accountId);
        params.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), taskId);
        params.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), mediaUrl);
        if (message != null) {
            params.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), message.getUuid());
        }
        params.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), mediaType);
        String client_id = KeyValueStore.getDefaultInstance().getString(StringTable.clientIdKey);
        String device_id = KeyValueStore.getDefaultInstance().getString(StringTable.deviceIdKey);
        if (!TextUtils.isEmpty(client_id)) {
            params.put(StringTable.clientIdParam, client_id);
        }
        if (!TextUtils.isEmpty(device_id)) {
            params.put(StringTable.deviceIdParam, device_id);
        }
        RequestBody requestBody = ApiClient.createFormBody(params);
        subscribe2(ApiClient.getDefaultInstance().postReportLog(requestBody),
                new ApiObserver<CheckDialogConfig>(view, true) {
            @Override
            public void onSuccess(ApiResponse<CheckDialogConfig> response) {
                MvpView presenterView = MessagePresenter.this.view;
                if (presenterView != null) {
                    ((MessageView) presenterView).showCheckDialog(response.getData());
                }
            }
        });
    }

    // Uploads the media file first, then reports the returned media URL
    public void uploadMediaFile(String accountId, String taskId, File file, String mediaType, IMMessage message) {
        // The file goes in as one form-data part under StringTable.filePartName, with its own file
        // name and a decoded media type.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        final RequestBody requestFile = RequestBody.create(file,
                MediaType.get(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})));
        builder.addFormDataPart(StringTable.filePartName, file.getName(), requestFile);
        HashMap<String, String> headMap = new HashMap<>();
        // The decoded string is on the left of equals, so one specific media type selects the
        // alternate upload type, and any other value, including null, selects the default.
        if (DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})
                .equals(mediaType)) {
            headMap.put(StringTable.uploadTypeParam, StringTable.alternateUploadType);
        } else {
            headMap.put(StringTable.uploadTypeParam, StringTable.defaultUploadType);
        }
        // PayloadBuilder.joinEntries turns the upload-type map into the fields actually sent, and
        // each resulting entry is added as a plain form-data part beside the file.
        Map<String, String> headMapNew = PayloadBuilder.joinEntries(headMap);
        Set<Map.Entry<String, String>> headEtry = headMapNew.entrySet();
        for (Map.Entry<String, String> entry : headEtry) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        // Only the built parts go to uploadPartsG. The response data is taken as the uploaded
        // file's URL and passed unchanged to reportQuestLog, together with the original ids and
        // media type.
        subscribe2(ApiClient.getDefaultInstance().uploadPartsG(builder.build().parts()),
                new ApiObserver<String>(view, true) {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                reportQuestLog(accountId, taskId, response.getData(), mediaType, message);
            }

            @Override
            public boolean shouldDismissLoading() {
                return false;
            }

            @Override
            public void notifyError(String message) {
                // Since shouldDismissLoading returns false, the error path must hide loading
                // itself after the base notifyError, or the indicator would stay up.
                super.notifyError(message);
                MvpView presenterView = MessagePresenter.this.view;
                if (presenterView != null) {
                    ((MessageView) presenterView).hideLoading();
                }
            }
        });
    }

    /**
     * Accepts a plain MvpView and casts it, so the argument must actually be a MessageView or the
     * cast throws ClassCastException.
     */
    public MessagePresenter(MvpView view) {
        super((MessageView) view);
    }

}
