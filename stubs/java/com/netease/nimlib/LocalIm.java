// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.HandleQuickCommentOption;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageFilter;
import com.netease.nimlib.sdk.msg.model.MessageKey;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.QuickCommentOption;
import com.netease.nimlib.sdk.msg.model.QuickCommentOptionWrapper;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.RecentContactImpl;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The in-process IM behind NIMClient: one account logs in, messages sent are stored and answered as
 * delivered, and what the outside puts in (receive..., receiveCustomNotification...) reaches the
 * observers as received. All in memory.
 *
 * <p>Entry points for tests and the start command: {@link #receive(IMMessage)}, {@link #receiveText},
 * {@link #receiveCustom}, {@link #receiveCustomNotification(CustomNotification)},
 * {@link #receiveCustomNotification(String, String)}, {@link #receiveReceipt}, {@link #revoke},
 * {@link #sentMessages()}, {@link #sentCustomNotifications()}, {@link #messages(String)},
 * {@link #currentAccount()}, {@link #status()}, {@link #loginAs}, {@link #reset()}.
 */
public final class LocalIm {
    /** Intent extra that carries an offline push payload (MixPushService.isFCMIntent / parseFCMPayload). */
    public static final String PUSH_PAYLOAD_EXTRA = "nim_push_payload";

    private static Context context;
    private static SDKOptions options;
    private static String appKey;
    private static String account;
    private static StatusCode status = StatusCode.UNLOGIN;
    private static MsgAttachmentParser attachmentParser;
    private static IMMessageFilter messageFilter;
    private static long serverSeq;

    private static final Map<String, IMMessage> store = new LinkedHashMap<>();
    private static final Map<String, RecentContactImpl> recents = new LinkedHashMap<>();
    private static final Map<String, List<QuickCommentOption>> quickComments = new HashMap<>();
    private static final Map<String, RevokeMsgNotification> revoked = new HashMap<>();
    private static final Map<String, Long> receipts = new HashMap<>();
    private static final Set<String> deleted = new HashSet<>();
    private static final List<IMMessage> sent = new ArrayList<>();
    private static final List<CustomNotification> sentNotifications = new ArrayList<>();

    static final List<Observer<StatusCode>> onlineObservers = new CopyOnWriteArrayList<>();
    static final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    static final List<Observer<IMMessage>> statusObservers = new CopyOnWriteArrayList<>();
    static final List<Observer<CustomNotification>> notificationObservers = new CopyOnWriteArrayList<>();
    static final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    static final List<Observer<RecentContact>> recentDeletedObservers = new CopyOnWriteArrayList<>();
    static final List<Observer<RevokeMsgNotification>> revokeObservers = new CopyOnWriteArrayList<>();
    static final List<Observer<List<MessageReceipt>>> receiptObservers = new CopyOnWriteArrayList<>();
    static final List<Observer<HandleQuickCommentOption>> addCommentObservers = new CopyOnWriteArrayList<>();
    static final List<Observer<HandleQuickCommentOption>> removeCommentObservers = new CopyOnWriteArrayList<>();

    static final MsgServiceImpl MSG = new MsgServiceImpl();
    static final AuthImpl AUTH = new AuthImpl();
    static final MixPushImpl PUSH = new MixPushImpl();

    private LocalIm() {
    }

    // ---- set-up and login ----

    public static synchronized void init(Context ctx, LoginInfo info, SDKOptions sdkOptions) {
        context = ctx == null ? null : ctx.getApplicationContext();
        options = sdkOptions;
        if (sdkOptions != null && sdkOptions.appKey != null) {
            appKey = sdkOptions.appKey;
        }
        if (info != null && info.valid()) {
            login(info);
        }
    }

    /** The service behind NIMClient.getService. */
    public static Object service(Class<?> clazz) {
        // NIMClient in the NetEase SDK serves many more services, such as team and user-info ones;
        // this stub knows only these message, auth and mix-push types and throws for any other
        // class.
        if (clazz == MsgService.class || clazz == MsgServiceObserve.class) return MSG;
        if (clazz == AuthService.class || clazz == AuthServiceObserver.class) return AUTH;
        if (clazz == MixPushService.class) return PUSH;
        throw new IllegalArgumentException("no such IM service here: " + clazz);
    }

    public static Context context() { return context; }
    public static SDKOptions options() { return options; }
    public static String appKey() { return appKey; }
    public static String currentAccount() { return account; }
    public static StatusCode status() { return status; }

    static synchronized boolean login(LoginInfo info) {
        if (info == null || !info.valid()) {
            return false;
        }
        if (info.getAppKey() != null) {
            appKey = info.getAppKey();
        }
        account = info.getAccount();
        setStatus(StatusCode.LOGINED);
        return true;
    }

    /** Logs {@code id} in as if it had given a valid token (tests, the start command). */
    public static void loginAs(String id) {
        login(new LoginInfo(id, "local"));
    }

    /** The IM server ends this login: the account was kicked out (tests). */
    public static void kickOut() {
        setStatus(StatusCode.KICKOUT);
    }

    static synchronized void logout() {
        account = null;
        setStatus(StatusCode.UNLOGIN);
    }

    private static void setStatus(StatusCode code) {
        status = code;
        tell(onlineObservers, code);
    }

    public static UserInfo userInfo(String id) {
        return options != null && options.userInfoProvider != null ? options.userInfoProvider.getUserInfo(id) : null;
    }

    /** Clears every message, contact, observer-free state and the login (tests). */
    public static synchronized void reset() {
        store.clear();
        recents.clear();
        quickComments.clear();
        revoked.clear();
        receipts.clear();
        deleted.clear();
        sent.clear();
        sentNotifications.clear();
        account = null;
        status = StatusCode.UNLOGIN;
    }

    // ---- what the outside puts in ----

    /** Puts in a message from another user: stored as unread, counted in the recent contact, observers told. */
    public static void receive(IMMessage message) {
        if (message instanceof IMMessageImpl) {
            IMMessageImpl impl = (IMMessageImpl) message;
            if (impl.getFromAccount() == null || TextUtils.equals(impl.getFromAccount(), account)) {
                impl.setFromAccount(impl.getSessionId());
            }
            impl.setServerId(nextServerId());
        }
        message.setDirect(MsgDirectionEnum.In);
        message.setStatus(MsgStatusEnum.unread);
        if (message.getAttachment() instanceof FileAttachment) {
            message.setAttachStatus(AttachStatusEnum.transferred);
        }
        boolean ignored;
        synchronized (LocalIm.class) {
            store.put(message.getUuid(), message);
            ignored = messageFilter != null && messageFilter.shouldIgnore(message);
        }
        RecentContactImpl contact = ignored ? null : updateRecent(message, true);
        tell(receiveObservers, Collections.singletonList(message));
        if (contact != null) {
            tell(recentObservers, Collections.<RecentContact>singletonList(contact));
        }
    }

    /** Puts in a text message from {@code fromAccount} to the logged-in user. */
    public static IMMessage receiveText(String fromAccount, String text) {
        IMMessageImpl message = incoming(fromAccount, MsgTypeEnum.text);
        message.setContent(text);
        receive(message);
        return message;
    }

    /** Puts in a custom message; its attachment JSON goes through the parser the app registered. */
    public static IMMessage receiveCustom(String fromAccount, String attachJson) {
        IMMessageImpl message = incoming(fromAccount, MsgTypeEnum.custom);
        message.setAttachStr(attachJson);
        receive(message);
        return message;
    }

    /** Puts in a message of any kind with the given attachment (image, video, audio, location, custom). */
    public static IMMessage receiveAttachment(String fromAccount, MsgTypeEnum type, MsgAttachment attachment) {
        IMMessageImpl message = incoming(fromAccount, type);
        message.setAttachment(attachment);
        receive(message);
        return message;
    }

    private static IMMessageImpl incoming(String fromAccount, MsgTypeEnum type) {
        IMMessageImpl message = new IMMessageImpl();
        message.setSessionId(fromAccount);
        message.setSessionType(SessionTypeEnum.P2P);
        message.setFromAccount(fromAccount);
        message.setMsgType(type.getValue());
        return message;
    }

    /** Puts in a custom notification: it reaches the observeCustomNotification observers. */
    public static void receiveCustomNotification(CustomNotification notification) {
        if (notification.getTime() == 0) notification.setTime(System.currentTimeMillis());
        if (notification.getSessionId() == null) notification.setSessionId(notification.getFromAccount());
        tell(notificationObservers, notification);
    }

    public static CustomNotification receiveCustomNotification(String fromAccount, String content) {
        CustomNotification notification = new CustomNotification();
        notification.setFromAccount(fromAccount);
        notification.setSessionId(fromAccount);
        notification.setContent(content);
        receiveCustomNotification(notification);
        return notification;
    }

    /** The peer has read the session up to {@code time}: outgoing messages become remote-read, observers told. */
    public static void receiveReceipt(String sessionId, long time) {
        saveReceipt(sessionId, time);
        notifyReceipts();
    }

    /** The message is withdrawn by {@code byAccount}: kept as revoked and removed from the store. */
    public static void revoke(String uuid, String byAccount) {
        IMMessage message;
        RevokeMsgNotification notification;
        synchronized (LocalIm.class) {
            message = store.remove(uuid);
            if (message == null) return;
            notification = new RevokeMsgNotification(message, byAccount);
            revoked.put(uuid, notification);
        }
        tell(revokeObservers, notification);
    }

    // ---- what the app sent ----

    /** Every message the app sent, in order. */
    public static synchronized List<IMMessage> sentMessages() { return new ArrayList<>(sent); }

    public static synchronized List<CustomNotification> sentCustomNotifications() { return new ArrayList<>(sentNotifications); }

    /** The stored messages of a session, oldest first. */
    public static synchronized List<IMMessage> messages(String sessionId) {
        List<IMMessage> list = new ArrayList<>();
        for (IMMessage m : store.values()) {
            if (TextUtils.equals(m.getSessionId(), sessionId)) list.add(m);
        }
        return list;
    }

    // ---- helpers the SDK classes use ----

    public static MsgAttachment parseAttachment(MsgTypeEnum type, String json) {
        switch (type) {
            case image: return new ImageAttachment(json);
            case video: return new VideoAttachment(json);
            case audio: return new AudioAttachment(json);
            case location: return new LocationAttachment(json);
            default: return attachmentParser == null ? null : attachmentParser.parse(json);
        }
    }

    public static synchronized void saveReceipt(String sessionId, long time) {
        Long old = receipts.get(sessionId);
        if (old == null || old < time) receipts.put(sessionId, time);
        for (IMMessage m : store.values()) {
            if (TextUtils.equals(m.getSessionId(), sessionId) && m.getDirect() == MsgDirectionEnum.Out
                    && m.getTime() <= time && m instanceof IMMessageImpl) {
                ((IMMessageImpl) m).setRemoteRead(true);
            }
        }
    }

    public static void notifyReceipts() {
        List<MessageReceipt> list = new ArrayList<>();
        synchronized (LocalIm.class) {
            for (Map.Entry<String, Long> e : receipts.entrySet()) list.add(new MessageReceipt(e.getKey(), e.getValue()));
        }
        tell(receiptObservers, list);
    }

    public static synchronized boolean isDeleted(String uuid) { return deleted.contains(uuid); }

    public static synchronized RevokeMsgNotification revokeOf(String uuid) { return revoked.get(uuid); }

    private static synchronized long nextServerId() { return ++serverSeq; }

    private static String key(String id, SessionTypeEnum type) { return type + "|" + id; }

    private static synchronized RecentContactImpl updateRecent(IMMessage message, boolean unread) {
        String k = key(message.getSessionId(), message.getSessionType());
        RecentContactImpl contact = recents.remove(k);
        if (contact == null) contact = new RecentContactImpl(message.getSessionId(), message.getSessionType());
        recents.put(k, contact);
        contact.update(message);
        if (unread && (message.getConfig() == null || message.getConfig().enableUnreadCount)) {
            contact.setUnreadCount(contact.getUnreadCount() + 1);
        }
        return contact;
    }

    /** Answers on the main thread: at once when called there, else posted to it. */
    static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    static <T> void tell(List<Observer<T>> observers, T value) {
        runOnMain(() -> {
            for (Observer<T> o : observers) o.onEvent(value);
        });
    }

    static void register(List observers, Object observer, boolean register) {
        if (observer == null) return;
        if (register) {
            if (!observers.contains(observer)) observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    static MessageKey keyOf(IMMessage m) {
        return new MessageKey(m.getSessionType(), m.getFromAccount(), m.getSessionId(), m.getTime(), m.getServerId(), m.getUuid());
    }

    /** A finished call: the callback hears the result on the main thread as soon as it is set. */
    static final class Done<T> implements InvocationFuture<T> {
        private final T result;
        private final int code;

        Done(T result) { this(result, 200); }

        Done(T result, int code) {
            this.result = result;
            this.code = code;
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            if (callback == null) return;
            runOnMain(() -> {
                if (code == 200) callback.onSuccess(result);
                else callback.onFailed(code);
            });
        }
    }

    // ---- the services ----

    static final class MsgServiceImpl implements MsgService, MsgServiceObserve {
        /**
         * Unlike the SDK, which hands the message to its IM server and learns the outcome later,
         * this stub sends nothing over the network: a logged-in send is stored, marked success at
         * once and added to sentMessages.
         */
        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            if (message instanceof IMMessageImpl) {
                IMMessageImpl impl = (IMMessageImpl) message;
                impl.setFromAccount(account);
                if (!resend) impl.setTime(System.currentTimeMillis());
            }
            message.setDirect(MsgDirectionEnum.Out);
            if (account == null) {
                message.setStatus(MsgStatusEnum.fail);
                tell(statusObservers, message);
                return new Done<>(null, 1000);
            }
            message.setStatus(MsgStatusEnum.sending);
            synchronized (LocalIm.class) {
                store.put(message.getUuid(), message);
            }
            tell(statusObservers, message);
            if (message instanceof IMMessageImpl) ((IMMessageImpl) message).setServerId(nextServerId());
            if (message.getAttachment() instanceof FileAttachment) message.setAttachStatus(AttachStatusEnum.transferred);
            message.setStatus(MsgStatusEnum.success);
            synchronized (LocalIm.class) {
                sent.add(message);
            }
            RecentContactImpl contact = updateRecent(message, false);
            tell(statusObservers, message);
            tell(recentObservers, Collections.<RecentContact>singletonList(contact));
            return new Done<>(null);
        }

        /**
         * The SDK passes a custom notification through its server to the receiver; here it only
         * lands in sentCustomNotifications, and no observer in this process hears it.
         */
        @Override
        public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
            if (account == null) return new Done<>(null, 1000);
            notification.setFromAccount(account);
            if (notification.getTime() == 0) notification.setTime(System.currentTimeMillis());
            synchronized (LocalIm.class) {
                sentNotifications.add(notification);
            }
            return new Done<>(null);
        }

        @Override
        public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
            if (message instanceof IMMessageImpl && message.getFromAccount() == null) {
                ((IMMessageImpl) message).setFromAccount(account);
            }
            if (message.getStatus() == MsgStatusEnum.draft) message.setStatus(MsgStatusEnum.success);
            synchronized (LocalIm.class) {
                store.put(message.getUuid(), message);
            }
            RecentContactImpl contact = updateRecent(message, false);
            if (notify) {
                tell(receiveObservers, Collections.singletonList(message));
                tell(recentObservers, Collections.<RecentContact>singletonList(contact));
            }
            return new Done<>(null);
        }

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser parser) { attachmentParser = parser; }

        @Override
        public void registerIMMessageFilter(IMMessageFilter filter) { messageFilter = filter; }

        @Override
        public InvocationFuture<List<IMMessage>> queryMessageListByUuid(List<String> uuids) {
            return new Done<>(queryMessageListByUuidBlock(uuids));
        }

        @Override
        public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
            List<IMMessage> list = new ArrayList<>();
            synchronized (LocalIm.class) {
                for (String uuid : uuids) {
                    IMMessage m = store.get(uuid);
                    if (m != null) list.add(m);
                }
            }
            return list;
        }

        @Override
        public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
            return new Done<>(queryMessageListExBlock(anchor, direction, limit, asc));
        }

        @Override
        public List<IMMessage> queryMessageListExBlock(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
            List<IMMessage> session = new ArrayList<>();
            synchronized (LocalIm.class) {
                for (IMMessage m : store.values()) {
                    if (TextUtils.equals(m.getSessionId(), anchor.getSessionId()) && m.getSessionType() == anchor.getSessionType()) {
                        session.add(m);
                    }
                }
            }
            Collections.sort(session, (a, b) -> Long.compare(a.getTime(), b.getTime()));
            int at = -1;
            for (int i = 0; i < session.size(); i++) {
                if (TextUtils.equals(session.get(i).getUuid(), anchor.getUuid())) at = i;
            }
            long time = anchor.getTime() == 0 && direction == QueryDirectionEnum.QUERY_OLD ? Long.MAX_VALUE : anchor.getTime();
            List<IMMessage> picked = new ArrayList<>();
            if (direction == QueryDirectionEnum.QUERY_OLD) {
                for (int i = session.size() - 1; i >= 0 && picked.size() < limit; i--) {
                    boolean before = at >= 0 ? i < at : session.get(i).getTime() <= time;
                    if (before) picked.add(0, session.get(i));
                }
            } else {
                for (int i = 0; i < session.size() && picked.size() < limit; i++) {
                    boolean after = at >= 0 ? i > at : session.get(i).getTime() >= time;
                    if (after) picked.add(session.get(i));
                }
            }
            if (!asc) Collections.reverse(picked);
            return picked;
        }

        @Override
        public List<IMMessage> queryUnreadMessageListBlock(String sessionId, SessionTypeEnum sessionType) {
            List<IMMessage> list = new ArrayList<>();
            synchronized (LocalIm.class) {
                for (IMMessage m : store.values()) {
                    if (TextUtils.equals(m.getSessionId(), sessionId) && m.getSessionType() == sessionType
                            && m.getDirect() == MsgDirectionEnum.In && m.getStatus() == MsgStatusEnum.unread) {
                        list.add(m);
                    }
                }
                RecentContactImpl contact = recents.get(key(sessionId, sessionType));
                int count = contact == null ? 0 : contact.getUnreadCount();
                return new ArrayList<>(list.subList(Math.max(0, list.size() - count), list.size()));
            }
        }

        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts() {
            return new Done<>(queryRecentContactsBlock());
        }

        @Override
        public List<RecentContact> queryRecentContactsBlock() {
            List<RecentContact> list;
            synchronized (LocalIm.class) {
                list = new ArrayList<>(recents.values());
            }
            Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
            return list;
        }

        @Override
        public synchronized RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType) {
            synchronized (LocalIm.class) {
                return recents.get(key(contactId, sessionType));
            }
        }

        @Override
        public void updateRecentAndNotify(RecentContact contact) {
            if (contact != null) tell(recentObservers, Collections.singletonList(contact));
        }

        @Override
        public void deleteRecentContact(String contactId, SessionTypeEnum sessionType) {
            RecentContact contact;
            synchronized (LocalIm.class) {
                contact = recents.remove(key(contactId, sessionType));
            }
            if (contact != null) tell(recentDeletedObservers, contact);
        }

        @Override
        public void clearUnreadCount(String contactId, SessionTypeEnum sessionType) {
            RecentContactImpl contact;
            synchronized (LocalIm.class) {
                contact = recents.get(key(contactId, sessionType));
                if (contact == null || contact.getUnreadCount() == 0) return;
                contact.setUnreadCount(0);
            }
            tell(recentObservers, Collections.<RecentContact>singletonList(contact));
        }

        @Override
        public synchronized int getTotalUnreadCount() {
            int total = 0;
            synchronized (LocalIm.class) {
                for (RecentContactImpl c : recents.values()) total += c.getUnreadCount();
            }
            return total;
        }

        @Override
        public void updateIMMessage(IMMessage message) {
            synchronized (LocalIm.class) {
                if (store.containsKey(message.getUuid())) store.put(message.getUuid(), message);
            }
        }

        @Override
        public void updateIMMessageStatus(IMMessage message) {
            updateIMMessage(message);
        }

        @Override
        public void deleteChattingHistory(IMMessage message) {
            synchronized (LocalIm.class) {
                store.remove(message.getUuid());
                deleted.add(message.getUuid());
            }
        }

        /**
         * Unlike the SDK, which sends the read receipt on to the peer, nothing leaves the process
         * here; the call only reports success.
         */
        @Override
        public InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message) {
            return new Done<>(null);
        }

        /**
         * The SDK sends the quick comment through its server to other users; here it stays in
         * memory, and only observers in this process are told.
         */
        @Override
        public InvocationFuture<Long> addQuickComment(IMMessage message, long replyType, String ext, boolean needPush,
                boolean needBadge, String pushTitle, String pushContent, Map<String, Object> pushPayload) {
            long time = System.currentTimeMillis();
            QuickCommentOption option = new QuickCommentOption(account, replyType, time, ext, needPush, needBadge,
                    pushTitle, pushContent, pushPayload);
            synchronized (LocalIm.class) {
                List<QuickCommentOption> list = quickComments.get(message.getUuid());
                if (list == null) quickComments.put(message.getUuid(), list = new ArrayList<>());
                list.add(option);
            }
            tell(addCommentObservers, new HandleQuickCommentOption(keyOf(message), option));
            return new Done<>(time);
        }

        @Override
        public InvocationFuture<Long> removeQuickComment(IMMessage message, long replyType, String ext, boolean needPush,
                boolean needBadge, String pushTitle, String pushContent, Map<String, Object> pushPayload) {
            QuickCommentOption removed = null;
            synchronized (LocalIm.class) {
                List<QuickCommentOption> list = quickComments.get(message.getUuid());
                if (list != null) {
                    for (QuickCommentOption o : list) {
                        if (o.getReplyType() == replyType && TextUtils.equals(o.getFromAccount(), account)
                                && (TextUtils.isEmpty(ext) || TextUtils.equals(o.getExt(), ext))) {
                            removed = o;
                            break;
                        }
                    }
                    list.remove(removed);
                }
            }
            if (removed != null) tell(removeCommentObservers, new HandleQuickCommentOption(keyOf(message), removed));
            return new Done<>(System.currentTimeMillis());
        }

        @Override
        public InvocationFuture<List<QuickCommentOptionWrapper>> queryQuickComment(List<IMMessage> messages) {
            List<QuickCommentOptionWrapper> list = new ArrayList<>();
            synchronized (LocalIm.class) {
                for (IMMessage m : messages) {
                    List<QuickCommentOption> options = quickComments.get(m.getUuid());
                    list.add(new QuickCommentOptionWrapper(keyOf(m),
                            options == null ? new ArrayList<>() : new ArrayList<>(options), false, System.currentTimeMillis()));
                }
            }
            return new Done<>(list);
        }

        @Override public void observeReceiveMessage(Observer<List<IMMessage>> o, boolean r) { register(receiveObservers, o, r); }
        @Override public void observeMsgStatus(Observer<IMMessage> o, boolean r) { register(statusObservers, o, r); }
        @Override public void observeCustomNotification(Observer<CustomNotification> o, boolean r) { register(notificationObservers, o, r); }
        @Override public void observeRecentContact(Observer<List<RecentContact>> o, boolean r) { register(recentObservers, o, r); }
        @Override public void observeRecentContactDeleted(Observer<RecentContact> o, boolean r) { register(recentDeletedObservers, o, r); }
        @Override public void observeRevokeMessage(Observer<RevokeMsgNotification> o, boolean r) { register(revokeObservers, o, r); }
        @Override public void observeMessageReceipt(Observer<List<MessageReceipt>> o, boolean r) { register(receiptObservers, o, r); }
        @Override public void observeAddQuickComment(Observer<HandleQuickCommentOption> o, boolean r) { register(addCommentObservers, o, r); }
        @Override public void observeRemoveQuickComment(Observer<HandleQuickCommentOption> o, boolean r) { register(removeCommentObservers, o, r); }
    }

    static final class AuthImpl implements AuthService, AuthServiceObserver {
        /**
         * Unlike the SDK, no server checks the token: any LoginInfo whose valid() holds logs in at
         * once, and only an invalid one gets the failure code.
         */
        @Override
        public InvocationFuture<LoginInfo> login(LoginInfo info) {
            return LocalIm.login(info) ? new Done<>(info) : new Done<>(null, 302);
        }

        @Override
        public void logout() {
            LocalIm.logout();
        }

        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            LocalIm.register(onlineObservers, observer, register);
        }
    }

    static final class MixPushImpl implements MixPushService {
        @Override
        public boolean isFCMIntent(Intent intent) {
            return intent != null && intent.hasExtra(PUSH_PAYLOAD_EXTRA);
        }

        @Override
        public String parseFCMPayload(Intent intent) {
            return intent == null ? null : intent.getStringExtra(PUSH_PAYLOAD_EXTRA);
        }
    }
}
