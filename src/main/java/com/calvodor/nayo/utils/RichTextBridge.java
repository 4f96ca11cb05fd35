package com.calvodor.nayo.utils;

import android.text.TextUtils;

import com.calvodor.nayo.db.AppDb;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.NotificationRecord;
import com.calvodor.nayo.model.PushMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.ArrayList;
import java.util.List;

import app.config3.StringTable;
import app.dao.NotificationDao;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.SchedulerProvider;

/**
 * The system notifications of the signed-in account: kept in Room (NotificationDao), read state, and the lists
 * of the notification page. The mapper classes of this package are the steps of its pipelines.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RichTextBridge {
    private RichTextBridge() {
    }

    private static NotificationDao dao() {
        return AppDb.getInstance(AppUtils2.getApplication()).getNotificationDao();
    }

    private static String account() {
        return KeyValueStore.getDefaultInstance().getString(StringTable.ACCOUNT_ID);
    }

    /** Builds the record of an IM custom notification for the signed-in account and stores it. */
    public static NotificationRecord recordNotification(CustomNotification message) {
        NotificationRecord record = new NotificationRecord();
        record.setSessionId(message.getSessionId());
        record.setSessionTypeValue(message.getSessionType() == null ? 0 : message.getSessionType().getValue());
        record.setFromAccount(message.getFromAccount());
        record.setUserAccount(account());
        record.setTime(message.getTime());
        record.setContent(message.getContent());
        record.setSendToOnlineUserOnly(message.isSendToOnlineUserOnly());
        record.setApnsText(message.getApnsText());
        Observable.just(dao()).subscribeOn(Schedulers.io()).map(new RecordTextApplier(record))
                .subscribe(ignored -> { }, error -> { });
        return record;
    }

    /** A record is shown when it is unread and its content is a push message. */
    public static boolean isRecordShowable(NotificationRecord record) {
        return record != null && !record.isMarkRead() && parse(record) != null;
    }

    /** The account's records, newest first, optionally only those whose push type is the tag (empty: all). */
    public static void fetchNotifications(Observer observer, boolean wholeList, String tag) {
        Observable.just(dao()).subscribeOn(Schedulers.io())
                .map(wholeList ? new RichTextMapper(0) : new SpannableMapper(0))
                .map(new ListMapper(0))
                .map(list -> byTag((List<NotificationRecord>) list, tag))
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(observer);
    }

    /** Marks the record at this position of the account's list read, then emits the list again. */
    public static void markRead(Observer observer, int position) {
        Observable.just(dao()).subscribeOn(Schedulers.io())
                .map(new AlignedTextSetter(position))
                .map(ignored -> mapList(mapRichText(dao())))
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(observer);
    }

    /** Marks every unread record of the account read and emits them. */
    public static void markAllRead(Observer observer) {
        Observable.just(dao()).subscribeOn(Schedulers.io())
                .map(new SpannableMapper(0))
                .map(new DrawableListMapper(0))
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(observer);
    }

    public static void setAlign(int position, NotificationDao dao) {
        List<NotificationRecord> list = dao.findByUserOrderByTime(account());
        if (list != null && position >= 0 && position < list.size()) {
            NotificationRecord record = list.get(position);
            record.setIsMarkRead(true);
            dao.updateNotifications(record);
        }
    }

    public static void applyText(NotificationRecord record, NotificationDao dao) {
        dao.insertNotifications(record);
    }

    public static void applySpans(NotificationRecord record, NotificationDao dao) {
        dao.updateNotifications(record);
    }

    public static List<NotificationRecord> mapRichText(NotificationDao dao) {
        return dao.findByUserOrderByTime(account());
    }

    public static List<NotificationRecord> mapSpannables(NotificationDao dao) {
        return dao.findByReadStateAndUser(0, account());
    }

    public static List<NotificationRecord> mapSimpleSpannable(NotificationDao dao) {
        return dao.findByReadState(0);
    }

    /** Gives each record its push message, read from its content. */
    public static List<NotificationRecord> mapList(List list) {
        List<NotificationRecord> records = list == null ? new ArrayList<>() : list;
        for (NotificationRecord record : records) {
            record.setPushContentBean(parse(record));
        }
        return records;
    }

    /** Marks the records read and stores that. */
    public static List<NotificationRecord> mapDrawables(List list) {
        List<NotificationRecord> records = list == null ? new ArrayList<>() : list;
        for (NotificationRecord record : records) {
            record.setIsMarkRead(true);
        }
        dao().updateNotifications(records.toArray(new NotificationRecord[0]));
        return records;
    }

    private static PushMessage parse(NotificationRecord record) {
        return TextUtils.isEmpty(record.getContent()) ? null
                : JsonUtils.getInstance().fromJsonClass(record.getContent(), PushMessage.class);
    }

    private static List<NotificationRecord> byTag(List<NotificationRecord> list, String tag) {
        if (TextUtils.isEmpty(tag)) {
            return list;
        }
        List<NotificationRecord> kept = new ArrayList<>();
        for (NotificationRecord record : list) {
            PushMessage message = record.getPushContentBean();
            if (message != null && TextUtils.equals(tag, message.getType())) {
                kept.add(record);
            }
        }
        return kept;
    }
}
