/*
 * Prepares outgoing peer-to-peer chat messages and sends them through the parent view model, and
 * holds UI state that the chat screen observes. sendMessage always calls addPushPayload first. If
 * needCheck is true, sendMessageRemote asks the server before sending; otherwise decorateMessage
 * runs at once and the parent send follows. decorateMessage reads userInfo and the inherited
 * lastMessage, so userInfo must be set before sending for the time, guide and source-check rules
 * to apply. Most setters use postValue, but setToolbarHidden and setRecording use setValue, so
 * those two must be called on the main thread.
 */
package app.chat.p2p;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.http.ApiResponse;

import app.event.ChatItemEvent;
import app.event.MessageActionEvent2;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.yunxin.kit.chatkit.ui.GuideMsgUtil;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatP2PViewModel;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.ChatMarketingItem;
import com.calvodor.nayo.lib.model.MessageNotice;
import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.model.GuideType;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.utils.MsgLstShowUtil;

import app.main2.NayoApplication;

import decoding.StringDecoder;
import decoding.DecoderHolder;
import rx.SchedulerProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import api.ApiClient;

import app.config3.StringTable;

public class ChatP2PMarketingViewModel extends ChatP2PViewModel {
    /**
     * Holds the check-send subscriptions registered in onStart so that onCleared can dispose of
     * them.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<Boolean> sessionOpen = new MutableLiveData<>();
    public final MutableLiveData<Boolean> panelHidden = new MutableLiveData<>();
    public final MutableLiveData<Boolean> bottomHidden = new MutableLiveData<>();
    public final MutableLiveData<Boolean> toolbarHidden = new MutableLiveData<>();
    /**
     * Starts at false, while the other flags stay null until they are first set.
     */
    public final MutableLiveData<Boolean> recording = new MutableLiveData<>(false);
    public final MutableLiveData<ChatMarketingItem> topMarketing = new MutableLiveData<>();
    public final MutableLiveData<ChatMarketingItem> marketingBanner = new MutableLiveData<>();
    public final MutableLiveData<ChatMarketingItem> popupMarketing = new MutableLiveData<>();
    /**
     * Passed to ApiObserver in sendMessageRemote when it implements MvpView; otherwise null is
     * passed.
     */
    public LifecycleOwner lifecycleOwner;
    /**
     * Read by decorateMessage; while it is null, the time-offset, guide push-content and
     * source-check steps are skipped.
     */
    public ChatMessage userInfo;
    public long lastSendTime = 0L;

    public ChatP2PMarketingViewModel(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public LiveData<ChatMarketingItem> getMarketingBanner() {
        return marketingBanner;
    }

    public void setMarketingBanner(ChatMarketingItem item) {
        // Because this uses postValue, it can be called from any thread, and observers see only
        // the latest of several quick posts.
        marketingBanner.postValue(item);
    }

    @Override
    public void doActionAfterDelete(ChatMessageBean bean) {
        super.doActionAfterDelete(bean);
        // Guards against a null bean or null message data before the stored show state for that
        // message is removed.
        if (null != bean && null != bean.getMessageData()) {
            MsgLstShowUtil.deleteByMsgId(bean.getMessageData().getMessage());
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposes of pending check calls so their callbacks can no longer send after the view
        // model is cleared.
        compositeDisposable.clear();
    }

    @Override
    public void sendMessage(IMMessage message, boolean showNotify, boolean cover, boolean needCheck) {
        // The payload is added before the branch, so checked and unchecked sends both carry it.
        addPushPayload(message);
        if (needCheck) {
            this.sendMessageRemote(message, showNotify, cover);
        } else {
            // Passes needCheck as false so the parent does not run its own check again.
            decorateMessage(message);
            super.sendMessage(message, showNotify, cover, false);
        }
    }

    /**
     * Posts a form body with the session id, plus two stored values when they are present, to the
     * check endpoint on the io scheduler, with results delivered on the main thread. The message
     * is sent only from onSuccess or from the 244 branch of handleResultCode.
     */
    public final void sendMessageRemote(IMMessage message, boolean showNotify, boolean cover) {
        StringDecoder decoder = DecoderHolder.decoder;
        decoder.decode(new byte[]{}, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
        HashMap<String, String> body = new HashMap<>();
        String accId = message.getSessionId();
        body.put(decoder.decode(new byte[]{}, new byte[]{}), accId);
        // Values that are missing or empty are left out of the body rather than sent as empty
        // fields.
        String msloc = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String ptpdaid = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!TextUtils.isEmpty(msloc)) {
            body.put(StringTable.text16, msloc);
        }
        if (!TextUtils.isEmpty(ptpdaid)) {
            body.put(StringTable.text17, ptpdaid);
        }
        MvpView mvpView = lifecycleOwner instanceof MvpView ? (MvpView) lifecycleOwner : null;
        RequestBody requestBody = ApiClient.createFormBody(body);
        ApiClient.getDefaultInstance().checkSendMessage(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ApiObserver<MessageNotice>(mvpView, true) {
                    @Override
                    public void onSuccess(ApiResponse<MessageNotice> response) {
                        // Decoration runs only after the check succeeds, so the time offset is
                        // added to the message's time as it stands at that moment.
                        decorateMessage(message);
                        // The qualified super call skips this class's override, so the push
                        // payload is not added again and no second check is made.
                        ChatP2PMarketingViewModel.super.sendMessage(message, showNotify, cover, false);
                    }

                    @Override
                    public void handleResultCode(int resultCode, final String description) {
                        // Code 212 posts a ChatItemEvent for the message and the current session
                        // instead of sending.
                        if (resultCode == 212) {
                            EventBus.sendEventGlobal(new ChatItemEvent(message, mSessionId));
                        } else if (resultCode == 244) {
                            // For code 244, the message is still sent when this stored flag is
                            // true; otherwise a MessageActionEvent2 carrying the message is posted
                            // and nothing is sent.
                            if (KeyValueStore.getDefaultInstance().getBoolean(StringTable.textE, false)) {
                                decorateMessage(message);
                                ChatP2PMarketingViewModel.super.sendMessage(message, showNotify, cover, false);
                            } else {
                                EventBus.sendEventGlobal(new MessageActionEvent2(message));
                            }
                        } else {
                            // All other codes go to ApiObserver's own handling.
                            super.handleResultCode(resultCode, description);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onStart() {
                        // Registering here adds the observer to compositeDisposable before any
                        // result can arrive.
                        compositeDisposable.add(this);
                    }
                });
    }

    /**
     * Reuses the message's push payload map, or creates one if it is null. It adds the session
     * type value, a counterpart account, two stored strings and a gender-dependent value under
     * decoded keys. For Team sessions the account is the session id, and for P2P it is the sender
     * account; any other session type leaves the account empty, and that entry is skipped.
     */
    public final void addPushPayload(IMMessage message) {
        StringDecoder decoder = DecoderHolder.decoder;
        Map<String, Object> payload = message.getPushPayload();
        if (payload == null)
            payload = new HashMap<>();
        payload.put(decoder.decode(new byte[]{}, new byte[]{}), message.getSessionType().getValue());
        String accId = "";
        if (message.getSessionType() == SessionTypeEnum.Team) {
            accId = message.getSessionId();
        } else if (message.getSessionType() == SessionTypeEnum.P2P) {
            accId = message.getFromAccount();
        }
        if (!TextUtils.isEmpty(accId)) {
            payload.put(decoder.decode(new byte[]{}, new byte[]{}), accId);
        }
        // These stored strings are put exactly as the store returns them, with no emptiness check.
        payload.put(decoder.decode(new byte[]{}, new byte[]{}), KeyValueStore.getDefaultInstance().getString(StringTable.text71));
        payload.put(decoder.decode(new byte[]{}, new byte[]{}), KeyValueStore.getDefaultInstance().getString(StringTable.text69));
        payload.put(decoder.decode(new byte[]{}, new byte[]{}),
                NayoApplication.getInstance().isMale() ? decoder.decode(new byte[]{}, new byte[]{}) : decoder.decode(new byte[]{}, new byte[]{}));
        // Setting the map back is what attaches a newly created map when the payload was null.
        message.setPushPayload(payload);
    }

    @Override
    public void onSendingMessage(final IMMessage message) {
        super.onSendingMessage(message);
        MessageHelper.updateRecentContactByMessage(message);
        // Runs the parent handling first, then refreshes the recent-contact entry and records the
        // show state that doActionAfterDelete later removes by message id.
        MsgLstShowUtil.saveMsgShowState(message);
    }

    public void setBottomHidden(boolean hidden) {
        bottomHidden.postValue(hidden);
    }

    public void setTopMarketing(ChatMarketingItem marketingInfo) {
        topMarketing.postValue(marketingInfo);
    }

    public void setPopupMarketing(ChatMarketingItem marketingInfo) {
        popupMarketing.postValue(marketingInfo);
    }

    public void setToolbarHidden(boolean hidden) {
        toolbarHidden.setValue(hidden);
    }

    public void setSessionOpen(boolean isOpen) {
        sessionOpen.postValue(isOpen);
    }

    public void setPanelHidden(boolean isHidden) {
        panelHidden.postValue(isHidden);
    }

    public void setRecording(boolean isRecording) {
        recording.setValue(isRecording);
    }

    public ChatMessage getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(ChatMessage userInfo) {
        this.userInfo = userInfo;
    }

    public LiveData<Boolean> getBottomHidden() {
        return bottomHidden;
    }

    public LiveData<ChatMarketingItem> getTopMarketing() {
        return topMarketing;
    }

    public LiveData<ChatMarketingItem> getPopupMarketing() {
        return popupMarketing;
    }

    public LiveData<Boolean> getToolbarHidden() {
        return toolbarHidden;
    }

    public LiveData<Boolean> getPanelHidden() {
        return panelHidden;
    }

    public LiveData<Boolean> getSessionOpen() {
        return sessionOpen;
    }

    public LiveData<Boolean> getRecording() {
        return recording;
    }

    /**
     * Changes the message in place, in this order: time shift, guide push content, source-check
     * extension, env, then a counter carried over from the last message.
     */
    public final void decorateMessage(IMMessage mIMMessage) {
        StringDecoder decoder = DecoderHolder.decoder;
        // 设置消息的时间
        if (userInfo != null && mIMMessage instanceof IMMessageImpl) {
            // Example: a message time of 1000 with an offset of 250 becomes 1250. Only
            // IMMessageImpl exposes setTime, so messages of other implementations keep their time.
            long time = mIMMessage.getTime();
            ((IMMessageImpl) mIMMessage).setTime(time + userInfo.getLocalTimeOffset());
        }
        // Push content is replaced only for text messages that match a COMMUNICATION guide entry
        // in the user's gift guide list, and only when that list is non-empty.
        if (userInfo != null && CollectionUtils2.isNotEmpty(userInfo.getGiftGuideMsg()) && mIMMessage.getMsgType() == MsgTypeEnum.text
                && GuideMsgUtil.getTypedMessageGuide(mIMMessage, userInfo.getGiftGuideMsg(), GuideType.COMMUNICATION) != null) {
            mIMMessage.setPushContent(decoder.decode(new byte[]{}, new byte[]{}));
        }
        // 需要来源校验时，图片视频类消息加上扩展字段
        if ((mIMMessage.getMsgType() == MsgTypeEnum.image || mIMMessage.getMsgType() == MsgTypeEnum.video) && userInfo != null && userInfo.isNeedSourceCheck()) {
            Map<String, Object> remoteExt = mIMMessage.getRemoteExtension();
            // Creating a map here lets the entry be added to image or video messages that had no
            // remote extension.
            if (null == remoteExt) {
                remoteExt = new HashMap<>();
            }
            remoteExt.put(decoder.decode(new byte[]{}, new byte[]{}), decoder.decode(new byte[]{}, new byte[]{}));
            if (mIMMessage.getMsgType() == MsgTypeEnum.image) {
                ImageAttachment imageAttachment = (ImageAttachment) mIMMessage.getAttachment();
                // For images whose attachment extension equals a decoded value, a decoded key is
                // removed again before the map is set.
                if (imageAttachment != null && decoder.decode(new byte[]{}, new byte[]{}).equals(imageAttachment.getExtension())) {
                    remoteExt.remove(decoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            mIMMessage.setRemoteExtension(remoteExt);
        }
        // The env value depends only on whether AppUtils2.startsWithKnownPrefix returns true.
        String env = AppUtils2.startsWithKnownPrefix() ? decoder.decode(new byte[]{}, new byte[]{}) : decoder.decode(new byte[]{}, new byte[]{});
        mIMMessage.setEnv(env);
        // lastMessage comes from the parent class; when it is null, no counter is carried over.
        if (lastMessage != null) {
            if (lastMessage.getDirect() == MsgDirectionEnum.In) {
                Map<String, Object> remoteExt = lastMessage.getRemoteExtension();
                if (remoteExt != null && remoteExt.get(decoder.decode(new byte[]{}, new byte[]{})) != null) {
                    // Both values are cast to int, so they must be stored as Integer objects; the
                    // second key is read without its own null check.
                    int userAiRep = (int) remoteExt.get(decoder.decode(new byte[]{}, new byte[]{}));
                    int userBiRsp = (int) remoteExt.get(decoder.decode(new byte[]{}, new byte[]{}));
                    // Only an odd counter is carried forward, increased by one. For example, 3 on
                    // the last message is written to the new message as 4, with the second value
                    // copied unchanged. An even value leaves the new message untouched.
                    if (userAiRep % 2 == 1) {
                        // Any remote extension already on the new message, such as the
                        // source-check entry, is kept and extended.
                        Map<String, Object> rExt = mIMMessage.getRemoteExtension() != null ? mIMMessage.getRemoteExtension() : new HashMap<>();
                        rExt.put(decoder.decode(new byte[]{}, new byte[]{}), userAiRep + 1);
                        rExt.put(decoder.decode(new byte[]{}, new byte[]{}), userBiRsp);
                        mIMMessage.setRemoteExtension(rExt);
                    }
                }
            } else {
                // An outgoing last message follows the same odd-to-even rule, using its own
                // decoded keys.
                Map<String, Object> remoteExt = lastMessage.getRemoteExtension();
                if (remoteExt != null && remoteExt.get(decoder.decode(new byte[]{}, new byte[]{})) != null) {
                    int isUser = (int) remoteExt.get(decoder.decode(new byte[]{}, new byte[]{}));
                    int userBiRsp = (int) remoteExt.get(decoder.decode(new byte[]{}, new byte[]{}));
                    if (isUser % 2 == 1) {
                        Map<String, Object> rExt = mIMMessage.getRemoteExtension() != null ? mIMMessage.getRemoteExtension() : new HashMap<>();
                        rExt.put(decoder.decode(new byte[]{}, new byte[]{}), isUser + 1);
                        rExt.put(decoder.decode(new byte[]{}, new byte[]{}), userBiRsp);
                        mIMMessage.setRemoteExtension(rExt);
                    }
                }
            }
        }
    }
}
