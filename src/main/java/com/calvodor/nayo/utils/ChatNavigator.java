/*
 * Turns link strings and account ids into started activities or shown dialogs. openUrl and its
 * aliases try the app scheme first through tryOpenInChat and openSchemeUrl, which branch on the
 * link's host to an activity or, failing those, to showDialog; a plain http or https link not
 * handled there opens the in-app browser. All chat entry points end in the three-argument
 * openChat, and every activity start goes through start. A true result means the link was acted
 * on, and only then is the current Activity finished when asked.
 */
package com.calvodor.nayo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.tasks.Task;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.BSN;
import com.calvodor.nayo.lib.model.BannerPopInfo;
import com.calvodor.nayo.lib.model.BoostPopInfo;
import com.calvodor.nayo.lib.model.PurchasePopInfo;
import com.calvodor.nayo.lib.model.RelationshipDialogConfig;
import com.calvodor.nayo.lib.model.UserProfile3;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.ActivityStack;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.popup.SpicyBoxTipPop;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.dialog.AccountSexDialog;
import app.dialog.BombPopDialog;
import app.dialog.BoomBuyDialog;
import app.dialog.BoostDialog;
import app.dialog.BoostDialog2;
import app.dialog.BoostDialog4;
import app.dialog.BoostToUseDialog;
import app.dialog.ConfirmDialogFragment;
import app.dialog.LoadingAnimDialog;
import app.dialog.MessageInputDialog;
import app.dialog.SeeWhatSaidDialog;
import app.dialog.ShockBottomDialog;
import app.dialog.UserBoostDialog;
import app.dialog.VipPageDialog;
import decoding.DecoderHolder;

/**
 * Router that opens screens from links (server "gotoUrl"s, the app scheme) and from chat tasks.
 * App links are {@code <scheme_sj>://<page>?...}: page "chat" (id, from), "main" (tab), "web" (url), "notify",
 * "vip" (from), "visitor", "videoverify2" (the liveness step). A dialog's page is its class name in lower case without
 * "Dialog"/"DialogFragment"/"Pop"; it shows on the top screen, its query parameters the fields of the server's popup
 * ({@link #query}), or "id" (the message of "seewhatsaid"), "from" ("vippage").
 * Screens are named by class name so that this router builds before them.
 */
public final class ChatNavigator {

    /**
     * Pages opened as activities directly in openSchemeUrl, compared with the link's host.
     */
    public static final String PAGE_CHAT = "chat";
    public static final String PAGE_MAIN = "main";
    public static final String PAGE_WEB = "web";
    public static final String PAGE_NOTIFY = "notify";
    public static final String PAGE_VIP = "vip";
    public static final String PAGE_VISITOR = "visitor";
    public static final String PAGE_VIDEO_VERIFY2 = "videoverify2";
    /**
     * Pages each matched by one case in showDialog.
     */
    public static final String PAGE_BOOST = "boost";
    public static final String PAGE_BOOST2 = "boost2";
    public static final String PAGE_BOOST4 = "boost4";
    public static final String PAGE_BOOST_TO_USE = "boosttouse";
    public static final String PAGE_USER_BOOST = "userboost";
    public static final String PAGE_BOOM_BUY = "boombuy";
    public static final String PAGE_BOMB_POP = "bombpop";
    public static final String PAGE_VIP_PAGE = "vippage";
    public static final String PAGE_MESSAGE_INPUT = "messageinput";
    public static final String PAGE_SHOCK_BOTTOM = "shockbottom";
    public static final String PAGE_SEE_WHAT_SAID = "seewhatsaid";
    public static final String PAGE_LOADING_ANIM = "loadinganim";
    public static final String PAGE_ACCOUNT_SEX = "accountsex";
    public static final String PAGE_CONFIRM = "confirm";
    public static final String PAGE_SPICY_BOX_TIP = "spicyboxtip";
    /**
     * Query parameter names read from app links.
     */
    public static final String PARAM_ID = "id";
    public static final String PARAM_FROM = "from";
    public static final String PARAM_URL = "url";
    /**
     * Activities are named as strings and started with setClassName, so a renamed or moved class
     * shows up only when startActivity fails, not when this class builds.
     */
    static final String CHAT_ACTIVITY = "app.chat.ChatActivity";
    static final String BROWSER_ACTIVITY = "app.preview.BrowserActivity";
    static final String MAIN_ACTIVITY = "app.main.MainActivity";
    static final String NOTIFY_ACTIVITY = "app.pelnovel.NotifyActivity";
    static final String VIP_ACTIVITY = "app.ui2.VipActivity";
    static final String VISITOR_ACTIVITY = "app.pelnovel.VisitorActivity";
    static final String VIDEO_VERIFY_ACTIVITY2 = "app.ui2.VideoVerifyActivity2";
    /** The extra key ChatActivity reads the peer's account from and BrowserActivity its url (the same hidden key). */
    static final String EXTRA_KEY = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});

    private ChatNavigator() {
    }

    // ---- links ----

    public static boolean openUrl(Context context, Object url, boolean finishCurrent) {
        // Any object is accepted and its toString used, so a Uri works as well as a String.
        String link = url == null ? null : url.toString();
        if (context == null || TextUtils.isEmpty(link)) {
            return false;
        }
        // The scheme attempt passes finishCurrent false, so the current page is finished at most
        // once, below.
        boolean handled = tryOpenInChat(context, link, false);
        // Only http and https links reach the browser; anything else outside the app scheme, such
        // as a mailto link, returns false.
        if (!handled && URLUtil.isNetworkUrl(link)) {
            handled = openBrowser(context, link);
        }
        // Finishes only when something opened, so a rejected link leaves the current page in
        // place.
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

    /**
     * The source argument is not used and the page is never finished; unlike the two-argument
     * openWebLink, which hands the link to any app, this one routes through openUrl.
     */
    public static boolean openWebLink(Context context, String url, Object source) {
        return openUrl(context, url, false);
    }

    /** Adds the params to the link's query, then opens it. */
    public static boolean openUrlWithParams(Context context, Object url, Map<String, String> params, boolean finishCurrent) {
        // Parameters are appended, not replaced: a link already holding from=a plus params {from:
        // b} carries both, and getQueryParameter later reads the first, a.
        if (url == null || TextUtils.isEmpty(url.toString())) {
            return false;
        }
        Uri.Builder builder = Uri.parse(url.toString()).buildUpon();
        // A null map opens the link unchanged.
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
        // A link with no scheme gives a null scheme here and returns false.
        if (!TextUtils.equals(context.getString(R.string.scheme_sj), uri.getScheme())) {
            return false;
        }
        // The scheme-specific part is only checked for emptiness; routing reads the parsed uri.
        return openSchemeUrl(context, uri, uri.getSchemeSpecificPart(), finishCurrent);
    }

    public static boolean openSchemeUrl(Context context, Uri uri, String schemeSpecificPart, boolean finishCurrent) {
        if (context == null || uri == null || TextUtils.isEmpty(schemeSpecificPart)) {
            return false;
        }
        // An opaque link (no // after the scheme) gives a null page, which passes every branch and
        // fails in showDialog. Example: a chat link with ?id=7&from=x gives page chat, id 7 and
        // from x.
        String page = uri.isHierarchical() ? uri.getHost() : null;
        if (PAGE_CHAT.equals(page)) {
            // A chat link without an id fails rather than opening an empty chat.
            if (TextUtils.isEmpty(uri.getQueryParameter(PARAM_ID))) {
                return false;
            }
            openChat(context, uri.getQueryParameter(PARAM_ID), uri.getQueryParameter(PARAM_FROM));
        } else if (PAGE_WEB.equals(page)) {
            // A web link whose url is missing or not http or https makes the whole link fail.
            if (!openBrowser(context, uri.getQueryParameter(PARAM_URL))) {
                return false;
            }
        } else if (PAGE_NOTIFY.equals(page)) {
            start(context, new Intent().setClassName(context, NOTIFY_ACTIVITY));
        } else if (PAGE_MAIN.equals(page)) {
            // Passes the whole link as the intent's data, so the main page can read its own
            // parameters, such as the tab.
            start(context, new Intent().setClassName(context, MAIN_ACTIVITY).setData(uri));
        } else if (PAGE_VIP.equals(page)) {
            // A missing from puts null under EXTRA_KEY.
            start(context, new Intent().setClassName(context, VIP_ACTIVITY).putExtra(EXTRA_KEY, uri.getQueryParameter(PARAM_FROM)));
        } else if (PAGE_VISITOR.equals(page)) {
            start(context, new Intent().setClassName(context, VISITOR_ACTIVITY));
        } else if (PAGE_VIDEO_VERIFY2.equals(page)) {
            start(context, new Intent().setClassName(context, VIDEO_VERIFY_ACTIVITY2));
        } else if (!showDialog(page, uri)) {
            return false;
        }
        if (finishCurrent && context instanceof Activity) {
            ((Activity) context).finish();
        }
        return true;
    }

    /** Shows the dialog that is this page on the top screen, with its own show; false when it is no dialog's page. */
    private static boolean showDialog(String page, Uri uri) {
        // Dialogs go to the top activity on the app's stack, not to the context given to
        // openSchemeUrl, so a link opened from a non-Activity context can still show one.
        Activity top = ActivityStack.getInstance().getTopFragmentActivity();
        // Without a FragmentActivity on top the link counts as not handled.
        if (page == null || !(top instanceof FragmentActivity)) {
            return false;
        }
        FragmentManager fm = ((FragmentActivity) top).getSupportFragmentManager();
        switch (page) {
            case PAGE_BOOST:
                BoostDialog.showBoostDialog(fm, query(uri, PurchasePopInfo.class));
                break;
            case PAGE_BOOST2:
                BoostDialog2.show(fm, query(uri, BoostPopInfo.class));
                break;
            case PAGE_BOOST4:
                BoostDialog4.show(fm, query(uri, BoostPopInfo.class));
                break;
            case PAGE_BOOST_TO_USE:
                BoostToUseDialog.show(fm, query(uri, BSN.class));
                break;
            case PAGE_USER_BOOST:
                // The page name doubles as the fragment tag.
                UserBoostDialog.newInstance(query(uri, UserProfile3.class)).show(fm, page);
                break;
            case PAGE_BOOM_BUY:
                BoomBuyDialog.show(fm, query(uri, BannerPopInfo.class));
                break;
            case PAGE_BOMB_POP:
                BombPopDialog.show(fm, query(uri, RelationshipDialogConfig.class));
                break;
            case PAGE_VIP_PAGE:
                // Only from is read; no popup object is built for this page.
                VipPageDialog.show(fm, null, uri.getQueryParameter(PARAM_FROM));
                break;
            case PAGE_MESSAGE_INPUT:
                UserProfile3 user = query(uri, UserProfile3.class);
                // The quick text comes from the same profile that query built from the link's
                // parameters.
                MessageInputDialog.show(fm, user, user.getInputQuickMsg());
                break;
            case PAGE_SHOCK_BOTTOM:
                new ShockBottomDialog().show(fm, page);
                break;
            case PAGE_SEE_WHAT_SAID:
                // Looks up the id parameter as a message uuid with a blocking call; when nothing
                // matches the dialog gets null.
                List<IMMessage> said = NIMClient.getService(MsgService.class)
                        .queryMessageListByUuidBlock(Collections.singletonList(uri.getQueryParameter(PARAM_ID)));
                SeeWhatSaidDialog.show(fm, said == null || said.isEmpty() ? null : said.get(0));
                break;
            case PAGE_LOADING_ANIM:
                new LoadingAnimDialog().show(fm, page);
                break;
            case PAGE_ACCOUNT_SEX:
                UserProfile3 account = query(uri, UserProfile3.class);
                // Only the account id and sex of the mapped profile are used.
                AccountSexDialog.show(fm, account.getAccountId(), account.getSex());
                break;
            case PAGE_CONFIRM:
                ConfirmDialogFragment.open(fm);
                break;
            case PAGE_SPICY_BOX_TIP:
                // A popup window tied to the top activity rather than a fragment dialog, so fm is
                // not used here.
                new SpicyBoxTipPop(top).showPopupWindow();
                break;
            default:
                // An unknown page returns false so openSchemeUrl reports the link as not handled.
                return false;
        }
        return true;
    }

    /**
     * The server's popup that a dialog's link carries: each query parameter is one field of it, a list or an object
     * written as JSON.
     */
    static <T> T query(Uri uri, Class<T> type) {
        // Builds one JSON object from the query and lets JsonUtils map it onto type. Example:
        // ?title=Hi&items=[1,2] becomes {"title":"Hi","items":[1,2]}.
        JsonObject fields = new JsonObject();
        for (String name : uri.getQueryParameterNames()) {
            // A repeated parameter is visited once, since the names come as a set, and only its
            // first value is used.
            String value = uri.getQueryParameter(name);
            // Only values starting with [ or { are parsed as JSON; any other value, such as 5, is
            // kept as a string primitive "5", and a parse that yields null also falls back to the
            // raw string.
            JsonElement json = value.startsWith("[") || value.startsWith("{") ? JsonUtils.getInstance().fromJson(value, JsonElement.class) : null;
            fields.add(name, json != null ? json : new JsonPrimitive(value));
        }
        return JsonUtils.getInstance().fromJsonElement(fields, type);
    }

    private static boolean openBrowser(Context context, String url) {
        // Rejects null and non-http(s) urls, so the browser page gets only network links.
        if (!URLUtil.isNetworkUrl(url)) {
            return false;
        }
        start(context, new Intent().setClassName(context, BROWSER_ACTIVITY).putExtra(EXTRA_KEY, url));
        return true;
    }

    /** Opens the link outside the app (store, mail, other apps). */
    public static boolean openWebLink(Context context, String url) {
        // Any failure, such as no app for the link or a null url, returns false instead of
        // throwing.
        try {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // ---- chats ----

    public static void openChat(Context context, Object accountId) {
        // Same as passing a null from.
        openChat(context, accountId, null);
    }

    /**
     * The current Activity is finished whenever asked, whether or not openChat started a chat.
     */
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
        // A null or empty account does nothing; toString lets numbers work too, e.g. 42 opens the
        // chat with account "42".
        if (context == null || accountId == null || TextUtils.isEmpty(accountId.toString())) {
            return;
        }
        start(context, new Intent().setClassName(context, CHAT_ACTIVITY).putExtra(EXTRA_KEY, accountId.toString()));
    }

    /**
     * This and every alias down to openChatWithTask forward to the three-argument openChat, so
     * their last argument (from, room type or task id) never reaches the chat page.
     */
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
        // Starts exactly the same intent as openChat(context, accountId).
        openChat(context, accountId, null);
    }

    /** A quick (guide) text to accountId: opens the chat with them. */
    public static void sendQuickMessage(Context context, Object accountId, Object from, Object text) {
        // Empty text opens nothing; the text itself is not put in the intent.
        if (text == null || TextUtils.isEmpty(text.toString())) {
            return;
        }
        openChat(context, accountId, from);
    }

    private static void start(Context context, Intent intent) {
        // A non-Activity context, such as the application, needs NEW_TASK or startActivity throws;
        // the flag is added to the caller's intent.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---- other helpers ----

    public static void showToast(Context context, String text, boolean longDuration) {
        if (context != null && !TextUtils.isEmpty(text)) {
            // Does nothing for a null context or empty text.
            Toast.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    public static MvpView getMvpView(Activity activity) {
        // Null when the activity does not implement MvpView.
        return activity instanceof MvpView ? (MvpView) activity : null;
    }

    /** Completion of a Play-services task: its failure is only logged. */
    public static void handleTask(Task task) {
        // Prints only for a finished, failed task with an exception; success, a null task, or a
        // cancelled or unfinished task with no exception do nothing.
        if (task != null && !task.isSuccessful() && task.getException() != null) {
            task.getException().printStackTrace();
        }
    }
}
