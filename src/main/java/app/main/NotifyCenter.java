package app.main;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;


import com.calvodor.nayo.db.AppDb;
import com.calvodor.nayo.lib.util.ActivityStack;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.MediaMessage;
import com.calvodor.nayo.model.NotificationRecord;
import com.calvodor.nayo.model.PushMessage;
import com.calvodor.nayo.model.TaskItem;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.ArrayList;
import java.util.List;

import app.config3.StringTable;
import app.main2.NayoApplication;

/**
 * Holds the state of the server's custom notifications while the main page lives: the like/visit pushes
 * batched into one top notice, the resource downloads under way, and the stored notification records.
 */
public final class NotifyCenter {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final List<PushMessage> pushQueue = new ArrayList<>();
    private static final List<Object> downloadListeners = new ArrayList<>();
    private static final Runnable dismissRunnable = NotifyCenter::showQueuedPushes;

    private NotifyCenter() {
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static List<PushMessage> getPushQueue() {
        return pushQueue;
    }

    public static List<Object> getDownloadListeners() {
        return downloadListeners;
    }

    public static Runnable getDismissRunnable() {
        return dismissRunnable;
    }

    /** Shows the likes and visits that arrived in the last moments as one top notice. */
    public static void showQueuedPushes() {
        if (pushQueue.isEmpty()) {
            return;
        }
        List<PushMessage> list = new ArrayList<>(pushQueue);
        pushQueue.clear();
        PushMessage last = list.get(list.size() - 1);
        showTopNotify(last.getFromAccountId(), last, list);
    }

    public static void showTopNotify(String fromAccount, PushMessage pushMessage, List<PushMessage> list) {
        Activity activity = ActivityStack.getInstance().findActivityByClass(MainActivity.class);
        if (activity instanceof MainActivity && !activity.isFinishing() && pushMessage != null) {
            ((MainActivity) activity).showPushDialog(pushMessage.getNickName(), pushMessage, list);
        }
    }

    /** Daily task items pushed by the server go to the main page's task guide. */
    public static void handleTaskItems(List<TaskItem> list) {
        Activity activity = ActivityStack.getInstance().findActivityByClass(MainActivity.class);
        if (activity instanceof MainActivity && !activity.isFinishing()) {
            ((MainActivity) activity).handleUnreadList(list);
        }
    }

    public static void persistMediaMessage(MediaMessage model) {
        onMediaReady(model);
    }

    /** A pushed recommendation's media is on the device: the main page opens it. */
    public static void onMediaReady(MediaMessage model) {
        mainHandler.post(() -> {
            Activity activity = ActivityStack.getInstance().findActivityByClass(MainActivity.class);
            if (activity instanceof MainActivity && !activity.isFinishing()) {
                ((MainActivity) activity).openRecommendActivity(model);
            }
        });
    }

    public static NotificationRecord toRecord(CustomNotification notification) {
        NotificationRecord record = new NotificationRecord(null, false, notification.getSessionId(), 0,
                notification.getFromAccount(), KeyValueStore.getDefaultInstance().getString(StringTable.text67),
                notification.getTime(), notification.getContent(), notification.isSendToOnlineUserOnly(),
                notification.getApnsText(), true, true, true, false, null, null);
        record.setPushContentBean(JsonUtils.getInstance().fromJsonClass(notification.getContent(), PushMessage.class));
        return record;
    }

    public static void save(NotificationRecord record) {
        AppDb.getInstance(NayoApplication.getInstance()).getNotificationDao().insertNotifications(record);
    }

    /** The main page closed: drop what was waiting for it. */
    public static void reset() {
        mainHandler.removeCallbacks(dismissRunnable);
        pushQueue.clear();
        downloadListeners.clear();
    }
}
