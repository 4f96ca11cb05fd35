/*
 * Handles custom notifications delivered through the messaging SDK's Observer: each message's
 * content is parsed as JSON, filtered by its integer code, then routed by its string subtype to
 * dialogs, activity launches, global events, key-value storage or downloads. Every subtype branch
 * is an independent if, so all branches whose key matches run in source order against the same
 * parsed JSON. Most UI branches ask ActivityStack for the top fragment, plain or base activity and
 * fall back in a fixed order before showing anything. The static helpers run later, on the main
 * handler after a delay or from download callbacks, and share the queues, handler and listener
 * collection held by NotifyCenter.
 */
package app.main;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.AvatarVerifyStatus;
import com.calvodor.nayo.enums.NyPushSubType;
import com.calvodor.nayo.enums.PopTime;
import com.calvodor.nayo.enums.SystemNotifyType;
import com.calvodor.nayo.enums.VideoVerifyStatus;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.PopupConfig;
import com.calvodor.nayo.lib.model.DialogInfo2;
import com.calvodor.nayo.lib.model.DialogItem;
import com.calvodor.nayo.lib.model.GiftPopupInfo;
import com.calvodor.nayo.lib.model.CoinInfo;
import com.calvodor.nayo.lib.model.UserAvatarStatus;
import com.calvodor.nayo.lib.model.ChatPageConfig;
import com.calvodor.nayo.lib.model.LikePageConfig;
import com.calvodor.nayo.lib.model.VipPopBean;
import com.calvodor.nayo.lib.util.ActivityStack;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.lib.util.DeviceId;
import com.calvodor.nayo.lib.util.Downloader;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.BoxNotification;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.model.NotificationRecord;
import com.calvodor.nayo.model.PushMessage;
import com.calvodor.nayo.model.MediaMessage;
import com.calvodor.nayo.model.TaskItem;
import com.calvodor.nayo.model.TaskBoxTip;
import com.calvodor.nayo.model.FansGuide;
import com.calvodor.nayo.ui.chats.fragment.RecentChatsFragment;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.utils.BoxNotificationUtil;
import com.calvodor.nayo.utils.NotificationQueue;
import com.calvodor.nayo.utils.NotificationGuideQueue;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.ResourceDownloader;
import com.calvodor.nayo.utils.Utils;
import com.calvodor.nayo.utils.RichTextBridge;
import com.calvodor.nayo.utils.PendingDispatcher;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.DialogQueue;

import app.main2.NayoApplication;

import decoding.DecoderHolder;

import app.pelnovel.PreviewActivity;

import app.chat.ChatActivity;

import app.preview.PopupMessageActivity;

import app.dialog.VipPurchaseDialog;
import app.dialog.ActionDialog;
import app.dialog.CoinRechargeDialog;
import app.dialog.AlertDialogFragment;
import app.dialog.AlertDialogFragment2;
import app.dialog.PopupDialogFragment;
import app.dialog.GiftSendDialog;
import app.dialog.NoticeDialog2;
import app.dialog.CustomAlertDialog;
import app.dialog.CustomAlertDialog2;
import app.dialog.BottomButtonDialog;
import app.dialog.PopupDialogFragment2;
import app.dialog.CustomAlertDialog3;
import app.dialog.VerifyStatusDialog;
import app.dialog.PopDialogFragment;
import app.dialog.TaskDialog;

import dialog.marketing.VipMarketingDialog;

import app.event.ProductTransferEvent;
import app.event.BareEvent;
import app.event.PlaceholderEvent;
import app.event.CloseEvent2;
import app.event.BoxIdEvent;
import app.event.ConstantEvent;
import app.event.BareEvent2;
import app.event.ImageEvent;

import app.config3.ConfigStrings;
import app.config3.StringTable;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import org.json.JSONObject;

/**
 * 云信自定义消息监听器
 */
class CustomNotificationObserver implements Observer<CustomNotification> {

    public CustomNotificationObserver() {
    }

    /**
     * Called by the SDK once for each incoming custom notification; the whole body sits in one
     * try, so a malformed payload or a throwing branch ends the handling of that message without
     * reaching the caller.
     */
    @Override
    public void onEvent(CustomNotification message) {
        // 解析自定义消息内容
        if (AppUtils2.startsWithKnownPrefix()) {
            // Debug echo of the raw content, printed only when AppUtils2.startsWithKnownPrefix()
            // returns true.
            System.out.println(DecoderHolder.decode(new byte[]{}, new byte[]{}) + message.getContent());
        }
        try {
            // The content must be a JSON object string; anything else throws JSONException and
            // jumps straight to the catch at the end.
            JSONObject json = new JSONObject(message.getContent());
            int code = json.optInt(DecoderHolder.decode(new byte[]{}, new byte[]{}), -1);
            // A missing code defaults to -1, so payloads without the field are handled exactly
            // like code 2; any other code, for example 0 or 1, skips every branch.
            if (code == -1 || code == 2) {
                String subType = json.optString(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                // The guide queue gets subtypes that contain either decoded fragment or equal one
                // of the two box chat names; this test is not exclusive, so the same message still
                // falls through to every branch below.
                if (subType.contains(DecoderHolder.decode(new byte[]{}, new byte[]{})) || subType.contains(DecoderHolder.decode(new byte[]{}, new byte[]{})) || subType.equals(SystemNotifyType.TEXT_CHAT_A_BOX.name()) || subType.equals(SystemNotifyType.TEXT_CHAT_B_BOX.name())) {
                    NotificationGuideQueue.handleNotification(subType, message);
                }
                if (TextUtils.equals(subType, DecoderHolder.decode(new byte[]{}, new byte[]{}))) {
                    // getString throws if the account key is absent, which abandons this branch
                    // and all later ones for the message.
                    String toAccount = json.getString(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                    Activity activity = ActivityStack.getInstance().getTopBaseActivity();
                    // Opening the chat needs a base activity as context; with none on the stack
                    // the request is dropped.
                    if (activity != null) {
                        ChatNavigator.openChat(activity, toAccount, false);
                    }
                }
                TextUtils.equals(subType, DecoderHolder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.equals(subType, DecoderHolder.decode(new byte[]{}, new byte[]{}))) {
                    // The nested object holds the status that picks one of the refresh paths
                    // below; when it is absent this branch does nothing.
                    JSONObject object = json.optJSONObject(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                    if (object != null) {
                        String status = object.optString(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                        object.optInt(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                        // Three status values refresh user info; two of them also post a distinct
                        // global event, while the third only refreshes.
                        if (TextUtils.equals(DecoderHolder.decode(new byte[]{}, new byte[]{}), status) || TextUtils.equals(DecoderHolder.decode(new byte[]{}, new byte[]{}), status) || TextUtils.equals(DecoderHolder.decode(new byte[]{}, new byte[]{}), status)) {
                            NayoApplication.getInstance().refreshUserInfo();
                            if (TextUtils.equals(DecoderHolder.decode(new byte[]{}, new byte[]{}), status)) {
                                EventBus.sendEventGlobal(new BareEvent2());
                            } else if (TextUtils.equals(DecoderHolder.decode(new byte[]{}, new byte[]{}), status)) {
                                EventBus.sendEventGlobal(new PlaceholderEvent());
                            }
                        } else if (DecoderHolder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                            // A fourth status refreshes user info, re-sorts the pending dialogs
                            // and then reports an Adjust event.
                            NayoApplication.getInstance().refreshUserInfo();
                            PendingDispatcher.sortPending();
                            {
                                // The event is built and tracked on every message with this
                                // status, carrying the stored account id and the device id as
                                // callback parameters, so it is reported once per notification
                                // received.
                                AdjustEvent adjustEvent = new AdjustEvent(ConfigStrings.ADJUST_EVENT_TOKEN);
                                adjustEvent.addCallbackParameter(DecoderHolder.decode(new byte[]{}, new byte[]{}), KeyValueStore.getDefaultInstance().getString(StringTable.ACCOUNT_ID));
                                String deviceId = DeviceId.getDeviceId(NayoApplication.getInstance());
                                adjustEvent.addCallbackParameter(DecoderHolder.decode(new byte[]{}, new byte[]{}), deviceId);
                                Adjust.trackEvent(adjustEvent);
                            }
                        }
                    }
                }
                if (TextUtils.equals(subType, DecoderHolder.decode(new byte[]{}, new byte[]{}))) {
                    // The notification is recorded before its data is read, so the record exists
                    // even when the getString below throws.
                    RichTextBridge.recordNotification(message);
                    String content = json.getString(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                    // config is null when the data cannot be mapped, and that null still flows on
                    // to the dialog calls.
                    ChatPageConfig config = JsonUtils.getInstance().fromJsonClass(content, ChatPageConfig.class);
                    // The action is logged only when the config's from field equals the decoded
                    // source value.
                    if (config != null && TextUtils.equals(config.getFrom(), DecoderHolder.decode(new byte[]{}, new byte[]{}))) {
                        ActionHelper.logAction(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                    }
                    // While AppUtils.busyFlag is set, showing is deferred by 500 ms to
                    // showNotifyDialog, which re-reads VipPurchaseDialog.visible when it runs;
                    // when the flag is clear the dialog is shown at once. Both paths are skipped
                    // while a purchase dialog is already visible, so a push arriving then shows
                    // nothing new.
                    if (AppUtils.busyFlag.get()) {
                        if (!VipPurchaseDialog.visible.get()) {
                            NotifyCenter.getMainHandler().postDelayed(() -> showNotifyDialog(config), 500L);
                        }
                    } else {
                        if (!VipPurchaseDialog.visible.get()) {
                            // Host lookup prefers the top fragment activity and falls back to the
                            // top activity; only a FragmentActivity can host the dialog, so any
                            // other host drops the push.
                            Activity activity = ActivityStack.getInstance().getTopFragmentActivity();
                            if (activity == null) {
                                activity = ActivityStack.getInstance().getTopActivity();
                            }
                            if (activity instanceof FragmentActivity) {
                                VipPurchaseDialog.showWithBean(((FragmentActivity) activity).getSupportFragmentManager(), null, DecoderHolder.decode(new byte[]{}, new byte[]{}), config);
                            }
                        }
                    }
                }
                if (TextUtils.equals(subType, DecoderHolder.decode(new byte[]{}, new byte[]{}))) {
                    RichTextBridge.recordNotification(message);
                    String content = json.getString(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                    LikePageConfig likeConfig = JsonUtils.getInstance().fromJsonClass(content, LikePageConfig.class);
                    Activity activity = ActivityStack.getInstance().getTopFragmentActivity();
                    if (activity == null) {
                        activity = ActivityStack.getInstance().getTopActivity();
                    }
                    // The source label starts as the decoded default and is replaced by the like
                    // config's from value only when that is non-empty; a null config or an empty
                    // from keeps the default.
                    String from = DecoderHolder.decode(new byte[]{}, new byte[]{});
                    if (likeConfig != null && !TextUtils.isEmpty(likeConfig.getFrom())) {
                        from = likeConfig.getFrom();
                    }
                    if (activity instanceof FragmentActivity) {
                        // Unlike the chat-page branch above, which passes null as the second
                        // argument, this call passes an empty string.
                        VipPurchaseDialog.showSvip(((FragmentActivity) activity).getSupportFragmentManager(), "", from, likeConfig);
                    }
                }
                if (TextUtils.equals(subType, DecoderHolder.decode(new byte[]{}, new byte[]{}))) {
                    // The entire top-level JSON object is queued, not a nested field, and this
                    // happens before the global event is posted.
                    NotificationQueue.enqueue(json);
                    EventBus.sendEventGlobal(new BareEvent());
                }
                if (TextUtils.equals(subType, DecoderHolder.decode(new byte[]{}, new byte[]{}))) {
                    long timestamp = System.currentTimeMillis();
                    // The popup time is written before the payload is read, so it is updated even
                    // if the data key is missing and getString throws.
                    KeyValueStore.getDefaultInstance().putLong(StringTable.POPUP_TIME, timestamp);
                    String data = json.getString(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                    Activity activity = ActivityStack.getInstance().getTopFragmentActivity();
                    if (activity == null) {
                        activity = ActivityStack.getInstance().getTopActivity();
                    }
                    // When the popup arrives over a chat screen, that chat's peer account from the
                    // intent extra is stored; an empty or missing extra leaves the stored value
                    // unchanged.
                    if (activity instanceof ChatActivity) {
                        String currentAccountId = activity.getIntent().getStringExtra(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(currentAccountId)) {
                            KeyValueStore.getDefaultInstance().putString(StringTable.POPUP_CHAT_ACCOUNT, currentAccountId);
                        }
                    }
                    // This maps to the lib.model PopupConfig, whereas the bottom-button branch
                    // further down maps to a different PopupConfig class in the model package.
                    PopupMessageActivity.start(activity, JsonUtils.getInstance().fromJsonClass(data, PopupConfig.class));
                }
                if (TextUtils.equals(subType, DecoderHolder.decode(new byte[]{}, new byte[]{}))) {
                    RichTextBridge.recordNotification(message);
                    String data = json.getString(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                    // The top-level subtype string is read as a fallback for payloads whose data
                    // object carries no subtype of its own.
                    String subTypePushJson = json.optString(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                    PopupDialogInfo info = JsonUtils.getInstance().fromJsonClass(data, PopupDialogInfo.class);
                    // The fallback is applied only when the parsed subtype is empty; a non-empty
                    // subtype inside the data wins.
                    if (info != null && TextUtils.isEmpty(info.getSubType())) {
                        info.setSubType(subTypePushJson);
                    }
                    if (info != null) {
                        // The sender account from the SDK message is stamped onto the info before
                        // it reaches any dialog.
                        info.setLocalFromAccount(message.getFromAccount());
                    }
                    // Dialogs timed for QUITE_CHAT_PAGE are handed to PendingDispatcher instead of
                    // being shown now; every other pop time, including a missing one, is shown
                    // immediately.
                    if (info != null && PopTime.QUITE_CHAT_PAGE.name().equals(info.getPopTime())) {
                        PendingDispatcher.enqueue(info);
                    } else {
                        // Three lookups run in turn, each only if the previous result is not a
                        // FragmentActivity: top fragment activity, then top activity, then top
                        // base activity.
                        Activity activity = ActivityStack.getInstance().getTopFragmentActivity();
                        if (!(activity instanceof FragmentActivity)) {
                            activity = ActivityStack.getInstance().getTopActivity();
                        }
                        if (!(activity instanceof FragmentActivity)) {
                            activity = ActivityStack.getInstance().getTopBaseActivity();
                        }
                        // Nothing is shown when no activity was found or the one found is already
                        // destroyed.
                        if (activity != null && !activity.isDestroyed()) {
                            // Over a preview screen the dialog is put into DialogQueue as a CUSTOM
                            // item instead of being shown on top of it.
                            if (activity instanceof PreviewActivity) {
                                DialogQueue.getInstance().enqueue(new DialogItem(DialogItem.DialogType.CUSTOM, info));
                            } else if (info != null && info.getType() == 4) {
                                if (!info.getSubType().equals(NyPushSubType.GIFT_CHARTS_UPGRADE.name())) {
                                    CustomAlertDialog3.newInstance(((FragmentActivity) activity).getSupportFragmentManager(), info);
                                }
                            } else if (info != null && info.getType() == 1) {
                                CustomAlertDialog2.show(((FragmentActivity) activity).getSupportFragmentManager(), info);
                            } else if (info != null && info.getType() == 5) {
                                PopDialogFragment.showWithoutListener(((FragmentActivity) activity).getSupportFragmentManager(), info);
                            } else if (info != null && info.getType() == 6) {
                                CustomAlertDialog.showPopup(((FragmentActivity) activity).getSupportFragmentManager(), info);
                            } else if (info != null && info.getType() == 8) {
                                AlertDialogFragment2.showAlert(((FragmentActivity) activity).getSupportFragmentManager(), info);
                            } else if (info != null && info.getType() == 9) {
                                NoticeDialog2.show(((FragmentActivity) activity).getSupportFragmentManager(), info);
                            } else if (info != null && info.getType() == 10) {
                                PopupDialogFragment2.show(((FragmentActivity) activity).getSupportFragmentManager(), info);
                            } else {
                                // Any other type, such as 2, 3 or 7, and a null info all fall
                                // through to PopupDialogFragment.
                                PopupDialogFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), info);
                            }
                        }
                    }
                }
                if (TextUtils.equals(subType, DecoderHolder.decode(new byte[]{}, new byte[]{}))) {
                    // The chat target here is a fixed decoded account, not a value read from the
                    // payload.
                    String toAccount = DecoderHolder.decode(new byte[]{}, new byte[]{});
                    Activity activity = ActivityStack.getInstance().getTopBaseActivity();
                    if (activity != null) {
                        ChatNavigator.openChat(activity, toAccount, false);
                    }
                }
                if (TextUtils.equals(subType, DecoderHolder.decode(new byte[]{}, new byte[]{}))) {
                    String data = json.getString(DecoderHolder.decode(new byte[]{}, new byte[]{}));

                    CoinInfo info = JsonUtils.getInstance().fromJsonClass(data, CoinInfo.class);
                    // Only the top activity is considered, and it must be a live
                    // AppCompatActivity; this branch has no fallback lookup.
                    Activity activity = ActivityStack.getInstance().getTopActivity();
                    if (activity instanceof AppCompatActivity && !activity.isDestroyed()) {
                        CoinRechargeDialog.showWithInfo(((AppCompatActivity) activity).getSupportFragmentManager(), info);
                    }
                }
                TextUtils.equals(subType, DecoderHolder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.equals(subType, DecoderHolder.decode(new byte[]{}, new byte[]{}))) {
                    String data = json.getString(DecoderHolder.decode(new byte[]{}, new byte[]{}));

                    TaskBoxTip box = JsonUtils.getInstance().fromJsonClass(data, TaskBoxTip.class);
                    if (box != null) {
                        // The own account is stamped onto the box, and the other party is
                        // whichever end is not us: with own id A, to A and from B gives B, while
                        // to C gives C without looking at from.
                        String account = KeyValueStore.getDefaultInstance().getString(StringTable.ACCOUNT_ID);
                        box.setAccount(account);
                        String toId = box.getToAccount();
                        String otherId = toId;
                        if (TextUtils.equals(toId, account)) {
                            otherId = box.getFromAccount();
                        }
                        box.setOtherAccount(otherId);
                        Activity activity = ActivityStack.getInstance().getTopFragmentActivity();
                        // A missing or destroyed top fragment activity is replaced by the top base
                        // activity.
                        if (activity == null || activity.isDestroyed()) {
                            activity = ActivityStack.getInstance().getTopBaseActivity();
                        }
                        // While any DialogQueue animation is playing or a preview screen is on
                        // top, the task dialog is queued as a TASK item instead of being shown
                        // over them.
                        if (DialogQueue.getInstance().isAnyAnimPlaying() || activity instanceof PreviewActivity) {
                            DialogQueue.getInstance().enqueue(new DialogItem(DialogItem.DialogType.TASK, box));
                        } else {
                            if (activity instanceof FragmentActivity) {
                                TaskDialog.showTask(((FragmentActivity) activity).getSupportFragmentManager(), box);
                            }
                        }
                    }
                }
                if (TextUtils.equals(subType, DecoderHolder.decode(new byte[]{}, new byte[]{}))) {
                    // Both the data object and its nested card object must be present; otherwise
                    // nothing is saved.
                    JSONObject jsonData = json.optJSONObject(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                    if (jsonData != null) {
                        JSONObject card = jsonData.optJSONObject(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                        if (card != null) {
                            String status = card.optString(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                            BoxNotification item = new BoxNotification();
                            // The box type comes from the card's status field, while the stored
                            // content is the whole data object re-serialised, not just the card;
                            // the SDK session id is stored alongside.
                            item.setBoxType(status);
                            item.setContent(jsonData.toString());
                            item.setSessionId(message.getSessionId());
                            BoxNotificationUtil.saveNotificationData(item);
                        }
                    }
                }
                if (TextUtils.equals(subType, DecoderHolder.decode(new byte[]{}, new byte[]{}))) {
                    JSONObject jsonData = json.optJSONObject(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                    if (jsonData != null) {
                        // This maps to the model-package PopupConfig, which is a different class
                        // from the lib.model PopupConfig used by the popup-message branch above.
                        com.calvodor.nayo.model.PopupConfig popup = JsonUtils.getInstance().fromJsonClass(jsonData.toString(), com.calvodor.nayo.model.PopupConfig.class);
                        Activity activity = ActivityStack.getInstance().getTopFragmentActivity();
                        if (activity == null || activity.isDestroyed()) {
                            activity = ActivityStack.getInstance().getTopBaseActivity();
                        }
                        if (activity instanceof FragmentActivity && !activity.isDestroyed()) {
                            BottomButtonDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), popup);
                        }
                    }
                }
                if (TextUtils.equals(subType, DecoderHolder.decode(new byte[]{}, new byte[]{}))) {
                    JSONObject jsonData = json.optJSONObject(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                    if (jsonData != null) {
                        // optString yields an empty string for a missing key, so both a missing
                        // and an empty box id post no event.
                        String boxId = jsonData.optString(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(boxId)) {
                            EventBus.sendEventGlobal(new BoxIdEvent(boxId));
                        }
                    }
                }
                if (TextUtils.equals(subType, DecoderHolder.decode(new byte[]{}, new byte[]{}))) {
                    JSONObject jsonData = json.optJSONObject(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                    if (jsonData != null) {
                        MediaMessage media = JsonUtils.getInstance().fromJsonClass(jsonData.toString(), MediaMessage.class);
                        if (media != null) {
                            String icon = media.getAvatarGif();
                            String resUrl = media.getMediaUrl();
                            // PAG and MP4 media first fetch the avatar GIF, and only in that
                            // callback does the main resource download start through
                            // downloadPagFile or downloadMp4File, with the file name derived from
                            // the resource URL beforehand; other formats fetch icon and resource
                            // together in one call handled by MediaCallback.
                            if (media.isPag()) {
                                String fileName = ResourceDownloader.getFileName(resUrl);
                                // The lambda passes this observer along so the download listener
                                // can hold it.
                                Downloader.loadUrl(icon, list -> downloadPagFile(this, media, resUrl, fileName, list));
                            } else if (media.isMp4()) {
                                String fileName = ResourceDownloader.getFileName(resUrl);
                                Downloader.loadUrl(icon, list -> downloadMp4File(this, media, resUrl, fileName, list));
                            } else {
                                Downloader.loadUrlsDefault(CollectionsKt.listOf(new String[]{icon, resUrl}), new MediaCallback(media));
                            }
                        }
                    }
                }
                if (TextUtils.equals(subType, DecoderHolder.decode(new byte[]{}, new byte[]{}))) {
                    String data = json.optString(DecoderHolder.decode(new byte[]{}, new byte[]{}));

                    GiftPopupInfo info = JsonUtils.getInstance().fromJsonClass(data, GiftPopupInfo.class);
                    if (info != null) {
                        Activity activity = ActivityStack.getInstance().getTopActivity();
                        // The gift popup appears only when the top activity is a chat screen on
                        // page 0 whose peer equals the info's account; any other screen, page or
                        // peer drops it.
                        if (activity instanceof ChatActivity && ((ChatActivity) activity).getCurrentPage() == 0) {
                            String currentAccountId = ((ChatActivity) activity).getPeerAccountId();
                            if (TextUtils.equals(currentAccountId, info.getAccountId())) {
                                GiftSendDialog.showGift(((ChatActivity) activity).getSupportFragmentManager(), info, info.getAccountId());
                            }
                        }
                    }
                }
                if (TextUtils.equals(subType, DecoderHolder.decode(new byte[]{}, new byte[]{}))) {
                    String data = json.optString(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                    PopupDialogInfo info = JsonUtils.getInstance().fromJsonClass(data, PopupDialogInfo.class);
                    Activity activity = ActivityStack.getInstance().getTopActivity();
                    // The top activity is used unless it is not a BaseActivity or is destroyed, in
                    // which case the top fragment activity is used instead.
                    if (!(activity instanceof BaseActivity) || activity.isDestroyed()) {
                        activity = ActivityStack.getInstance().getTopFragmentActivity();
                    }
                    if (activity instanceof FragmentActivity) {
                        AlertDialogFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), info);
                    }
                }
                TextUtils.equals(subType, DecoderHolder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.equals(subType, DecoderHolder.decode(new byte[]{}, new byte[]{}))) {
                    String data = json.optString(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                    DialogInfo2 info = JsonUtils.getInstance().fromJsonClass(data, DialogInfo2.class);
                    Activity activity = ActivityStack.getInstance().getTopBaseActivity();
                    if (activity != null) {
                        // The info is shown after an 800 ms delay through Utils.delayAction, bound
                        // to the top base activity; with no base activity the push is dropped.
                        Utils.delayAction((AppCompatActivity) activity, 800L, new LovePrivilegeBinding(info));
                    }
                }
                if (TextUtils.equals(subType, DecoderHolder.decode(new byte[]{}, new byte[]{}))) {
                    NayoApplication.getInstance().refreshUserInfo();
                }
                if (TextUtils.equals(subType, DecoderHolder.decode(new byte[]{}, new byte[]{}))) {
                    String data = json.optString(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                    // A TypeToken carries the generic List<TaskItem> type through to the JSON
                    // mapper, which a plain class literal cannot express; the unchecked cast
                    // relies on the mapper returning that list.
                    List<TaskItem> list = (List<TaskItem>) JsonUtils.getInstance()
                            .fromJsonType(data, new TypeToken<List<TaskItem>>() {
                            }.getType());
                    NotifyCenter.handleTaskItems(list);
                }

                TextUtils.equals(subType, SystemNotifyType.BOX_TRENDS_NOTICE.name());
                if (TextUtils.equals(DecoderHolder.decode(new byte[]{}, new byte[]{}), subType)) {
                    //获取粉丝引导数据
                    String data = json.optString(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                    // A fans guide goes to an open chat screen found anywhere in the stack, not
                    // only on top, and only if that chat's peer is the other party.
                    FansGuide targtt = JsonUtils.getInstance().fromJsonClass(data, FansGuide.class);
                    if (targtt != null) {
                        ChatActivity chatActivity = ActivityStack.getInstance().findActivityOfType(ChatActivity.class);
                        if ((chatActivity != null) && !chatActivity.isDestroyed()) {
                            String fansId = targtt.getFansAcccountId();
                            // If the fans account is our own id, the other party is the real
                            // account instead: own id A with fans A and real B compares the chat
                            // peer against B.
                            if (TextUtils.equals(fansId, NayoApplication.getInstance().getAccountId())) {
                                fansId = targtt.getRealAccountId();
                            }
                            String accountId = chatActivity.getPeerAccountId();
                            if (TextUtils.equals(accountId, fansId)) {
                                chatActivity.notifyFragments(targtt);
                            }
                        }
                    }
                }
                if (TextUtils.equals(DecoderHolder.decode(new byte[]{}, new byte[]{}), subType)) {
                    JSONObject jsonData = json.optJSONObject(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                    if(jsonData != null){
                        String productId = jsonData.optString(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                        String productType = jsonData.optString(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                        String toAccountId = jsonData.optString(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                        String currentAccountId = NayoApplication.getInstance().getAccountId();
                        // The transfer event fires only for payloads addressed to the current
                        // account; all others are ignored.
                        if(TextUtils.equals(toAccountId,currentAccountId)){
                            EventBus.sendEventGlobal(new ProductTransferEvent(productId, productType));
                        }
                    }
                }
                if (TextUtils.equals(DecoderHolder.decode(new byte[]{}, new byte[]{}), subType)) {
                    String data = json.getString(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                    VipPopBean buy = JsonUtils.getInstance().fromJsonClass(data, VipPopBean.class);
                    // Host lookup falls back to the top base activity when the top fragment
                    // activity is missing or destroyed.
                    Activity activity = ActivityStack.getInstance().getTopFragmentActivity();
                    if (activity == null || activity.isDestroyed()) {
                        activity = ActivityStack.getInstance().getTopBaseActivity();
                    }
                    if (activity instanceof FragmentActivity) {
                        VipMarketingDialog.Companion.show(((FragmentActivity) activity).getSupportFragmentManager(), buy);
                    }
                }
                // These five enum subtypes share a record-and-notify path; the status handling
                // specific to PRODUCT and AUTH_RESULT_WITH_PUSH follows after it.
                if (TextUtils.equals(subType, SystemNotifyType.PRODUCT.name()) || TextUtils.equals(subType, SystemNotifyType.LIKED.name())
                        || TextUtils.equals(subType, SystemNotifyType.VISITED.name()) || TextUtils.equals(subType, SystemNotifyType.AUTH_RESULT_WITH_PUSH.name())
                        || TextUtils.equals(subType, SystemNotifyType.TOPIC_LIKED.name())) {
                    // The recorded notification's content is parsed as a PushMessage, marked
                    // unread, and written back into the record as JSON.
                    NotificationRecord record = RichTextBridge.recordNotification(message);
                    String content2 = record.getContent();
                    PushMessage pushMessage = JsonUtils.getInstance().fromJsonClass(content2, PushMessage.class);
                    if (pushMessage != null) {
                        pushMessage.setRead(false);
                    }
                    String content = JsonUtils.getInstance().toJson(pushMessage);
                    record.setContent(content);
                    // Badge, push queue and top-notify work happen only for records RichTextBridge
                    // deems showable; the PRODUCT and AUTH_RESULT_WITH_PUSH status handling below
                    // runs either way.
                    if (RichTextBridge.isRecordShowable(record)) {
                        MainActivity activity = ActivityStack.getInstance().findActivityOfType(MainActivity.class);
                        // This condition holds for every subtype in this group except TOPIC_LIKED.
                        if ((TextUtils.equals(SystemNotifyType.LIKED.name(), subType) || !TextUtils.equals(SystemNotifyType.TOPIC_LIKED.name(), subType)) && pushMessage != null) {
                            String likedNum = pushMessage.getLikedNewNum();
                            if (!TextUtils.isEmpty(likedNum)) {
                                String cacheLiked = KeyValueStore.getDefaultInstance().getString(StringTable.LIKED_COUNT);
                                // The new liked count is parsed and raised to the cached
                                // LIKED_COUNT when that is larger, so new 3 with cached 7 gives 7;
                                // a non-numeric value throws and ends processing in the catch.
                                int newLikedInt = Integer.parseInt(likedNum);
                                if (!TextUtils.isEmpty(cacheLiked)) {
                                    newLikedInt = Math.max(newLikedInt, Integer.parseInt(cacheLiked));
                                }

                                // The badge is updated only for a positive count on a live
                                // MainActivity, and a PlaceholderEvent is posted only while its
                                // like tab is selected.
                                if (newLikedInt > 0) {
                                    if (activity != null && !activity.isDestroyed()) {
                                        activity.updateMessageBadge(newLikedInt);
                                        if (activity.isTabSelected(R.id.tabLike)) {
                                            EventBus.sendEventGlobal(new PlaceholderEvent());
                                        }
                                    }
                                }
                            }
                        }
                        if (activity != null) {
                            if (pushMessage != null) {
                                pushMessage.isMyRedFlag();
                            }
                        }
                        // Liked, visited and topic-liked pushes are batched: each is queued and
                        // the dismiss runnable is rescheduled 2000 ms out, so a burst of pushes
                        // less than 2 s apart leads to a single run after the last one.
                        if (TextUtils.equals(SystemNotifyType.LIKED.name(), subType) || TextUtils.equals(SystemNotifyType.VISITED.name(), subType) || TextUtils.equals(SystemNotifyType.TOPIC_LIKED.name(), subType)) {
                            NotifyCenter.getPushQueue().add(pushMessage);
                            NotifyCenter.getMainHandler().removeCallbacks(NotifyCenter.getDismissRunnable());
                            NotifyCenter.getMainHandler().postDelayed(NotifyCenter.getDismissRunnable(), 2000L);
                        } else if (pushMessage != null && pushMessage.isTopNotify()) {
                            NotifyCenter.showTopNotify(record.getFromAccount(), pushMessage, null);
                        }
                    }
                    if (TextUtils.equals(subType, SystemNotifyType.PRODUCT.name())) {
                        // The top-level status selects one of two avatar paths, and both need a
                        // parsed push message.
                        String status = json.optString(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                        if (TextUtils.equals(DecoderHolder.decode(new byte[]{}, new byte[]{}), status) && pushMessage != null) {
                            PushMessage.SubData objData = pushMessage.getData();
                            // For the matching media place the avatar status is stored and an
                            // image event posted; a REJECT status also triggers an account status
                            // check.
                            if (objData != null && DecoderHolder.decode(new byte[]{}, new byte[]{}).equals(objData.getMediaPlace())) {
                                KeyValueStore.getDefaultInstance().putString(StringTable.AVATAR_STATUS, objData.getStatus());
                                if (TextUtils.equals(objData.getStatus(), AvatarVerifyStatus.REJECT.name())) {
                                    NayoApplication.getInstance().checkAccountStatus();
                                }
                                EventBus.sendEventGlobal(new ImageEvent(pushMessage.getImgUrl()));
                            }
                        } else if (TextUtils.equals(DecoderHolder.decode(new byte[]{}, new byte[]{}), status) && pushMessage != null) {
                            PushMessage.SubData objData = pushMessage.getData();
                            if (objData != null) {
                                // On this path a matching media place stores the status, posts the
                                // image event and, on PASS, remembers the image URL as verified;
                                // any other media place only posts ConstantEvent.
                                if (DecoderHolder.decode(new byte[]{}, new byte[]{}).equals(objData.getMediaPlace())) {
                                    KeyValueStore.getDefaultInstance().putString(StringTable.AVATAR_STATUS, objData.getStatus());
                                    EventBus.sendEventGlobal(new ImageEvent(pushMessage.getImgUrl()));
                                    if (TextUtils.equals(objData.getStatus(), AvatarVerifyStatus.PASS.name())) {
                                        KeyValueStore.getDefaultInstance().putString(StringTable.VERIFIED_IMAGE_URL, pushMessage.getImgUrl());
                                    }
                                } else {
                                    EventBus.sendEventGlobal(new ConstantEvent());
                                }
                            }
                        }
                    } else if (TextUtils.equals(SystemNotifyType.AUTH_RESULT_WITH_PUSH.name(), subType)) {
                        // The video status comes from a nested object and the remind type from the
                        // top level; without the nested object nothing here happens.
                        JSONObject subDataObject = json.optJSONObject(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                        String remindType = json.optString(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                        if (subDataObject != null) {
                            String videoStatus = subDataObject.optString(DecoderHolder.decode(new byte[]{}, new byte[]{}));
                            // The status is stored and CloseEvent2 posted before any dialog is
                            // shown.
                            KeyValueStore.getDefaultInstance().putString(StringTable.VIDEO_VERIFY_STATUS, videoStatus);
                            EventBus.sendEventGlobal(new CloseEvent2());
                            // A dialog is shown only for the matching remind type, on the top
                            // fragment activity, with action type 3 for FAIL and 0 for PASS; other
                            // statuses leave the action type at its default.
                            if (TextUtils.equals(DecoderHolder.decode(new byte[]{}, new byte[]{}), remindType)) {
                                Activity activityStack = ActivityStack.getInstance().getTopFragmentActivity();
                                if (activityStack instanceof FragmentActivity) {
                                    UserAvatarStatus status = new UserAvatarStatus();
                                    status.setRealStatus(videoStatus);
                                    if (TextUtils.equals(videoStatus, VideoVerifyStatus.FAIL.name())) {
                                        status.setActionType(3);
                                    } else if (TextUtils.equals(videoStatus, VideoVerifyStatus.PASS.name())) {
                                        status.setActionType(0);
                                    }
                                    if (pushMessage != null) {
                                        status.setAvatarGifAudit(pushMessage.getImgUrl());
                                    }
                                    VerifyStatusDialog.show(((FragmentActivity) activityStack).getSupportFragmentManager(), status);
                                }
                            }
                            // The list refresh happens only while MainActivity exists with its
                            // message tab selected.
                            MainActivity activity = ActivityStack.getInstance().findActivityOfType(MainActivity.class);
                            if (activity != null && activity.isTabSelected(R.id.tabMsg)) {
                                FragmentManager fm = activity.getSupportFragmentManager();
                                List<Fragment> list = fm.getFragments();
                                // 只刷新第一个会话列表页
                                for (Fragment fr : list) {
                                    if (fr instanceof RecentChatsFragment) {
                                        ((RecentChatsFragment) fr).refreshList();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Reached when parsing or any branch throws; the remaining branches for this message
            // are skipped and nothing is rethrown to the SDK.
            DecoderHolder.decode(new byte[]{}, new byte[]{});
            DecoderHolder.decode(new byte[]{}, new byte[]{});
            e.toString();
        }
    }

    /**
     * Deferred target of the busy-flag path; it re-reads VipPurchaseDialog.visible because a
     * purchase dialog may have opened during the 500 ms delay, then repeats the same host lookup
     * as the immediate path.
     */
    public static void showNotifyDialog(ChatPageConfig config) {
        if (!VipPurchaseDialog.visible.get()) {
            ActivityStack env = ActivityStack.Holder.INSTANCE;
            Activity activity = env.getTopFragmentActivity();
            if (activity == null) {
                activity = env.getTopActivity();
            }
            if (activity instanceof FragmentActivity) {
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                byte[] key = {};
                // The source label is produced through DecoderHolder.INSTANCE.decodeText rather
                // than the static decode used in onEvent.
                String string = DecoderHolder.INSTANCE.decodeText(key, new byte[]{});
                VipPurchaseDialog.showWithBean(fm, null, string, config);
            }
        }
    }

    public static void cacheAvatarMedia(MediaMessage model, List files) {
        NotifyCenter.persistMediaMessage(model);
    }

    /**
     * Shows an ActionDialog on the top activity, falling back to the top base activity when the
     * top one is not a BaseActivity or is destroyed or finishing; without a FragmentActivity host
     * nothing is shown, and null is returned in every case.
     */
    public static Unit showFragmentDialog(DialogInfo2 info) {
        ActivityStack stack = ActivityStack.Holder.INSTANCE;
        Activity activity = stack.getTopActivity();
        if (!(activity instanceof BaseActivity) || activity.isDestroyed() || activity.isFinishing()) {
            activity = stack.getTopBaseActivity();
        }
        if (activity instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            ActionDialog.newInstance(manager, info);
        }
        return null;
    }

    /**
     * Called from the avatar-GIF load callback; the listener is added to NotifyCenter's listener
     * collection before the download starts and removes itself on completion, so the collection
     * holds it for the length of the download.
     */
    public static void downloadPagFile(CustomNotificationObserver observer, MediaMessage model, String resUrl, String fileName, List files) {
        PagDownloadListener callback = new PagDownloadListener(observer, model);
        NotifyCenter.getDownloadListeners().add(callback);
        ResourceDownloader downloader = ResourceDownloader.getInstance();
        byte[] key = {};
        // The second argument is a fixed decoded value, and the file name was derived from the
        // resource URL by the caller.
        downloader.download(resUrl, DecoderHolder.INSTANCE.decodeText(key, new byte[]{}), fileName, callback);
    }

    /**
     * Same flow as downloadPagFile but with an Mp4DownloadListener; both paths end in
     * NotifyCenter.onMediaReady.
     */
    public static void downloadMp4File(CustomNotificationObserver observer, MediaMessage model, String resUrl, String fileName, List files) {
        Mp4DownloadListener callback = new Mp4DownloadListener(observer, model);
        NotifyCenter.getDownloadListeners().add(callback);
        ResourceDownloader downloader = ResourceDownloader.getInstance();
        byte[] key = {};
        downloader.download(resUrl, DecoderHolder.INSTANCE.decodeText(key, new byte[]{}), fileName, callback);
    }
}
