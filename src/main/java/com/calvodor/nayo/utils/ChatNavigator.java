package com.calvodor.nayo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.mvp.MvpView;

import java.util.Map;

import decoding.DecoderHolder;

/**
 * Router that opens screens from links (server "gotoUrl"s, the app scheme) and from chat tasks.
 * App links are {@code <scheme_sj>://<page>?...}: page "chat" (id, from), "main" (tab), "web" (url), "notify".
 * Screens are named by class name so that this router builds before them.
 */
public final class ChatNavigator {

    public static final String PAGE_CHAT = "chat";
    public static final String PAGE_MAIN = "main";
    public static final String PAGE_WEB = "web";
    public static final String PAGE_NOTIFY = "notify";
    public static final String PARAM_ID = "id";
    public static final String PARAM_FROM = "from";
    public static final String PARAM_URL = "url";
    static final String CHAT_ACTIVITY = "app.chat.ChatActivity";
    static final String BROWSER_ACTIVITY = "app.preview.BrowserActivity";
    static final String MAIN_ACTIVITY = "app.main.MainActivity";
    static final String NOTIFY_ACTIVITY = "app.pelnovel.NotifyActivity";
    /** The extra key ChatActivity reads the peer's account from and BrowserActivity its url (the same hidden key). */
    static final String EXTRA_KEY = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});

    private ChatNavigator() {
    }

    // ---- links ----

    public static boolean openUrl(Context context, Object url, boolean finishCurrent) {
        String link = url == null ? null : url.toString();
        if (context == null || TextUtils.isEmpty(link)) {
            return false;
        }
        boolean handled = tryOpenInChat(context, link, false);
        if (!handled && URLUtil.isNetworkUrl(link)) {
            handled = openBrowser(context, link);
        }
        if (handled && finishCurrent && context instanceof Activity) {
            ((Activity) context).finish();
        }
        return handled;
    }

    public static boolean open(Context context, Object url, boolean finishCurrent) {
        return openUrl(context, url, finishCurrent);
    }

    public static boolean navigate(Context context, Object url, boolean finishCurrent) {
        return openUrl(context, url, finishCurrent);
    }

    public static boolean openLink(Context context, Object url, boolean finishCurrent) {
        return openUrl(context, url, finishCurrent);
    }

    public static boolean openGotoUrl(Context context, Object url, boolean finishCurrent) {
        return openUrl(context, url, finishCurrent);
    }

    public static boolean openScheme(Context context, Object url, boolean finishCurrent) {
        return openUrl(context, url, finishCurrent);
    }

    public static boolean openWebLink(Context context, String url, Object source) {
        return openUrl(context, url, false);
    }

    /** Adds the params to the link's query, then opens it. */
    public static boolean openUrlWithParams(Context context, Object url, Map<String, String> params, boolean finishCurrent) {
        if (url == null || TextUtils.isEmpty(url.toString())) {
            return false;
        }
        Uri.Builder builder = Uri.parse(url.toString()).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
        }
        return openUrl(context, builder.build().toString(), finishCurrent);
    }

    /** Opens a link of the app scheme; false for any other link. */
    public static boolean tryOpenInChat(Context context, String url, boolean finishCurrent) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (!TextUtils.equals(context.getString(R.string.scheme_sj), uri.getScheme())) {
            return false;
        }
        return openSchemeUrl(context, uri, uri.getSchemeSpecificPart(), finishCurrent);
    }

    public static boolean openSchemeUrl(Context context, Uri uri, String schemeSpecificPart, boolean finishCurrent) {
        if (context == null || uri == null || TextUtils.isEmpty(schemeSpecificPart)) {
            return false;
        }
        String page = uri.isHierarchical() ? uri.getHost() : null;
        if (PAGE_CHAT.equals(page)) {
            openChat(context, uri.getQueryParameter(PARAM_ID), uri.getQueryParameter(PARAM_FROM));
        } else if (PAGE_WEB.equals(page)) {
            openBrowser(context, uri.getQueryParameter(PARAM_URL));
        } else if (PAGE_NOTIFY.equals(page)) {
            start(context, new Intent().setClassName(context, NOTIFY_ACTIVITY));
        } else if (PAGE_MAIN.equals(page)) {
            start(context, new Intent().setClassName(context, MAIN_ACTIVITY).setData(uri));
        } else {
            return false;
        }
        if (finishCurrent && context instanceof Activity) {
            ((Activity) context).finish();
        }
        return true;
    }

    private static boolean openBrowser(Context context, String url) {
        if (!URLUtil.isNetworkUrl(url)) {
            return false;
        }
        start(context, new Intent().setClassName(context, BROWSER_ACTIVITY).putExtra(EXTRA_KEY, url));
        return true;
    }

    /** Opens the link outside the app (store, mail, other apps). */
    public static boolean openWebLink(Context context, String url) {
        try {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // ---- chats ----

    public static void openChat(Context context, Object accountId) {
        openChat(context, accountId, null);
    }

    public static void openChat(Context context, Object accountId, boolean finishCurrent) {
        openChat(context, accountId, null);
        if (finishCurrent && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Opens the 1:1 chat with accountId. ChatActivity reads the account, the source and the tab under keys that are
     * all one hidden key here, so only the account is passed (from would overwrite it).
     */
    public static void openChat(Context context, Object accountId, Object from) {
        if (context == null || accountId == null || TextUtils.isEmpty(accountId.toString())) {
            return;
        }
        start(context, new Intent().setClassName(context, CHAT_ACTIVITY).putExtra(EXTRA_KEY, accountId.toString()));
    }

    public static void openChatFrom(Context context, Object accountId, Object from) {
        openChat(context, accountId, from);
    }

    public static void openChatWithType(Context context, Object accountId, Object from) {
        openChat(context, accountId, from);
    }

    public static void startChat(Context context, Object accountId, Object from) {
        openChat(context, accountId, from);
    }

    public static void openSession(Context context, Object sessionId, Object from) {
        openChat(context, sessionId, from);
    }

    public static void navigateToChat(Context context, Object sessionId, Object from) {
        openChat(context, sessionId, from);
    }

    public static void openChatRoom(Context context, Object roomId, Object roomType) {
        openChat(context, roomId, roomType);
    }

    public static void openTask(Context context, Object accountId, Object taskId) {
        openChat(context, accountId, taskId);
    }

    public static void openTaskChat(Context context, Object accountId, Object taskId) {
        openChat(context, accountId, taskId);
    }

    public static void openChatWithTask(Context context, Object accountId, Object taskId) {
        openChat(context, accountId, taskId);
    }

    /** The user's card: a tab of the chat page. */
    public static void openUserProfile(Context context, Object accountId) {
        openChat(context, accountId, null);
    }

    /** A quick (guide) text to accountId: opens the chat with them. */
    public static void sendQuickMessage(Context context, Object accountId, Object from, Object text) {
        if (text == null || TextUtils.isEmpty(text.toString())) {
            return;
        }
        openChat(context, accountId, from);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---- other helpers ----

    public static void showToast(Context context, String text, boolean longDuration) {
        if (context != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    public static MvpView getMvpView(Activity activity) {
        return activity instanceof MvpView ? (MvpView) activity : null;
    }

    /** Completion of a Play-services task: its failure is only logged. */
    public static void handleTask(Task task) {
        if (task != null && !task.isSuccessful() && task.getException() != null) {
            task.getException().printStackTrace();
        }
    }
}
