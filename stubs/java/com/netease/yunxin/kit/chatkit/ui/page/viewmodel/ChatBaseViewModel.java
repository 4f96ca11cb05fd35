// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.page.viewmodel;

import android.os.Looper;
import android.text.TextUtils;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.yunxin.kit.chatkit.map.ChatLocationBean;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.repo.ChatRepo;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Messages of one chat: loads the history, sends, and hears what arrives and what changes status.
 * The page watches getQueryMessageLiveData (history), getRecMessageLiveData (arrived) and
 * getSendMessageLiveData (sending, then sent or failed).
 */
public class ChatBaseViewModel extends ViewModel {
    public static final int PAGE_SIZE = 100;

    protected String mSessionId;
    protected SessionTypeEnum mSessionType = SessionTypeEnum.P2P;
    protected boolean showReadStatus = true;
    /** The newest message of the chat (loaded, arrived or sent). */
    protected IMMessage lastMessage;

    private final MutableLiveData<FetchResult<List<ChatMessageBean>>> queryMessageLiveData = new MutableLiveData<>();
    private final MutableLiveData<FetchResult<List<ChatMessageBean>>> recMessageLiveData = new MutableLiveData<>();
    private final MutableLiveData<FetchResult<ChatMessageBean>> sendMessageLiveData = new MutableLiveData<>();
    private final MutableLiveData<FetchResult<ChatMessageBean>> msgUpdateLiveData = new MutableLiveData<>();
    private final MutableLiveData<FetchResult<ChatMessageBean>> deleteMessageLiveData = new MutableLiveData<>();

    private final Observer<List<IMMessage>> receiveObserver = messages -> {
        List<ChatMessageBean> beans = new ArrayList<>();
        for (IMMessage m : messages) {
            if (isThisSession(m)) beans.add(new ChatMessageBean(new IMMessageInfo(m)));
        }
        if (!beans.isEmpty()) {
            lastMessage = beans.get(beans.size() - 1).getMessageData().getMessage();
            NIMClient.getService(MsgService.class).clearUnreadCount(mSessionId, mSessionType);
            emit(recMessageLiveData, new FetchResult<>(FetchResult.LoadStatus.Success, beans));
        }
    };

    private final Observer<IMMessage> statusObserver = message -> {
        if (isThisSession(message)) {
            emit(msgUpdateLiveData, new FetchResult<>(FetchResult.LoadStatus.Success, new ChatMessageBean(new IMMessageInfo(message))));
        }
    };

    public void init(String sessionId, SessionTypeEnum sessionType) {
        if (mSessionId != null) register(false);
        mSessionId = sessionId;
        mSessionType = sessionType;
        register(true);
    }

    private void register(boolean register) {
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.observeReceiveMessage(receiveObserver, register);
        observe.observeMsgStatus(statusObserver, register);
    }

    protected boolean isThisSession(IMMessage message) {
        return message != null && TextUtils.equals(message.getSessionId(), mSessionId) && message.getSessionType() == mSessionType;
    }

    public String getSessionId() { return mSessionId; }
    public SessionTypeEnum getSessionType() { return mSessionType; }
    public void setShowReadStatus(boolean show) { this.showReadStatus = show; }
    public boolean isShowReadStatus() { return showReadStatus; }

    public MutableLiveData<FetchResult<List<ChatMessageBean>>> getQueryMessageLiveData() { return queryMessageLiveData; }
    public MutableLiveData<FetchResult<List<ChatMessageBean>>> getRecMessageLiveData() { return recMessageLiveData; }
    public MutableLiveData<FetchResult<ChatMessageBean>> getSendMessageLiveData() { return sendMessageLiveData; }
    public MutableLiveData<FetchResult<ChatMessageBean>> getMsgUpdateLiveData() { return msgUpdateLiveData; }
    public MutableLiveData<FetchResult<ChatMessageBean>> getDeleteMessageLiveData() { return deleteMessageLiveData; }

    /** Loads the history older than the anchor (null: the newest page) and marks the chat read. */
    public void getMessageList(IMMessage anchor) {
        MsgService service = NIMClient.getService(MsgService.class);
        IMMessage from = anchor != null ? anchor : MessageBuilder.createEmptyMessage(mSessionId, mSessionType, 0);
        List<IMMessage> messages = service.queryMessageListExBlock(from, QueryDirectionEnum.QUERY_OLD, PAGE_SIZE, true);
        List<ChatMessageBean> beans = new ArrayList<>();
        for (IMMessage m : messages) beans.add(new ChatMessageBean(new IMMessageInfo(m)));
        if (anchor == null) {
            if (!messages.isEmpty()) lastMessage = messages.get(messages.size() - 1);
            service.clearUnreadCount(mSessionId, mSessionType);
        }
        emit(queryMessageLiveData, new FetchResult<>(FetchResult.LoadStatus.Success, beans));
    }

    public void sendTextMessage(String text) {
        sendTextMessage(text, null, null);
    }

    /** Sends a text (an empty or blank one is not sent), with the accounts it mentions and its remote extension. */
    public void sendTextMessage(String text, List<String> aitAccounts, java.util.Map<String, Object> remoteExtension) {
        if (TextUtils.isEmpty(text) || TextUtils.getTrimmedLength(text) == 0) return;
        IMMessage message = MessageBuilder.createTextMessage(mSessionId, mSessionType, text);
        if (remoteExtension != null) message.setRemoteExtension(remoteExtension);
        sendMessage(message, true, false, true);
    }

    public void sendImageMessage(File file) {
        if (file == null) return;
        sendMessage(MessageBuilder.createImageMessage(mSessionId, mSessionType, file, file.getName()), true, false, true);
    }

    public void sendVideoMessage(File file, long duration, int width, int height) {
        if (file == null) return;
        sendMessage(MessageBuilder.createVideoMessage(mSessionId, mSessionType, file, duration, width, height, file.getName()), true, false, true);
    }

    public void sendAudioMessage(File file, long duration) {
        if (file == null) return;
        sendMessage(MessageBuilder.createAudioMessage(mSessionId, mSessionType, file, duration), true, false, true);
    }

    public void sendLocationMessage(ChatLocationBean location) {
        if (location == null) return;
        sendMessage(MessageBuilder.createLocationMessage(mSessionId, mSessionType, location.getLat(), location.getLng(),
                location.getAddress()), true, false, true);
    }

    public void sendCustomMessage(MsgAttachment attachment, String content) {
        sendCustomMessage(attachment, content, null);
    }

    public void sendCustomMessage(MsgAttachment attachment, String content, CustomMessageConfig config) {
        sendMessage(MessageBuilder.createCustomMessage(mSessionId, mSessionType, content, attachment, config), true, false, false);
    }

    /** Hook before a message goes out. */
    public void onSendingMessage(IMMessage message) {
    }

    /** Sends the message; the page hears it as sending, then as sent (or failed). */
    public void sendMessage(IMMessage message, boolean showNotify, boolean cover, boolean needCheck) {
        onSendingMessage(message);
        ChatMessageBean bean = new ChatMessageBean(new IMMessageInfo(message));
        if (showNotify) emit(sendMessageLiveData, new FetchResult<>(FetchResult.LoadStatus.Loading, bean));
        ChatRepo.sendMessage(message, new FetchCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                lastMessage = message;
                emit(sendMessageLiveData, new FetchResult<>(FetchResult.LoadStatus.Success, bean));
            }

            @Override
            public void onFailed(int code) {
                FetchResult<ChatMessageBean> result = new FetchResult<>(FetchResult.LoadStatus.Error, bean);
                result.setError(code);
                emit(sendMessageLiveData, result);
            }

            @Override
            public void onException(Throwable exception) {
                onFailed(-1);
            }
        });
    }

    public void deleteMessage(ChatMessageBean bean) {
        if (bean == null) return;
        NIMClient.getService(MsgService.class).deleteChattingHistory(bean.getMessageData().getMessage());
        emit(deleteMessageLiveData, new FetchResult<>(FetchResult.LoadStatus.Success, bean));
        doActionAfterDelete(bean);
    }

    /** Hook after a message was deleted. */
    public void doActionAfterDelete(ChatMessageBean bean) {
    }

    protected static <T> void emit(MutableLiveData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.setValue(value);
        else data.postValue(value);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mSessionId != null) register(false);
    }

    /** The messages of this chat, as stored (oldest first). */
    public List<IMMessage> storedMessages() {
        IMMessage from = MessageBuilder.createEmptyMessage(mSessionId, mSessionType, 0);
        List<IMMessage> list = NIMClient.getService(MsgService.class).queryMessageListExBlock(from, QueryDirectionEnum.QUERY_OLD, Integer.MAX_VALUE, true);
        return list == null ? Collections.<IMMessage>emptyList() : list;
    }
}
