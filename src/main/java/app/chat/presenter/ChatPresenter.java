/*
 * Sends chat text either as a peer-to-peer instant message through the NIM SDK or as a form
 * request to the app server, usually after a server-side check. Public entry points funnel into
 * sendAndRecordMessage. When checking is on, it posts checkMessage. On success, or on code 244
 * with the stored has-user flag set, it goes on to sendToServer for quick messages or to
 * sendObveVel for instant messages. Other result codes broadcast events through EventBus instead
 * of sending. Every server form carries the stored avatar and name when present. Outcomes reach
 * the GuideBView through onMessageSent and onServerMessageSent.
 */
package app.chat.presenter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.repo.ChatRepo;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallbackImpl;
import com.calvodor.nayo.enums.ChatLeftActionType;
import com.calvodor.nayo.im.util.PushPayloadUtils;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.MessageNotice;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.utils.MsgLstShowUtil;

import api.ApiClient;

import app.config3.StringTable;

import app.event.ChatItemEvent;
import app.event.MessageActionEvent2;
import app.event.OtherUserEvent;

import app.http.ApiResponse;

import contract.GuideBView;

import decoding.Messages;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Presenter bound to a GuideBView; the code checks the inherited view for null before each
 * callback.
 */
public class ChatPresenter extends BasePresenter<GuideBView> {

    public ChatPresenter(GuideBView baseView) {
        super(baseView);
    }

    /**
     * Quick messages always pass the server check first and are delivered through sendToServer,
     * tagged as ChatLeftActionType.QuickMsg.
     */
    public void sendQuickMsg(String imAccount , String avatar, String content , String from) {
        sendMessageWithCheck(imAccount,avatar,content,from,true ,true);
    }

    /**
     * Every call through here uses the QuickMsg action type, including ordinary text messages
     * coming from sendTextMessageChecked.
     */
    public void sendMessageWithCheck(String imAccount , String avatar,
                                     String content , String from,boolean checked ,boolean isQuickMsg) {
        sendAndRecordMessage(imAccount, avatar, content, from, checked, isQuickMsg, ChatLeftActionType.QuickMsg);
    }

    public void sendAndRecordMessage(String imAccount, String avatar, String content,
                                     String from, final boolean checked,
                                     final  boolean isQuickMsg, final ChatLeftActionType chatLeftActionType) {
        // Unchecked path skips checkMessage entirely; for instant delivery only the part of
        // imAccount before the first separator is used, so an account "a<sep>b" is sent to "a".
        if (!checked) {
            if (isQuickMsg) {
                sendToServer(imAccount, content, from, chatLeftActionType);
            } else {
                sendObveVel(imAccount.split(Messages.DECODER.decode(new byte[]{61}, new byte[]{}))[0], content);
            }
            return;
        }

        // The check form carries the user id, plus the stored avatar and name only when they are
        // non-empty, so missing profile fields are left out rather than sent blank.
        HashMap<String, String> map = new HashMap<>();
        String separator = Messages.DECODER.decode(new byte[]{61}, new byte[]{});
        String[] userIds = imAccount.split(separator);
        final String userId;
        // Without a separator, split returns one element and the whole account is the user id;
        // with two or more parts only the first is kept.
        if(userIds.length >1){
            userId = userIds[0];
        } else {
            userId = imAccount;
        }
        String accountKey = Messages.DECODER.decode(new byte[]{}, new byte[]{});
        map.put(accountKey, userId);
        String avatar11 = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_AVATAR);
        String name = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_NAME);
        if (!TextUtils.isEmpty(avatar11)) {
            map.put(StringTable.PARAM_AVATAR, avatar11);
        }
        if (!TextUtils.isEmpty(name)) {
            map.put(StringTable.PARAM_NAME, name);
        }
        final RequestBody body = ApiClient.createFormBody(map);
        // Non-success codes go to handleResultCode; onSuccess delivers just as the unchecked
        // branch does, using the stripped userId for instant messages.
        subscribe2(ApiClient.getDefaultInstance().checkMessage(body),
                new ApiObserver<MessageNotice>(view, true) {

                    @Override
                    public void handleResultCode(int code, String msg) {
                        // Code 244 still sends, but only if PREF_HAS_USER is stored as true
                        // (default false); otherwise it broadcasts a MessageActionEvent2 with the
                        // action type's ordinal and the origin, and nothing is sent.
                        if (code == 244) {
                            boolean hasUser = KeyValueStore.getDefaultInstance().getBoolean(StringTable.PREF_HAS_USER, false);
                            if (hasUser) {
                                if (isQuickMsg) {
                                    sendToServer(imAccount, content, from, chatLeftActionType);
                                } else {
                                    sendObveVel(userId, content);
                                }
                            } else {
                                MessageActionEvent2 event2 = new MessageActionEvent2(chatLeftActionType.ordinal());
                                event2.from = from;
                                EventBus.sendEventGlobal(event2);
                            }
                        } else if(code == 532){
                            EventBus.sendEventDelay(new OtherUserEvent(imAccount ,avatar), 100L);
                        }else if(code == 212){
                            EventBus.sendEventGlobal(new ChatItemEvent(userId, avatar, isQuickMsg, content , from ,chatLeftActionType.ordinal()));
                        }else {
                            super.handleResultCode(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<MessageNotice> response) {
                        if (isQuickMsg) {
                            sendToServer(imAccount, content, from, chatLeftActionType);
                        } else {
                            sendObveVel(userId, content);
                        }
                    }

                });
    }

    /**
     * The message is built as P2P with an ack request. Its env depends on whether the app is
     * debuggable, and the push payload is attached. It is returned unsent.
     */
    public final IMMessage buildTextMessage(String imAccount, String content) {

        IMMessage message = MessageBuilder.createTextMessage(imAccount, SessionTypeEnum.P2P, content);
        message.setMsgAck();
        String customEnv = Messages.DECODER.decode(new byte[]{}, new byte[]{});
        String defaultEnv = Messages.DECODER.decode(new byte[]{}, new byte[]{});
        String env = AppUtils2.isDebuggable()? customEnv : defaultEnv;
        message.setEnv(env);
        PushPayloadUtils.attachPushPayload(message);
        return message;
    }

    /**
     * Plain text messages default to checked with no origin, so they go through checkMessage
     * before instant delivery.
     */
    public void sendTextMessage(String imAccount, String avatar,
                                String content) {
        sendTextMessageChecked(imAccount, avatar, content, null, true);
    }

    public void sendTextMessageChecked(String imAccount, String avatar, String
            content, String from, boolean checked) {
        sendMessageWithCheck(imAccount, avatar, content, from, checked, false);

    }
    /**
     * On success the SDK callback updates the recent-contact entry and saves the message's display
     * state; onFailed only delegates to the base callback.
     */
    public final void sendObveVel(String imAccount, String content) {
        final IMMessage message = buildTextMessage(imAccount, content);
        ChatRepo.sendMessage(message, new FetchCallbackImpl<Void>() {
            @Override
            public void onFailed(int code) {
                super.onFailed(code);
            }

            @Override
            public void onSuccess(@Nullable Void param) {
                super.onSuccess(param);
                MessageHelper.updateRecentContactByMessage(message);
                MsgLstShowUtil.saveMsgShowState(message);
            }
        });
        // onMessageSent is called after ChatRepo.sendMessage returns, whether or not the send
        // later succeeds.
        if (view != null) {
            view.onMessageSent();
        }
    }

    /**
     * The server form carries the account, the stored avatar and name, and the content and origin
     * only when they are non-empty. The full imAccount is sent here, not the stripped first part.
     */
    public final void sendToServer(String imAccount, String content, String from,
                              final ChatLeftActionType chatLeftActionType) {
        HashMap<String, String> map = new HashMap<>();
        String accountKey = Messages.DECODER.decode(new byte[]{}, new byte[]{});
        map.put(accountKey, imAccount);
        String avatar11 = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_AVATAR);
        String name = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_NAME);
        if (!TextUtils.isEmpty(avatar11)) {
            map.put(StringTable.PARAM_AVATAR, avatar11);
        }
        if (!TextUtils.isEmpty(name)) {
            map.put(StringTable.PARAM_NAME, name);
        }
        if (!TextUtils.isEmpty(content)) {
            String contentKey = Messages.DECODER.decode(new byte[]{}, new byte[]{});
            map.put(contentKey, content);
        }
        if (!TextUtils.isEmpty(from)) {
            String fromKey = Messages.DECODER.decode(new byte[]{}, new byte[]{});
            map.put(fromKey, from);
        }
        final RequestBody body = ApiClient.createFormBody(map);
        subscribe2(ApiClient.getDefaultInstance().sendMessage(body),
                new ApiObserver<JsonElement>(view, true) {

                    @Override
                    public void handleResultCode(int code, String msg) {
                        // Base handling runs for every code; code 212 with a non-null action type
                        // then also broadcasts a ChatItemEvent.
                        super.handleResultCode(code, msg);

                        if (code == 212 && chatLeftActionType!=null) {
                            // imAcc stays empty for a null or empty account. An account made only
                            // of separator characters splits to an empty array, which the length
                            // check covers, also leaving imAcc empty.
                            String imAcc = "";
                            if (!TextUtils.isEmpty(imAccount)) {
                                String[] userIds = imAccount.split(Messages.DECODER.decode(new byte[]{60}, new byte[]{}));
                                if(userIds.length > 0){
                                    imAcc = userIds[0];
                                }
                            }
                            EventBus.sendEventGlobal(new ChatItemEvent(chatLeftActionType.ordinal(), imAcc , "", null));
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<JsonElement> response) {
                        // onServerMessageSent is called only on a successful response.
                        if (view != null) {
                            view.onServerMessageSent();
                        }

                    }

                    @Override
                    public void notifyError(String msg) {
                        super.notifyError(msg);
                        if (view != null) {
                            GuideBView guideView = view;
                        }
                    }
                });
    }

    /**
     * This constructor casts any MvpView to GuideBView; a view of another type throws
     * ClassCastException when the presenter is constructed.
     */
    public ChatPresenter(MvpView baseView) {
        super((GuideBView) baseView);
    }
}
