/*
 * Application subclass that starts process-wide services and keeps the signed-in user's state in
 * KeyValueStore. onCreate moves old SharedPreferences into MMKV, sets up monitoring and tracing,
 * and initializes Crashlytics, the video player, billing, Adjust and the NetEase IM kit with its
 * custom attachment types and view holders. saveUserInfo and applyServerConfig write profile and
 * server settings under StringTable keys, and the is/has getters read those keys back.
 * handleJsonResult turns server business codes into a logout, a popup or a VIP dialog, while the
 * IM methods track login state in imLoggedIn and process incoming custom messages.
 */
package app.main2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import api.ApiClient;
import app.billing.BillingFacade;
import app.billing.BillingManager;
import app.chat.ChatActivity;
import app.chat.LocationPickerActivity;
import app.config3.ConfigFlags;
import app.config3.ConfigStrings;
import app.config3.StringTable;
import app.dialog.ActionSheetDialog2;
import app.dialog.AvatarPickDialog;
import app.dialog.VipProductDialog;
import app.dialog.VipPurchaseDialog;
import event.AdvertisingIdEvent;
import app.event.EmptyEvent;
import app.event.IMMessageEvent;
import functions.ApplyFunction;
import functions.BooleanConsumer;
import handlers.DefaultHandler;
import app.facecheck.LoginActivity;
import app.main.JsScriptBuilder;
import app.main.MainActivity;
import main.StartupFlags;
import app.matrix.IssueLogWriter;
import app.matrix.MatrixDynamicConfig;
import app.matrix.MatrixIssueReporter;
import monitor.MonitorHub;
import app.http.ApiResponse;
import app.preview.PopupMessageActivity;
import app.push.NotificationClickHandler;
import rx.GeocodeSource;
import io.reactivex.rxjava3.core.Observable;
import startup.ComponentInitializer;
import decoding.DecoderHolder;
import rx.SchedulerProvider;
import tracing.TracingPlugin;
import tracingconfig.TracingOptions;
import videocache.CacheManagerRegistry;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.corekit.im.login.LoginCallback;
import com.netease.yunxin.kit.corekit.im.repo.SettingRepo;
import com.netease.yunxin.kit.corekit.im.utils.IMKitUtils;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.tencent.mmkv.MMKV;
import com.calvodor.nayo.enums.AvatarVerifyStatus;
import com.calvodor.nayo.enums.PelnoVelType;
import com.calvodor.nayo.enums.SexType;
import com.calvodor.nayo.enums.SystemNotifyType;
import com.calvodor.nayo.enums.VideoVerifyStatus;
import com.calvodor.nayo.im.CustomAttachmentParser;
import com.calvodor.nayo.im.ImInitializer;
import com.calvodor.nayo.im.NimSDKOptionConfig;
import com.calvodor.nayo.im.attachment.AlbumRandomAttachment;
import com.calvodor.nayo.im.attachment.BoxExchangeAttachment;
import com.calvodor.nayo.im.attachment.BoxTaskAttachment;
import com.calvodor.nayo.im.attachment.BoxTaskRespAttachment;
import com.calvodor.nayo.im.attachment.BurnUnlockAttachment;
import com.calvodor.nayo.im.attachment.ContactAttachment;
import com.calvodor.nayo.im.attachment.GiftAttachment;
import com.calvodor.nayo.im.attachment.GiftUnlockPhotoAttachment;
import com.calvodor.nayo.im.attachment.HeartTipsAttachment;
import com.calvodor.nayo.im.attachment.IntimacyTipsAttachment;
import com.calvodor.nayo.im.attachment.MyCardAttachment;
import com.calvodor.nayo.im.attachment.PaidPicAttachment;
import com.calvodor.nayo.im.attachment.PhotoChallengeAttachment;
import com.calvodor.nayo.im.attachment.PremiumContentAttachment;
import com.calvodor.nayo.im.attachment.ShockAttachment;
import com.calvodor.nayo.im.attachment.SystemNoticeAttachment;
import com.calvodor.nayo.im.attachment.TimelyNewsAttachment;
import com.calvodor.nayo.im.attachment.TipFullAttachment;
import com.calvodor.nayo.im.attachment.TipsAttachment;
import com.calvodor.nayo.im.attachment.VideoCallAttachment;
import com.calvodor.nayo.im.attachment.VipMarketingChallengeAttachment;
import com.calvodor.nayo.im.attachment.VipMarketingSpicyAttachment;
import com.calvodor.nayo.im.viewholder.ChatAlbumRandomMessageViewHolder;
import com.calvodor.nayo.im.viewholder.ChatBoxMsgViewHolder;
import com.calvodor.nayo.im.viewholder.ChatBoxesTaskMessageViewHolder;
import com.calvodor.nayo.im.viewholder.ChatBoxesTaskRespMessageViewHolder;
import com.calvodor.nayo.im.viewholder.ChatBurnUnlockViewHolder;
import com.calvodor.nayo.im.viewholder.ChatContactMessageViewHolder;
import com.calvodor.nayo.im.viewholder.ChatGiftLockPhotoMessageViewHolder;
import com.calvodor.nayo.im.viewholder.ChatGiftMessageViewHolder;
import com.calvodor.nayo.im.viewholder.ChatHeartTipsMessageViewHolder;
import com.calvodor.nayo.im.viewholder.ChatIntimacyTipsMessageViewHolder;
import com.calvodor.nayo.im.viewholder.ChatMyCardMessageViewHolder;
import com.calvodor.nayo.im.viewholder.ChatNormalAudioViewHolder;
import com.calvodor.nayo.im.viewholder.ChatNormalImageViewHolder;
import com.calvodor.nayo.im.viewholder.ChatNormalLocationViewHolder;
import com.calvodor.nayo.im.viewholder.ChatNormalTextViewHolder;
import com.calvodor.nayo.im.viewholder.ChatNormalVideoViewHolder;
import com.calvodor.nayo.im.viewholder.ChatPaidPicViewHolder;
import com.calvodor.nayo.im.viewholder.ChatPhotoChallengeMessageViewHolder;
import com.calvodor.nayo.im.viewholder.ChatPremiumContentMessageViewHolder;
import com.calvodor.nayo.im.viewholder.ChatShockMessageViewHolder;
import com.calvodor.nayo.im.viewholder.ChatSnapChatImageViewHolder;
import com.calvodor.nayo.im.viewholder.ChatSnapChatVideoViewHolder;
import com.calvodor.nayo.im.viewholder.ChatTimelyNewsMessageViewHolder;
import com.calvodor.nayo.im.viewholder.ChatTipFullMessageViewHolder;
import com.calvodor.nayo.im.viewholder.ChatTipsMessageViewHolder;
import com.calvodor.nayo.im.viewholder.ChatVideoCallGuideViewHolder;
import com.calvodor.nayo.im.viewholder.ChatVipMarketingChallengeViewHolder;
import com.calvodor.nayo.im.viewholder.ChatVipMarketingSpicyViewHolder;
import com.calvodor.nayo.lib.BaseApplication;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.AppConfig;
import com.calvodor.nayo.lib.model.ResourceConfig;
import com.calvodor.nayo.lib.model.UserInfo2;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.util.ActivityStack;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DeviceId;
import com.calvodor.nayo.lib.util.DigestUtils;
import com.calvodor.nayo.lib.util.Downloader;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.ParseUtils;
import com.calvodor.nayo.model.PelnoVelPushMessage;
import com.calvodor.nayo.model.BoxTaskMessage;
import com.calvodor.nayo.model.NotificationRecord;
import com.calvodor.nayo.model.PopupData;
import com.calvodor.nayo.model.PushMessage;
import com.calvodor.nayo.model.QuestMessage;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.utils.DbWriter;
import com.calvodor.nayo.utils.GooglePayUtil;
import com.calvodor.nayo.utils.HotInfoCacheHelper;
import com.calvodor.nayo.utils.ImHelper;
import com.calvodor.nayo.utils.MsgLstShowUtil;
import app.main.NotifyCenter;
import com.calvodor.nayo.utils.PopupDispatcher;
import com.calvodor.nayo.utils.ResourceDownloader;
import com.calvodor.nayo.utils.VipMarketingInfoHelper;

import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.RequestBody;

import org.json.JSONObject;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

public class NayoApplication extends BaseApplication {

    /**
     * Process-wide singleton, assigned partway through onCreate. handleIncomingMessage reads the
     * account id through this field, not through its app argument.
     */
    public static NayoApplication instance;

    /**
     * Created only in the main process in onCreate and stays null in other processes. saveUserInfo
     * dereferences it whenever updateKit is true, so that path must only run where onCreate built
     * it.
     */
    public BillingFacade kitManager;

    public static String defaultText = "";

    /**
     * Volatile because IM SDK callbacks write it from threads other than the one that reads it.
     * buildLoginInfo and loginIm set it to true before the SDK reports a result; loginIm's
     * callbacks then set the final value.
     */
    public volatile boolean imLoggedIn = false;

    /**
     * Starts at -1. This class only exposes it through getRetryCount and setRetryCount and never
     * changes it itself.
     */
    public final AtomicInteger retryCount = new AtomicInteger(-1);

    public static boolean isRegistering;

    /**
     * fetchAdvertisingId reads this flag before uploading a changed advertising id. This class
     * only reads it; an upload happens only while it is false.
     */
    public static AtomicBoolean advertisingIdReported = new AtomicBoolean(false);

    public static final AppState state = new AppState();

    public static NayoApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Inverts the stored shown flag, which defaults to false. The dialog therefore counts as
     * hidden until setMainDialogShown(true) has stored true.
     */
    public boolean isMainDialogHidden() {
        return !KeyValueStore.getInstance().getBoolean(StringTable.KEY_MAIN_DIALOG_SHOWN, false);
    }

    /**
     * Maps server business codes to UI reactions: 101 logs out, 102 opens a popup, 103 and 107
     * open the VIP purchase dialog, and 211, 529 and 531 open other dialogs. Unlisted codes, and
     * 115 and 212, do nothing. result and its code must be non-null, because each branch calls
     * getCode().intValue().
     */
    @Override
    public void handleJsonResult(Activity activity, ApiResponse<JsonElement> result) {

        // Session-invalid path. Stored user data is wiped before the login screen opens, so the
        // new screen sees no account or session id.
        if (result.getCode().intValue() == 101) {
            if (activity == null) {
                // No caller activity was passed, so the top of ActivityStack is used. It can still
                // be null when no activity is alive.
                activity = ActivityStack.InstanceHolder.instance.getTopActivity();
            }
            NayoApplication.getInstance().clearUserData();
            // LoginActivity.isVisible is set before the launch. When several requests return 101
            // together, a second call finds the flag set and does not start another login screen.
            if (!LoginActivity.isVisible.get()) {
                LoginActivity.isVisible.set(true);
                Intent intent = new Intent();
                if (activity != null) {
                    intent.setClass(activity, LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes the whole back stack, so Back
                    // cannot return to a signed-in screen. finish() also closes the activity that
                    // made the call.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    // Without an activity the application context starts the login screen. Android
                    // requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                    // non-activity context.
                    intent.setClass(this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        } else if (result.getCode().intValue() == 102) {
            if (activity == null) {
                activity = ActivityStack.InstanceHolder.instance.getTopActivity();
            }
            // Unlike code 101, the popup opens only when the resolved activity is a BaseActivity.
            // With no activity alive, code 102 is ignored.
            if (activity instanceof BaseActivity) {
                PopupMessageActivity.start(activity, null);
            }
        } else if (result.getCode().intValue() == 103) {
            // Two optional string fields are read from the data object and default to empty
            // strings when the data is missing, is not an object, or lacks a field. The activity
            // is not replaced by the top activity here, so a null activity means no dialog
            // appears.
            JsonElement data = result.getData();
            String vipTypeReal = "";
            String subTypeReal = "";
            if (data != null && data.isJsonObject()) {
                JsonObject object = data.getAsJsonObject();
                vipTypeReal = object.has(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                        ? object.get(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                        .getAsString()
                        : "";
                subTypeReal = object.has(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                        ? object.get(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                        .getAsString()
                        : "";
            }
            if (activity instanceof FragmentActivity) {
                // VipPurchaseDialog.visible keeps only one purchase dialog open at a time. The
                // last argument is 0 for code 103 and 1 for code 107, and that is the only
                // difference between the two branches.
                if (!VipPurchaseDialog.visible.get()) {
                    VipPurchaseDialog.showWithType(((FragmentActivity) activity).getSupportFragmentManager(),
                            vipTypeReal, subTypeReal, 0);
                }
            }
        } else if (result.getCode().intValue() == 107) {
            JsonElement data = result.getData();
            String vipTypeReal = "";
            String subTypeReal = "";
            if (data != null && data.isJsonObject()) {
                JsonObject object = data.getAsJsonObject();
                vipTypeReal = object.has(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                        ? object.get(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                        .getAsString()
                        : "";
                subTypeReal = object.has(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                        ? object.get(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                        .getAsString()
                        : "";
            }
            if (activity instanceof FragmentActivity) {
                if (!VipPurchaseDialog.visible.get()) {
                    VipPurchaseDialog.showWithType(((FragmentActivity) activity).getSupportFragmentManager(),
                            vipTypeReal, subTypeReal, 1);
                }
            }
        } else if (result.getCode().intValue() == 115) {

        } else if (result.getCode().intValue() == 211) {
            // The product dialog is shown with a null VipPopup, so the dialog itself must cope
            // without popup data.
            if (activity instanceof FragmentActivity) {
                VipProductDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), (com.calvodor.nayo.lib.model.VipPopup) null);
            }
        } else if (result.getCode().intValue() == 212) {

        } else if (result.getCode().intValue() == 529) {
            // Code 529 marks the avatar as rejected, so isAvatarRejected returns true afterwards.
            // EmptyEvent(0) is then broadcast for listeners to refresh, and checkAccountStatus
            // fetches data for the avatar pick dialog.
            KeyValueStore.getInstance().putString(StringTable.KEY_AVATAR_AUDIT_STATUS, AvatarVerifyStatus.REJECT.name());
            EventBus.sendEventGlobal(new EmptyEvent(0));
            checkAccountStatus();
        } else if (result.getCode().intValue() == 531) {
            if (activity instanceof FragmentActivity) {
                // Shown only when the activity can supply a FragmentManager; a null or plain
                // Activity skips it.
                ActionSheetDialog2.show(((FragmentActivity) activity).getSupportFragmentManager());
            }
        }
    }

    @Nullable
    public String getSessionId() {
        // Written by saveUserInfo and set to an empty string by clearUserData and by loginIm's
        // error callback. The method can also return null, as its annotation allows.
        return KeyValueStore.getInstance().getString(StringTable.KEY_SESSION_ID);
    }

    public boolean isGuideShown() {
        // Reads the same flag that both saveUserInfo and applyServerConfig write from their page
        // type value, so whichever of them ran last decides the result.
        return KeyValueStore.getInstance().getBoolean(StringTable.KEY_PAGE_TYPE_FLAG, false);
    }

    public int getRetryCount() {
        return retryCount.get();
    }

    public void setRetryCount(int count) {
        this.retryCount.set(count);
    }

    /**
     * Copies the server's user profile into KeyValueStore field by field, and most getters in this
     * class later read those keys. Some fields are always overwritten, some only when present, and
     * some are removed when absent. A field that is only written when present keeps its old value
     * if the server omits it.
     */
    public void saveUserInfo(UserInfo2 userInfo, String phone, boolean updateKit) {
        if (updateKit) {
            // Only this step needs kitManager. refreshUserInfo passes false, so its calls also
            // work where no billing facade exists.
            kitManager.checkPay();
        }
        // The two upload page objects are stored as JSON only when present. A missing one leaves
        // the previous JSON in place rather than removing it.
        if (userInfo.getUploadMorePage() != null) {
            KeyValueStore.getInstance()
                    .putString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
                            JsonUtils.getInstance().toJson(userInfo.getUploadMorePage()));
        }
        if (userInfo.getUploadSuccessPage() != null) {
            KeyValueStore.getInstance()
                    .putString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
                            JsonUtils.getInstance().toJson(userInfo.getUploadSuccessPage()));
        }
        // Quick comments are removed when the list is null or empty, so an old list is not shown
        // after the server stops sending one.
        if (CollectionUtils2.isNotEmpty(userInfo.getQuickComments())) {
            KeyValueStore.getInstance()
                    .putString(StringTable.KEY_QUICK_COMMENTS, JsonUtils.getInstance().toJson(userInfo.getQuickComments()));
        } else {
            KeyValueStore.getInstance().remove(StringTable.KEY_QUICK_COMMENTS);
        }

        // Account and session ids are written every time with no empty check. hasLoginSession and
        // buildLoginInfo depend on both of them being non-empty.
        String accountId = userInfo.getAccountId();
        KeyValueStore.getInstance().putString(StringTable.KEY_ACCOUNT_ID, accountId);
        KeyValueStore.getInstance().putString(StringTable.KEY_SESSION_ID, userInfo.getSessionId());
        // Phone is only overwritten when non-empty. refreshUserInfo passes an empty phone, so the
        // stored number survives a profile refresh.
        if (!TextUtils.isEmpty(phone)) {
            KeyValueStore.getInstance().putString(StringTable.KEY_PHONE, phone);
        }
        KeyValueStore.getInstance().putBoolean(StringTable.KEY_PROFILE_FINISHED, userInfo.isFinished());
        String sex = userInfo.getSex();
        // Sex is saved only when it is exactly MALE or FEMALE. Any other value, including null,
        // leaves the earlier value that isMale reads.
        if (TextUtils.equals(sex, SexType.MALE.name())
                || TextUtils.equals(sex, SexType.FEMALE.name())) {
            KeyValueStore.getInstance().putString(StringTable.KEY_SEX, sex);
        }
        KeyValueStore.getInstance().putString(StringTable.clubMemberKey(), userInfo.getCheckClubMember());
        KeyValueStore.getInstance().putString(StringTable.KEY_VIDEO_AUTH_STATUS, userInfo.getVideoAuthStatus());
        KeyValueStore.getInstance().putString(StringTable.KEY_AVATAR_AUDIT_STATUS, userInfo.getRealUserAuditStatus());
        // A missing or unparsable visited flag defaults to false, while the two nearby flags below
        // default to true when their value cannot be parsed.
        boolean checkVisited = ParseUtils.parseBoolean(userInfo.getCheckVisited(), false);
        KeyValueStore.getInstance().putBoolean(StringTable.KEY_CHECK_VISITED, checkVisited);
        // Boolean.TRUE.equals treats a null history flag as false without unboxing it.
        KeyValueStore.getInstance().putBoolean(StringTable.KEY_CHECK_VISITED_HISTORY, Boolean.TRUE.equals(userInfo.getCheckVisitedHistory()));
        String adFrom = userInfo.getAdFrom();
        // An empty ad source is replaced by a fixed default before it is stored, so the stored key
        // always holds a value.
        if (TextUtils.isEmpty(adFrom)) {
            adFrom = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        }
        KeyValueStore.getInstance().putString(StringTable.KEY_AD_FROM, adFrom);

        KeyValueStore.getInstance().putString(StringTable.KEY_AVATAR_GIF, userInfo.getAvatarGif());

        KeyValueStore.getInstance().putString(StringTable.KEY_NICK_NAME, userInfo.getNickName());

        boolean showNearBy = ParseUtils.parseBoolean(userInfo.getShowNearBy(), true);
        boolean nearByFocus = ParseUtils.parseBoolean(userInfo.getNearByFocus(), true);

        KeyValueStore.getInstance().putBoolean(StringTable.KEY_SHOW_NEARBY, showNearBy);
        KeyValueStore.getInstance().putBoolean(StringTable.KEY_NEARBY_FOCUS, nearByFocus);

        KeyValueStore.getInstance().putBoolean(StringTable.KEY_SHOW_MINE_RED_BADGE, userInfo.isShowMineRedBrage());
        KeyValueStore.getInstance().putBoolean(StringTable.KEY_SHOW_MSG_RED_BADGE, userInfo.isShowMsgRedBrage());
        KeyValueStore.getInstance().putBoolean(StringTable.KEY_SHOW_TOPIC, userInfo.isShowTopic());

        KeyValueStore.getInstance().putBoolean(StringTable.KEY_CHECK_VIP_POP, userInfo.isCheckVipPop());
        KeyValueStore.getInstance().putBoolean(StringTable.KEY_CHECK_CLUB_POP, userInfo.isCheckClubPop());

        KeyValueStore.getInstance()
                .putInt(StringTable.KEY_SHOW_NO_GPS_TYPE, userInfo.getShowNoGpsType());

        KeyValueStore.getInstance().putString(StringTable.KEY_LIKED_NEW_NUM, userInfo.getLikedNewNum());
        KeyValueStore.getInstance().putString(StringTable.KEY_NEW_BOX_TRENDS_NUM, userInfo.getNewBoxTrendsNum());

        // The three target URLs are updated only when the container object exists. Without it, the
        // previous URLs remain.
        if (userInfo.getNotifyGotoUrl() != null) {
            KeyValueStore.getInstance().putString(StringTable.KEY_LIKE_VISITED_GOTO_URL,
                    userInfo.getNotifyGotoUrl().getLikeVisitedGotoUrl());
            KeyValueStore.getInstance().putString(StringTable.KEY_LIKED_GOTO_URL,
                    userInfo.getNotifyGotoUrl().getLikedGotoUrl());
            KeyValueStore.getInstance().putString(StringTable.KEY_VISITED_GOTO_URL,
                    userInfo.getNotifyGotoUrl().getVisitedGotoUrl());
        }

        int tuiguang = userInfo.getTuiguang();
        // Only the exact value 1 turns the flag on: a tuiguang of 1 stores true, while 0 or 2
        // store false. isFeatureEnabled reads this flag.
        KeyValueStore.getInstance().putBoolean(StringTable.KEY_TUIGUANG, tuiguang == 1);

        // Calling equalsIgnoreCase on the constant means a null check value stores false instead
        // of throwing, and letter case in the server value does not matter.
        KeyValueStore.getInstance()
                .putBoolean(StringTable.KEY_CHECK_VIP, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})
                        .equalsIgnoreCase(userInfo.getCheckVip()));

        // Both popup objects are saved as JSON when present and removed when absent, so a stale
        // popup is never shown.
        if (userInfo.getVipPopDto() != null) {
            KeyValueStore.getInstance()
                    .putString(StringTable.KEY_VIP_POP_DTO,
                            JsonUtils.getInstance().toJson(userInfo.getVipPopDto()));
        } else {
            KeyValueStore.getInstance().remove(StringTable.KEY_VIP_POP_DTO);
        }
        if (userInfo.getClupPopDto() != null) {
            KeyValueStore.getInstance()
                    .putString(StringTable.KEY_CLUB_POP_DTO,
                            JsonUtils.getInstance().toJson(userInfo.getClupPopDto()));
        } else {
            KeyValueStore.getInstance().remove(StringTable.KEY_CLUB_POP_DTO);
        }

        // The flag is true only when pageType equals 1. applyServerConfig writes the same key from
        // its own page type.
        KeyValueStore.getInstance().putBoolean(StringTable.KEY_PAGE_TYPE_FLAG, userInfo.getPageType() == 1);


        // The value is true when Google Play services report SUCCESS on this device. It is sent to
        // ActionHelper as the text "true" or "false".
        boolean isTest = GoogleApiAvailability.getInstance()
                                .isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;
        ActionHelper.report(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), String.valueOf(isTest), "", "");

        HotInfoCacheHelper.INSTANCE.saveHotInfo(userInfo.getLikeMarketFans());
    }

    /**
     * Same as saveUserInfo with updateKit set to true, so it requires a non-null kitManager and is
     * only usable in the main process.
     */
    public void saveUserInfoAndCheckPay(UserInfo2 userInfo, String phone) {
        saveUserInfo(userInfo, phone, true);
    }

    public String getAccountId() {
        return KeyValueStore.getInstance().getString(StringTable.KEY_ACCOUNT_ID);
    }

    /**
     * Loads a native library, then sets up MonitorHub with a MatrixIssueReporter and a
     * TracingPlugin. The plugin writes trace and backup files under a directory inside the app's
     * files dir. The order matters: options are filled in, the plugin is added, the hub is built
     * and installed with MonitorHub.init, and only then does the plugin start.
     */
    public final void initProxyCache() {
        System.loadLibrary(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        MonitorHub.Builder builder = new MonitorHub.Builder(this);

        MatrixIssueReporter reporter = new MatrixIssueReporter(this);

        builder.issueListener = reporter;

        MatrixDynamicConfig dynamicConfig = new MatrixDynamicConfig(0);
        File rootDirFile = new File(getApplicationContext().getFilesDir(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        // Creates the root directory so the trace and backup paths inside it have a parent. The
        // mkdirs result is not checked.
        if (!rootDirFile.exists()) {
            rootDirFile.mkdirs();
        }

        File traceFileDir = new File(rootDirFile, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        File sdCardDir = new File(rootDirFile, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        TracingOptions.Builder builder3 = new TracingOptions.Builder();

        builder3.options.dynamicConfig = dynamicConfig;
        builder3.options.traceFilePath = traceFileDir.getAbsolutePath();
        TracingOptions options = builder3.options;
        options.backupFilePath = sdCardDir.getAbsolutePath();
        // Both trace and monitor collection are switched on, with the dynamic config built from 0.
        options.traceEnabled = true;
        options.monitorEnabled = true;

        TracingPlugin pluginConfig = new TracingPlugin(options);

        builder.addPlugin(pluginConfig);

        MonitorHub monitorHub = builder.build();
        MonitorHub.init(monitorHub);
        pluginConfig.start();
    }

    /**
     * Only calls AppUtils2.startsWithKnownPrefix and ignores its result.
     */
    public final void initLocalStore() {
        AppUtils2.startsWithKnownPrefix();
    }

    /**
     * Runs in every process of the app. Firebase, the preference migration, monitoring, component
     * init, the cache dir, Adjust and the IM kit run in all of them. Crashlytics keys, the player,
     * popups, billing and the last startup steps run only where IMKitUtils.isMainProcess is true.
     */
    @Override
    public void onCreate() {
        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        super.onCreate();

        // Firebase is initialized before the Crashlytics calls further down, which need a
        // FirebaseApp.
        FirebaseApp.initializeApp(this);
        {
            // 读取 SP 内容，迁移至 MMKV 存储
            SharedPreferences preferences =
                    getSharedPreferences(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), MODE_PRIVATE);
            // Migration runs only while the old preferences still hold a session id. commit()
            // clears them synchronously, so the next launch finds no session key and skips the
            // import.
            if (preferences.contains(StringTable.KEY_SESSION_ID)) {

                // Multi-process mode lets every process of the app, which all run onCreate, share
                // the migrated store.
                MMKV newPreferences = MMKV.mmkvWithID(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
                        MMKV.MULTI_PROCESS_MODE);
                newPreferences.importFromSharedPreferences(preferences);

                preferences.edit().clear().commit();
            }
        }
        if (AppUtils2.startsWithKnownPrefix()) {

            getSharedPreferences(
                    DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 0)
                    .getString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), "");
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        }
        // getInstance returns this object only from this point onward. Code that runs earlier in
        // onCreate, including super.onCreate, cannot rely on it.
        instance = this;
        initProxyCache();

        ComponentInitializer.Builder builder = new ComponentInitializer.Builder(this);
        builder.handler = new DefaultHandler(0);

        // The component initializer is built with a DefaultHandler created from 0 and runs in
        // every process.
        ComponentInitializer.initialize(builder.build());

        if (IMKitUtils.isMainProcess(this)) {

            AppUtils2.startsWithKnownPrefix();

            // Crashlytics gets a user id only when an account id is stored. Until the user logs
            // in, crashes are reported without one.
            String userId = KeyValueStore.getInstance().getString(StringTable.KEY_ACCOUNT_ID);
            if (!TextUtils.isEmpty(userId)) {
                FirebaseCrashlytics.getInstance().setUserId(userId);
            }
            // Language, country and device id are attached as custom keys to every crash report
            // from the main process.
            CustomKeysAndValues keysAndValues = new CustomKeysAndValues.Builder()
                    .putString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getLanguage())
                    .putString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getCountry())
                    .putString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DeviceId.getDeviceId(this))
                    .build();
            FirebaseCrashlytics.getInstance().setCustomKeys(keysAndValues);

            // The video player uses the Exo2 player manager, and the cache registry is pointed at
            // the matching Exo cache manager class.
            com.shuyu.gsyvideoplayer.player.PlayerFactory.setPlayManager(Exo2PlayerManager.class);
            CacheManagerRegistry.managerClass = ExoPlayerCacheManager.class;

            // PopupDispatcher receives activity lifecycle callbacks for every activity in the main
            // process.
            registerActivityLifecycleCallbacks(new PopupDispatcher(0));


            BillingManager billingManager = BillingManager.getInstance(this);
            // kitManager is assigned only here, inside the main-process block.
            kitManager = new BillingFacade(
                    billingManager,
                    this);
        }

        // Android returns null from getExternalCacheDir when external storage is unavailable, so
        // downloads then go to the internal cache dir.
        if (getExternalCacheDir() != null) {
            ResourceDownloader.cacheDir = getExternalCacheDir().getAbsolutePath();
        } else {
            ResourceDownloader.cacheDir = getCacheDir().getAbsolutePath();
        }

        // Adjust and the IM kit start in every process. StartupFlags, GooglePayUtil and
        // ImInitializer run afterwards, only in the main process, after the IM kit exists.
        initAdjust();
        initImKit();
        if (IMKitUtils.isMainProcess(this)) {
            StartupFlags.init(true);

            GooglePayUtil.init();
            ImInitializer.init(this);
        }
    }

    /**
     * Chooses the IM app key, builds SDK options and registers an init service that hooks message
     * parsing, filtering and custom notifications. It then initializes IMKitClient with any stored
     * login and, in the main process, registers chat routes, custom attachment classes and view
     * holders. The stored key is normally written by applyServerConfig, so a new key is used only
     * the next time this method runs.
     */
    public final void initImKit() {
        String appKey = KeyValueStore.getInstance().getString(StringTable.KEY_IM_APP_KEY);
        if (TextUtils.isEmpty(appKey)) {
            // With no stored key, the compiled-in Base64 list is decoded with flag 0
            // (Base64.DEFAULT) and split on a separator. Its first entry becomes the key.
            byte[] decoded = Base64.decode(ConfigFlags.encodedAppKeys, 0);
            String keys = new String(decoded);
            appKey = keys.split(DecoderHolder.Messages.decode(new byte[]{-94}, new byte[]{}))[0];
        }

        SDKOptions sdkOptions = NimSDKOptionConfig.buildSdkOptions(this, appKey);
        // The lambda runs when the IM kit starts its services and only does work in the main
        // process. There it registers the attachment parser, applies the saved push setting,
        // installs MessageFilter and attaches the custom notification observer.
        IMKitClient.registerInitService((ctx) -> {
            if (IMKitUtils.isMainProcess(ctx)) {
                NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachmentParser());
                IMKitClient.toggleNotification(SettingRepo.isPushNotify());
                NIMClient.getService(MsgService.class).registerIMMessageFilter(new MessageFilter(this));

                // The observer is unregistered first and then registered. If the init service runs
                // more than once, the same observer is not attached twice.
                NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, false);
                NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, true);
            }
        });
        // The push click handler is registered before IMKitClient.init, so clicks from the first
        // notifications have a handler.
        NIMPushClient.registerMixPushMessageHandler(new NotificationClickHandler(0));
        // buildLoginInfo returns null when no account or session id is stored and sets imLoggedIn
        // as a side effect. With a stored session, the kit starts with those credentials.
        IMKitClient.init(this, buildLoginInfo(), sdkOptions);
        if (IMKitUtils.isMainProcess(this)) {
            XKitRouter.registerRouter(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), ChatActivity.class);
            XKitRouter.registerRouter(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), LocationPickerActivity.class);

            // Each custom attachment type number is tied to its attachment class. In the view
            // holder list below, the holder id is the attachment type plus 1000: for example,
            // GiftAttachment type 9 pairs with holder 1009, and IntimacyTipsAttachment 10001 pairs
            // with 11001. SystemNoticeAttachment at -110 has no holder registered in this method.
            ChatKitClient.addCustomAttach(16, ContactAttachment.class);
            ChatKitClient.addCustomAttach(17, MyCardAttachment.class);
            ChatKitClient.addCustomAttach(9, GiftAttachment.class);
            ChatKitClient.addCustomAttach(11, ShockAttachment.class);
            ChatKitClient.addCustomAttach(10, TipFullAttachment.class);
            ChatKitClient.addCustomAttach(13, TipsAttachment.class);
            ChatKitClient.addCustomAttach(105, AlbumRandomAttachment.class);
            ChatKitClient.addCustomAttach(106, PhotoChallengeAttachment.class);
            ChatKitClient.addCustomAttach(-110, SystemNoticeAttachment.class);
            ChatKitClient.addCustomAttach(108, BoxExchangeAttachment.class);
            ChatKitClient.addCustomAttach(25, BoxTaskAttachment.class);
            ChatKitClient.addCustomAttach(26, BoxTaskRespAttachment.class);
            ChatKitClient.addCustomAttach(109, GiftUnlockPhotoAttachment.class);
            ChatKitClient.addCustomAttach(24, TimelyNewsAttachment.class);
            ChatKitClient.addCustomAttach(110, VideoCallAttachment.class);
            ChatKitClient.addCustomAttach(10001, IntimacyTipsAttachment.class);
            ChatKitClient.addCustomAttach(10002, HeartTipsAttachment.class);
            ChatKitClient.addCustomAttach(114, PremiumContentAttachment.class);
            ChatKitClient.addCustomAttach(10008, VipMarketingChallengeAttachment.class);
            ChatKitClient.addCustomAttach(10009, VipMarketingSpicyAttachment.class);
            ChatKitClient.addCustomAttach(10015, BurnUnlockAttachment.class);
            ChatKitClient.addCustomAttach(10018, PaidPicAttachment.class);

            // The kit's own holders for text, video, image, location and audio are replaced by
            // custom ones, keyed by the SDK's MsgTypeEnum values.
            ChatKitClient.addCustomViewHolder(MsgTypeEnum.text.getValue(),
                    ChatNormalTextViewHolder.class);
            ChatKitClient.addCustomViewHolder(MsgTypeEnum.video.getValue(),
                    ChatNormalVideoViewHolder.class);
            ChatKitClient.addCustomViewHolder(MsgTypeEnum.image.getValue(),
                    ChatNormalImageViewHolder.class);
            ChatKitClient.addCustomViewHolder(MsgTypeEnum.location.getValue(),
                    ChatNormalLocationViewHolder.class);
            ChatKitClient.addCustomViewHolder(MsgTypeEnum.audio.getValue(),
                    ChatNormalAudioViewHolder.class);

            ChatKitClient.addCustomViewHolder(1016, ChatContactMessageViewHolder.class);
            ChatKitClient.addCustomViewHolder(1017, ChatMyCardMessageViewHolder.class);
            ChatKitClient.addCustomViewHolder(1009, ChatGiftMessageViewHolder.class);
            // Holders 1005 and 1006 have no attachment class registered in this method.
            ChatKitClient.addCustomViewHolder(1006, ChatSnapChatVideoViewHolder.class);
            ChatKitClient.addCustomViewHolder(1005, ChatSnapChatImageViewHolder.class);
            ChatKitClient.addCustomViewHolder(1011, ChatShockMessageViewHolder.class);
            ChatKitClient.addCustomViewHolder(1010, ChatTipFullMessageViewHolder.class);
            ChatKitClient.addCustomViewHolder(1013, ChatTipsMessageViewHolder.class);
            ChatKitClient.addCustomViewHolder(1105, ChatAlbumRandomMessageViewHolder.class);
            ChatKitClient.addCustomViewHolder(1106, ChatPhotoChallengeMessageViewHolder.class);
            ChatKitClient.addCustomViewHolder(1108, ChatBoxMsgViewHolder.class);
            ChatKitClient.addCustomViewHolder(1025, ChatBoxesTaskMessageViewHolder.class);
            ChatKitClient.addCustomViewHolder(1026, ChatBoxesTaskRespMessageViewHolder.class);
            ChatKitClient.addCustomViewHolder(1109, ChatGiftLockPhotoMessageViewHolder.class);
            ChatKitClient.addCustomViewHolder(1024, ChatTimelyNewsMessageViewHolder.class);
            ChatKitClient.addCustomViewHolder(1110, ChatVideoCallGuideViewHolder.class);
            ChatKitClient.addCustomViewHolder(11001, ChatIntimacyTipsMessageViewHolder.class);
            ChatKitClient.addCustomViewHolder(11002, ChatHeartTipsMessageViewHolder.class);
            ChatKitClient.addCustomViewHolder(1114, ChatPremiumContentMessageViewHolder.class);
            ChatKitClient.addCustomViewHolder(11008, ChatVipMarketingChallengeViewHolder.class);
            ChatKitClient.addCustomViewHolder(11009, ChatVipMarketingSpicyViewHolder.class);
            ChatKitClient.addCustomViewHolder(11015, ChatBurnUnlockViewHolder.class);
            ChatKitClient.addCustomViewHolder(11018, ChatPaidPicViewHolder.class);
        }
    }

    /**
     * Registered for custom IM notifications in initImKit's init service and removed by
     * unregisterNotifications. It keeps certain notification types in NotifyCenter so they are not
     * lost while MainActivity is not alive.
     */
    public final Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {

        @Override
        public void onEvent(CustomNotification customNotification) {
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            customNotification.getContent();

            Activity activity =
                    ActivityStack.InstanceHolder.instance.findActivityByClass(MainActivity.class);
            // Only stored here while the main screen is not alive to receive it.
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                String content = customNotification.getContent();
                if (!TextUtils.isEmpty(content)) {
                    try {
                        JSONObject object = new JSONObject(content);
                        // optString returns an empty string when the type field is missing, and an
                        // empty type matches none of the accepted types.
                        String type = object.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                        // Only PRODUCT, LIKED, VISITED, TOPIC_LIKED and AUTH_RESULT_WITH_PUSH
                        // notifications are stored. Every other type is dropped.
                        if (TextUtils.equals(SystemNotifyType.PRODUCT.name(), type)
                                || TextUtils.equals(type, SystemNotifyType.LIKED.name())
                                || TextUtils.equals(type, SystemNotifyType.VISITED.name())
                                || TextUtils.equals(type, SystemNotifyType.TOPIC_LIKED.name())
                                || TextUtils.equals(SystemNotifyType.AUTH_RESULT_WITH_PUSH.name(),
                                type)) {
                            // The notification becomes a NotificationRecord, its content is parsed
                            // as a PushMessage and marked unread, and it is then serialized back
                            // before saving. The main screen can then show it as new.
                            NotificationRecord record = NotifyCenter.toRecord(customNotification);
                            PushMessage pushMessage =
                                    JsonUtils.getInstance()
                                            .fromJson(record.getContent(), PushMessage.class);
                            if (pushMessage != null) {
                                pushMessage.setRead(false);
                            }
                            record.setContent(
                                    JsonUtils.getInstance().toJson(pushMessage));
                            NotifyCenter.save(record);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    };

    public final void onIncomingMessage(IMMessage message) {
    }

    /**
     * Fetches the advertising id on the io scheduler, because the blocking lookup cannot run on
     * the main thread. On the main thread it stores the elapsed milliseconds: a start at 1000 and
     * a result at 1450 store 450. AdvertisingIdEvent(0) is posted after success and after failure,
     * so listeners always hear back.
     */
    public void measureStartup() {
        long start = System.currentTimeMillis();


        Observable.just("").subscribeOn(Schedulers.io())
                .map(new ApplyFunction<String, String>() {
                    @Override
                    public String apply(String text) throws Throwable {
                        // Errors are caught inside fetchAdvertisingId, which returns an empty
                        // string. This step therefore normally goes to the success branch.
                        return requireAdvertisingId(NayoApplication.this);
                    }
                }).observeOn(SchedulerProvider.mainThread()).subscribe(new BooleanConsumer<String>() {

                    @Override
                    public void accept(String id) throws Throwable {

                        long end = System.currentTimeMillis();
                        long diff = end - start;

                        KeyValueStore.getInstance().putLong(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), diff);


                        EventBus.sendEventGlobal(new AdvertisingIdEvent(0));
                    }
                }, new BooleanConsumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                        EventBus.sendEventGlobal(new AdvertisingIdEvent(0));
                    }
                });

    }

    /**
     * Sends the advertising id and the device id as a form body. The response is not used, and the
     * method does not set advertisingIdReported.
     */
    public final void uploadAdvertisingId(String aId) {
        HashMap<String, String> map = new HashMap<>();

        map.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), aId);

        map.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DeviceId.getDeviceId(this));

        ApiClient.getDefaultInstance()
                .reportAdvertisingId(ApiClient.buildFormBody(map, true))
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ApiObserver<JsonElement>() {

                    @Override
                    public void onSuccess(ApiResponse<JsonElement> response) {
                    }
                });
    }

    /**
     * Counts as pending when the stored video status is MANUAL or INIT. PASS is reported by
     * isVideoVerified, and any other value makes this return false.
     */
    public boolean isVideoVerifyPending() {
        String videoResult = KeyValueStore.getInstance().getString(StringTable.KEY_VIDEO_AUTH_STATUS);
        return TextUtils.equals(VideoVerifyStatus.MANUAL.name(), videoResult)
                || TextUtils.equals(VideoVerifyStatus.INIT.name(), videoResult);
    }

    /**
     * Static wrapper used inside the Rx chain in measureStartup. It blocks while the advertising
     * id is looked up.
     */
    public static String requireAdvertisingId(NayoApplication app) {
        return app.fetchAdvertisingId();
    }

    /**
     * Starts downloads for every non-empty URL in four resource lists. data must be non-null. The
     * first three lists each use one fixed type string, while gift resources pick the type by URL
     * suffix. The same object is returned, so the method can serve as an Rx map step.
     */
    public static ResourceConfig preloadGiftResources(ResourceConfig data) {
        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});

        if (CollectionUtils2.isNotEmpty(data.getPags())) {
            ResourceDownloader downloader = ResourceDownloader.getInstance();
            for (String url : data.getPags()) {
                if (!TextUtils.isEmpty(url)) {
                    // The local file name comes from ResourceDownloader.fileNameFor, so the same
                    // URL always maps to the same file.
                    String filename = ResourceDownloader.fileNameFor(url);
                    downloader.download(url, DecoderHolder.Messages.decode(
                            new byte[]{}, new byte[]{}), filename);
                }
            }
        }

        if (CollectionUtils2.isNotEmpty(data.getGiftPags())) {
            ResourceDownloader downloader = ResourceDownloader.getInstance();
            for (String url : data.getGiftPags()) {
                if (!TextUtils.isEmpty(url)) {
                    String filename = ResourceDownloader.fileNameFor(url);
                    downloader.download(url, DecoderHolder.Messages.decode(
                            new byte[]{}, new byte[]{}), filename);
                }
            }
        }

        if (CollectionUtils2.isNotEmpty(data.getGiftAudios())) {
            ResourceDownloader downloader = ResourceDownloader.getInstance();
            for (String url : data.getGiftAudios()) {
                if (!TextUtils.isEmpty(url)) {
                    String filename = ResourceDownloader.fileNameFor(url);
                    downloader.download(url, DecoderHolder.Messages.decode(
                            new byte[]{}, new byte[]{}), filename);

                }
            }
        }

        if (CollectionUtils2.isNotEmpty(data.getGiftResource())) {
            ResourceDownloader downloader = ResourceDownloader.getInstance();
            for (String url : data.getGiftResource()) {
                // Empty entries are skipped here, as in the lists above.
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                String filename = ResourceDownloader.fileNameFor(url);
                String mimeType = DecoderHolder.Messages.decode(
                        new byte[]{}, new byte[]{});
                // The suffix is checked on the lowercased URL, so upper- and lower-case extensions
                // match alike. A URL with neither suffix keeps the default type.
                if (url.toLowerCase().endsWith(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                    mimeType = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                } else if (url.toLowerCase().endsWith(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                    mimeType = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                }
                downloader.download(url, mimeType, filename);
            }
        }

        return data;
    }

    /**
     * Blocking lookup of the Google advertising id that returns an empty string on any failure. A
     * non-empty id that differs from the stored one is saved and uploaded while
     * advertisingIdReported is false. For example, with X stored, X again changes nothing, while Y
     * is stored and uploaded. The id is returned even when it has not changed.
     */
    public final String fetchAdvertisingId() {
        String gaId;

        AdvertisingIdClient.Info info;
        try {
            // getAdvertisingIdInfo blocks and must not run on the main thread, which is why
            // callers reach this method through the io scheduler.
            info = AdvertisingIdClient.getAdvertisingIdInfo(this);
        } catch (IOException e) {
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            info = null;
        } catch (GooglePlayServicesNotAvailableException e) {
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            info = null;
        } catch (Exception e) {
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            e.toString();
            info = null;
        }
        if (info != null) {
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            info.isLimitAdTrackingEnabled();
            gaId = info.getId();

            // An empty id from the client is returned as is, without being stored or uploaded.
            if (!TextUtils.isEmpty(gaId)) {
                if (!TextUtils.equals(KeyValueStore.getInstance().getString(StringTable.KEY_ADVERTISING_ID),
                        gaId)) {
                    KeyValueStore.getInstance()
                            .putString(StringTable.KEY_ADVERTISING_ID, gaId);
                    if (!advertisingIdReported.get()) {
                        uploadAdvertisingId(gaId);
                    }
                }
            }

            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        } else {
            gaId = "";
        }
        return gaId;
    }

    public boolean isAvatarRejected() {
        // True only for the exact REJECT status. A 529 code in handleJsonResult writes it, and
        // saveUserInfo overwrites it from the server profile.
        String avatarResult = KeyValueStore.getInstance().getString(StringTable.KEY_AVATAR_AUDIT_STATUS);
        return TextUtils.equals(AvatarVerifyStatus.REJECT.name(), avatarResult);
    }

    public boolean isVideoVerified() {
        String videoResult = KeyValueStore.getInstance().getString(StringTable.KEY_VIDEO_AUTH_STATUS);
        return TextUtils.equals(VideoVerifyStatus.PASS.name(), videoResult);
    }

    /**
     * Applies the app config only when the code is 100 and the config is non-null. It stores
     * device id, config id and key, the ANR switch, IM app key, page type, report actions,
     * registration and gift settings and more. At the end it schedules the pending log upload.
     */
    public void applyServerConfig(int code, AppConfig config) {
        if (code == 100 && config != null) {
            // The device id is written only when the server sends a non-empty value that differs
            // from the stored one.
            if (!TextUtils.isEmpty(config.getDeviceId())) {
                if (!TextUtils.equals(KeyValueStore.getInstance().getString(StringTable.KEY_DEVICE_ID),
                        config.getDeviceId())) {
                    KeyValueStore.getInstance()
                            .putString(StringTable.KEY_DEVICE_ID, config.getDeviceId());
                }
            }
            // AppUtils.initAgeLimits is given the server timestamp.
            AppUtils.initAgeLimits(config.getTimestamp());
            KeyValueStore.getInstance().putString(StringTable.KEY_CONFIG_ID, config.getId());
            KeyValueStore.getInstance()
                    .putString(StringTable.KEY_CONFIG_KEY, config.getKey());
            Boolean forbidAnr = config.isForbidAnr();
            // A missing forbid flag allows ANR reporting. Otherwise the stored value is its
            // inverse: forbid true stores false.
            KeyValueStore.getInstance().putBoolean(StringTable.KEY_ANR_ALLOWED, forbidAnr == null ? true : !config.isForbidAnr());

            // With no server key, the first entry of the compiled-in list is stored. initImKit
            // reads the stored key only on its next run.
            if (TextUtils.isEmpty(config.getYunxinAppKey())) {
                byte[] decoded = Base64.decode(ConfigFlags.encodedAppKeys, 0);
                String keys = new String(decoded);
                String appKey = keys.split(DecoderHolder.Messages.decode(new byte[]{23}, new byte[]{}))[0];
                KeyValueStore.getInstance().putString(StringTable.KEY_IM_APP_KEY, appKey);
            } else {
                KeyValueStore.getInstance()
                        .putString(StringTable.KEY_IM_APP_KEY, config.getYunxinAppKey());
            }

            // A page type that cannot be parsed counts as 0 and turns the shared page type flag
            // off; only 1 turns it on.
            int pageType = ParseUtils.parseInt(config.getPageType(), 0);
            KeyValueStore.getInstance().putBoolean(StringTable.KEY_PAGE_TYPE_FLAG, pageType == 1);
            KeyValueStore.getInstance().putInt(StringTable.KEY_FULL_SCREEN_REPLY_CLOSE_ACTION,
                    config.getFullScreenReplyCloseActionType());
            // Report actions are always replaced. When the server sends none, an empty set is
            // stored, which clears the previous actions.
            HashSet<String> reportActions = new HashSet<>();
            if (CollectionUtils2.isNotEmpty(config.getReportActions())) {
                reportActions.addAll(config.getReportActions());
            }
            KeyValueStore.getInstance()
                    .putStringSet(StringTable.KEY_REPORT_ACTIONS, reportActions);
            KeyValueStore.getInstance().putInt(StringTable.KEY_POSITION_REPORT_POSITION,
                    config.getPositionReportPosition());
            KeyValueStore.getInstance().putBoolean(StringTable.KEY_SCREENSHOT_SWITCH, config.isScreenShotSwitch());
            // Both switches are true only when the server value is exactly 1.
            KeyValueStore.getInstance()
                    .putBoolean(StringTable.KEY_FIRST_HOME_REC_POP_CHAT, config.getFirstHomeRecPopChat() == 1);
            KeyValueStore.getInstance()
                    .putBoolean(StringTable.KEY_CHECK_VPN, config.getCheckVpn() == 1);

            // Registration and gift settings are stored only when present. A missing object leaves
            // the previous JSON in place.
            if (config.getRegisterConfig() != null) {
                KeyValueStore.getInstance().putInt(StringTable.KEY_REG_TYPE,
                        config.getRegisterConfig().getRegType());

                String json = JsonUtils.getInstance().toJson(config.getRegisterConfig());
                KeyValueStore.getInstance()
                        .putString(StringTable.KEY_REGISTER_CONFIG, json);
            }


            if (config.getGiveGift() != null) {
                String json = JsonUtils.getInstance().toJson(config.getGiveGift());
                KeyValueStore.getInstance()
                        .putString(StringTable.KEY_GIVE_GIFT, json);
            }

            // The percent value starts from a fixed default and is replaced by a non-empty server
            // value.
            String afPercent = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            if (!TextUtils.isEmpty(config.getAfPercent())) {
                afPercent = config.getAfPercent();
            }

            KeyValueStore.getInstance().putString(StringTable.KEY_AF_PERCENT, afPercent);


            KeyValueStore.getInstance().putInt(StringTable.KEY_SHOW_PRIVACY, config.getShowPrivacy());
            scheduleDelayedTask();
        }
    }

    /**
     * Waits two seconds and then asks IssueLogWriter to upload pending logs on the main thread.
     * Errors are ignored, and the subscription is not kept, so the upload cannot be cancelled.
     */
    public final void scheduleDelayedTask() {
        Observable.just("")
                .delay(2L, TimeUnit.SECONDS)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new DisposableObserver<String>() {

                    @Override
                    public void onNext(@NonNull String s) {
                        IssueLogWriter.uploadPendingLogs(NayoApplication.this);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Waits three seconds and then runs the value through ResourcePreloadFunction. RxJava's
     * delay(long, TimeUnit) emits on the computation scheduler, so the mapping runs there rather
     * than on io. Errors are only printed, and the mapped result is not used.
     */
    public final void saveModelDelayed(ResourceConfig data) {
        Observable.just(data)
                .delay(3L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .map(new ResourcePreloadFunction(0))
                .subscribe(new DisposableObserver() {
                               @Override
                               public void onError(@NonNull Throwable e) {
                                   e.printStackTrace();
                               }

                               @Override
                               public void onNext(@NonNull Object nySaveModel) {
                                   ResourceConfig resourceConfig = (ResourceConfig) nySaveModel;
                               }

                               @Override
                               public void onComplete() {

                               }

                               public void onResourceConfig(@NonNull ResourceConfig nySaveModel) {
                               }
                           }
                );
    }

    /**
     * Starts the Adjust SDK with the configured app token and one of two environment values,
     * chosen by whether the app is debuggable. Logging is verbose, and the process name is set to
     * the package name, which is the default name of the main process, even though this runs in
     * every process.
     */
    public final void initAdjust() {

        String environment = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        String appId = AppUtils2.isDebuggable()
                ? DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}) : environment;
        AdjustConfig config = new AdjustConfig(this, ConfigStrings.adjustAppToken, appId);
        config.setLogLevel(LogLevel.VERBOSE);
        config.setProcessName(getPackageName());

        Adjust.initSdk(config);

    }

    /**
     * Reflects the last value written by buildLoginInfo, loginIm or its callbacks, so it can be
     * true before the IM login has actually finished.
     */
    public boolean isImLoggedIn() {
        return imLoggedIn;
    }

    /**
     * Removes the observer that initImKit's init service registers, so custom notifications stop
     * reaching NotifyCenter.
     */
    public void unregisterNotifications() {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, false);
    }

    /**
     * Processes one IM message for MessageFilter-style use. It records its list display state,
     * then starts unlock work for gift and burn-unlock attachments. Incoming custom album,
     * photo-challenge and box-task responses are stored, and outgoing box-task responses only
     * update the original message. It returns false on every path.
     */
    public static boolean handleIncomingMessage(NayoApplication app, IMMessage msg) {
        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        Objects.toString(msg);
        MsgLstShowUtil.saveMsgShowState(msg);
        if (msg.getAttachment() instanceof GiftAttachment) {
            GiftAttachment attachment =
                    (GiftAttachment) msg.getAttachment();
            String payPhotoMsgId = attachment.getPayPhotoMsgId();
            // A gift that references a paid photo message starts the unlock work for that message
            // id on the io scheduler.
            if (!TextUtils.isEmpty(payPhotoMsgId)) {
                app.markMessageRead(payPhotoMsgId);
            }
        }

        if (msg.getAttachment() instanceof BurnUnlockAttachment) {
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            MsgAttachment attachment = msg.getAttachment();
            if (attachment instanceof BurnUnlockAttachment) {
                String msgClientId = ((BurnUnlockAttachment) attachment).getMsgClientId();
                if (msgClientId != null) {
                    // The referenced original message is looked up by its client id without
                    // blocking, and BurnUnlockQueryCallback handles the result. A null id skips
                    // the lookup.
                    List<String> uuidList = Collections.singletonList(msgClientId);
                    NIMClient.getService(MsgService.class)
                            .queryMessageListByUuid(uuidList)
                            .setCallback(new BurnUnlockQueryCallback(app));
                }
            }
        }

        // Incoming messages are handled by attachment type. Outgoing ones only get the box-task
        // extension update in the else branch.
        if (msg.getDirect() == MsgDirectionEnum.In) {
            if (msg.getMsgType() == MsgTypeEnum.custom) {
                if (msg.getAttachment() instanceof AlbumRandomAttachment) {
                    AlbumRandomAttachment attachment =
                            (AlbumRandomAttachment) msg.getAttachment();
                    if (!TextUtils.isEmpty(attachment.getMsgId())) {
                        String text = msg.getAttachStr();
                        // The raw attachment JSON is passed on with the type name, and
                        // processPushMessage stores it only if it carries a message id.
                        app.processPushMessage(text, PelnoVelType.ALBUM_RANDOM.name());
                    }
                } else if (msg.getAttachment() instanceof PhotoChallengeAttachment) {
                    PhotoChallengeAttachment attachment =
                            (PhotoChallengeAttachment) msg.getAttachment();
                    if (!TextUtils.isEmpty(attachment.getMsgId())) {
                        String text = msg.getAttachStr();
                        app.processPushMessage(text,
                                PelnoVelType.PHOTO_CHALLENGE.name());
                    }
                } else if (msg.getAttachment() instanceof BoxTaskRespAttachment) {
                    BoxTaskRespAttachment attachment =
                            (BoxTaskRespAttachment) msg.getAttachment();
                    if (!TextUtils.isEmpty(attachment.getMsgId())) {
                        // The extension of the original task message, found by the attachment's
                        // message id, is updated with the response URL, media type, sex and this
                        // message's uuid.
                        ImHelper.updateMessageExtension(
                                ((BoxTaskRespAttachment) msg.getAttachment()).getMsgId(),
                                ((BoxTaskRespAttachment) msg.getAttachment()).getUrl(),
                                ((BoxTaskRespAttachment) msg.getAttachment()).getMediaType(),
                                ((BoxTaskRespAttachment) msg.getAttachment()).getSex(),
                                msg.getUuid());
                        String text = msg.getAttachStr();
                        // The response is stored as a BoxTaskMessage for the current account and
                        // the sending session. getData() must be non-null because toString() is
                        // called on it.
                        QuestMessage message =
                                JsonUtils.getInstance().fromJson(text, QuestMessage.class);
                        if (message != null) {
                            BoxTaskMessage boxTaskMessage = new BoxTaskMessage();
                            boxTaskMessage.setId(message.getId());
                            boxTaskMessage.setData(message.getData().toString());
                            boxTaskMessage.setQuestType(message.getQuestType());
                            boxTaskMessage.setAccountId(instance.getAccountId());
                            boxTaskMessage.setToAccount(msg.getSessionId());
                            boxTaskMessage.setTime(System.currentTimeMillis());
                            Map<String, String> map = new HashMap<>();
                            // The ext field holds a JSON map with a single entry, this message's
                            // uuid.
                            String uuidKey = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                            map.put(uuidKey, msg.getUuid());
                            boxTaskMessage.setExt(
                                    JsonUtils.getInstance().toJson(map));
                            DbWriter.saveBookmark(app, boxTaskMessage);
                        }
                    }
                }
            }
        } else {
            // The sender's own copy of a box-task response only updates the original message and
            // writes no database record.
            if (msg.getAttachment() instanceof BoxTaskRespAttachment) {
                BoxTaskRespAttachment attachment =
                        (BoxTaskRespAttachment) msg.getAttachment();
                if (!TextUtils.isEmpty(attachment.getMsgId())) {
                    ImHelper.updateMessageExtension(
                            ((BoxTaskRespAttachment) msg.getAttachment()).getMsgId(),
                            ((BoxTaskRespAttachment) msg.getAttachment()).getUrl(),
                            ((BoxTaskRespAttachment) msg.getAttachment()).getMediaType(),
                            ((BoxTaskRespAttachment) msg.getAttachment()).getSex(),
                            msg.getUuid());
                }
            }
        }

        return false;
    }

    /**
     * Parses the attachment JSON, unwrapping a nested object under one fixed key when that key
     * exists. It then stores the message with a timestamp, the current account and the given type.
     * If the key holds something other than an object, optJSONObject returns null, and the
     * resulting exception is caught and printed, so the message is dropped.
     */
    public final void processPushMessage(String data, String boxType) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject object = jsonObject.has(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                    ? jsonObject.optJSONObject(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                    : jsonObject;
            PelnoVelPushMessage message =
                    JsonUtils.getInstance()
                            .fromJson(object.toString(), PelnoVelPushMessage.class);
            if (message != null) {
                String msgId = message.getMsgId();
                String photoUrl = message.getPhotoUrl();
                // Messages without a message id are ignored. Marking and storing happen only for
                // those that have one.
                if (!TextUtils.isEmpty(msgId)) {
                    ImHelper.markMessage(msgId, photoUrl);
                    message.setTime(System.currentTimeMillis());
                    message.setUserAccount(
                            KeyValueStore.getInstance().getString(StringTable.KEY_ACCOUNT_ID));
                    message.setType(boxType);
                    ImHelper.storeMessage(this, message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null unless both account id and session id are stored, and in that case leaves
     * imLoggedIn unchanged. Otherwise it sets imLoggedIn to true and uses the lowercased hash of
     * the session id as the IM token. The stored app key is added only when non-empty.
     */
    public final LoginInfo buildLoginInfo() {
        String accountId =
                KeyValueStore.getInstance().getString(StringTable.KEY_ACCOUNT_ID);
        String sessionId =
                KeyValueStore.getInstance().getString(StringTable.KEY_SESSION_ID);
        String appKey = KeyValueStore.getInstance().getString(StringTable.KEY_IM_APP_KEY);
        if (TextUtils.isEmpty(accountId) || TextUtils.isEmpty(sessionId)) {
            return null;
        }
        imLoggedIn = true;
        if (TextUtils.isEmpty(appKey)) {
            return new LoginInfo(accountId, DigestUtils.hash(sessionId).toLowerCase());
        } else {
            return new LoginInfo(accountId, DigestUtils.hash(sessionId).toLowerCase(), appKey);
        }
    }

    public boolean isFeatureEnabled() {
        // Reads the flag that saveUserInfo sets when tuiguang equals 1.
        return KeyValueStore.getInstance().getBoolean(StringTable.KEY_TUIGUANG, false);
    }

    public void setMainDialogShown(boolean shown) {
        KeyValueStore.getInstance().putBoolean(StringTable.KEY_MAIN_DIALOG_SHOWN, shown);
    }

    /**
     * Runs UnlockMessageFunction on the io scheduler for the given id. handleIncomingMessage
     * passes a gift's paid photo message id here. The subscription is not kept.
     */
    public void markMessageRead(String sessionId) {
        GeocodeSource.just(sessionId)
                .subscribeOn(Schedulers.io())
                .map(new UnlockMessageFunction(0))
                .subscribe();
    }

    /**
     * Requests the resource config with an empty form body. On success it stores the config as
     * JSON, preloads its images and, three seconds later, runs the resource preload through
     * saveModelDelayed. A null result or null data changes nothing.
     */
    public void fetchServerConfig() {

        HashMap<String, String> map = new HashMap<>();
        ApiClient.getDefaultInstance()
                .getResourceConfig(ApiClient.buildFormBody(map, true))
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ApiObserver<ResourceConfig>() {
                    @Override
                    public void onSuccess(ApiResponse<ResourceConfig> result) {
                        if (result == null) {
                            return;
                        }
                        ResourceConfig data = result.getData();
                        if (data != null) {
                            String json = JsonUtils.getInstance().toJson(data);
                            KeyValueStore.getInstance()
                                    .putString(StringTable.KEY_RESOURCE_CONFIG, json);
                            List<String> imageUrls = data.getImages();
                            if (CollectionUtils2.isNotEmpty(imageUrls)) {
                                Downloader.loadUrlsDefault(imageUrls, null);
                            }
                            delaySaveModel(NayoApplication.this, data);
                        }
                    }
                });
    }

    /**
     * Static bridge used by fetchServerConfig's observer to call saveModelDelayed.
     */
    public static void delaySaveModel(NayoApplication nayoApplication, ResourceConfig data) {
        nayoApplication.saveModelDelayed(data);
    }

    public boolean isMale() {
        String sex =
                KeyValueStore.getInstance().getString(StringTable.KEY_SEX);
        // Only an exact MALE value counts. A missing sex, or one that saveUserInfo refused to
        // store, returns false.
        return TextUtils.equals(SexType.MALE.name(), sex);
    }

    /**
     * Looks up the message by id with the blocking query, so callers must stay off the main
     * thread, and only the first match is used. A gift-unlock or premium-content message gets a
     * flag in its local extension, is saved back and is broadcast as an IMMessageEvent for the UI.
     * The id is returned unchanged, so the method can serve as a map step.
     */
    public static String markUnlockedMessage(String msgId) {
        List<String> list = Collections.singletonList(msgId);

        List<IMMessage> messages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(list);
        if (CollectionUtils2.isNotEmpty(messages)) {
            IMMessage message = messages.get(0);
            if (message.getAttachment() instanceof GiftUnlockPhotoAttachment
                    || message.getAttachment() instanceof PremiumContentAttachment) {
                Map<String, Object> map = message.getLocalExtension();
                // A message with no local extension gets a new map, so the flag can always be
                // written.
                if (map == null) {
                    map = new HashMap<>();
                }
                map.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
                        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                message.setLocalExtension(map);
                NIMClient.getService(MsgService.class).updateIMMessage(message);

                EventBus.sendEventGlobal(new IMMessageEvent(message));
            }
            if (message.getAttachment() instanceof PremiumContentAttachment) {
                PremiumContentAttachment attachment =
                        (PremiumContentAttachment) message.getAttachment();
                // A premium-content message with an action name is also reported to ActionHelper,
                // with its action type and session id.
                if (!TextUtils.isEmpty(attachment.getActionName())) {

                    ActionHelper.report(
                            attachment.getActionName(), attachment.getActionType(),
                            message.getSessionId(), "");
                }
            }
        }
        return msgId;
    }


    public BillingFacade getKitManager() {
        return kitManager;
    }

    /**
     * Logs into the IM kit with the stored account id and the hashed session id, adding appKey
     * when non-empty. Unlike buildLoginInfo, it does not check that the ids exist. imLoggedIn is
     * set to true right away and then corrected by the callbacks.
     */
    public void loginIm(String appKey) {
        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        String accountId = KeyValueStore.getInstance().getString(StringTable.KEY_ACCOUNT_ID);
        String sessionId = KeyValueStore.getInstance().getString(StringTable.KEY_SESSION_ID);
        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        DigestUtils.hash(sessionId).toLowerCase();
        LoginInfo loginInfo;
        if (!TextUtils.isEmpty(appKey)) {
            loginInfo =
                    new LoginInfo(accountId, DigestUtils.hash(sessionId).toLowerCase(), appKey);
        } else {
            loginInfo = new LoginInfo(accountId, DigestUtils.hash(sessionId).toLowerCase());
        }
        imLoggedIn = true;
        // On error, the error code, SDK message and account id are reported, imLoggedIn becomes
        // false, and both ids are emptied. hasLoginSession then returns false. On success, the
        // flag is set to true again.
        IMKitClient.loginIM(loginInfo, new LoginCallback<LoginInfo>() {
            @Override
            public void onError(int errorCode, @NonNull String msg) {
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                String from = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                String fromValue = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                StringBuilder builder = new StringBuilder();
                builder.append(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                builder.append(errorCode);
                JsScriptBuilder.appendDecoded(DecoderHolder.Messages, new byte[]{},
                        new byte[]{}, builder, msg);
                ActionHelper.report(
                        from, fromValue, "",
                        builder.append(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})).append(accountId)
                                .toString());
                setImLoggedIn(NayoApplication.this, false);

                KeyValueStore.getInstance().putString(StringTable.KEY_ACCOUNT_ID, "");
                KeyValueStore.getInstance().putString(StringTable.KEY_SESSION_ID, "");
            }

            @Override
            public void onSuccess(@Nullable LoginInfo loginInfo) {
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                Objects.toString(loginInfo);
                setImLoggedIn(NayoApplication.this, true);
            }
        });
    }

    /**
     * Sends the stored ids, each only when non-empty, to the account status endpoint. On success
     * it opens AvatarPickDialog with the returned popup data over the top FragmentActivity.
     * handleJsonResult calls it for code 529.
     */
    public void checkAccountStatus() {
        HashMap<String, String> map = new HashMap<>();
        String accountId =
                KeyValueStore.getInstance().getString(StringTable.KEY_ACCOUNT_ID);
        String sessionId =
                KeyValueStore.getInstance().getString(StringTable.KEY_SESSION_ID);
        if (!TextUtils.isEmpty(accountId)) {
            map.put(StringTable.PARAM_ACCOUNT_ID, accountId);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            map.put(StringTable.PARAM_SESSION_ID, sessionId);
        }
        RequestBody formBody = ApiClient.createFormBody(map);
        ApiClient.getDefaultInstance()
                .checkAccountStatus(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ApiObserver<PopupData>() {
                    @Override
                    public void onSuccess(ApiResponse<PopupData> response) {
                        Activity activity =
                                ActivityStack.InstanceHolder.instance.getTopActivity();
                        if (activity instanceof FragmentActivity) {
                            AvatarPickDialog.show(((FragmentActivity) activity).getSupportFragmentManager(),
                                    response.getData());
                        }
                    }
                });
    }

    /**
     * Fetches the user profile with the stored ids and one extra fixed parameter. It saves the
     * result through saveUserInfo with an empty phone and updateKit false, so the stored phone is
     * kept and billing is not touched. A response without data changes nothing.
     */
    public void refreshUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        String accountId =
                KeyValueStore.getInstance().getString(StringTable.KEY_ACCOUNT_ID);
        String sessionId =
                KeyValueStore.getInstance().getString(StringTable.KEY_SESSION_ID);
        if (!TextUtils.isEmpty(accountId)) {
            map.put(StringTable.PARAM_ACCOUNT_ID, accountId);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            map.put(StringTable.PARAM_SESSION_ID, sessionId);
        }
        map.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        RequestBody formBody = ApiClient.createFormBody(map);
        ApiClient.getDefaultInstance()
                .getUserInfo(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ApiObserver<UserInfo2>() {
                    @Override
                    public void onSuccess(ApiResponse<UserInfo2> response) {
                        if (response.getData() != null) {
                            NayoApplication.getInstance().saveUserInfo(response.getData(), "", false);
                        }
                    }
                });
    }

    public boolean isLoggedIn() {
        return hasLoginSession();
    }

    /**
     * True only when both account id and session id are non-empty. clearUserData and a failed
     * loginIm make it false.
     */
    public boolean hasLoginSession() {
        return !TextUtils.isEmpty(getAccountId()) && !TextUtils.isEmpty(getSessionId());
    }

    /**
     * Static setter that loginIm's callbacks use to update the volatile flag on this instance.
     */
    public static void setImLoggedIn(NayoApplication nayoApplication, boolean loggedIn) {
        nayoApplication.imLoggedIn = loggedIn;
    }

    /**
     * Signs the user out locally. Account and session ids are emptied, so hasLoginSession becomes
     * false, and other profile strings are blanked or their keys removed. The method then logs out
     * of the NetEase IM SDK and clears the hot-info and VIP marketing caches. handleJsonResult
     * calls it for code 101 before opening the login screen.
     */
    public void clearUserData() {
        KeyValueStore.getInstance().putString(StringTable.KEY_ACCOUNT_ID, "");
        KeyValueStore.getInstance().putString(StringTable.KEY_SESSION_ID, "");
        KeyValueStore.getInstance().putString(StringTable.KEY_USER_EXTRA, "");
        KeyValueStore.getInstance().putString(StringTable.KEY_LIKED_NEW_NUM, "");
        KeyValueStore.getInstance().putString(StringTable.KEY_NEW_BOX_TRENDS_NUM, "");
        KeyValueStore.getInstance().putString(StringTable.KEY_NICK_NAME, "");

        KeyValueStore.getInstance().putString(StringTable.KEY_AVATAR_GIF, "");
        KeyValueStore.getInstance().putString(StringTable.KEY_VIP_POP_DTO, "");
        KeyValueStore.getInstance().putString(StringTable.KEY_CLUB_POP_DTO, "");
        KeyValueStore.getInstance().putString(StringTable.KEY_PHONE, "");
        KeyValueStore.getInstance().putString(StringTable.KEY_USER_BINDING, "");
        KeyValueStore.getInstance().putString(StringTable.KEY_USER_LAST_STATE, "");

        KeyValueStore.getInstance().remove(StringTable.KEY_USER_PREFERENCE);
        KeyValueStore.getInstance().remove(StringTable.KEY_USER_SETTING);
        KeyValueStore.getInstance().remove(StringTable.KEY_USER_MARK);
        KeyValueStore.getInstance().remove(StringTable.KEY_CHECK_VIP);
        KeyValueStore.getInstance().remove(StringTable.KEY_CHECK_VISITED);
        KeyValueStore.getInstance().remove(StringTable.KEY_CHECK_VISITED_HISTORY);

        KeyValueStore.getInstance().remove(StringTable.KEY_USER_HISTORY);
        KeyValueStore.getInstance().remove(StringTable.KEY_AVATAR_AUDIT_STATUS);
        KeyValueStore.getInstance().remove(StringTable.KEY_USER_CACHE);
        KeyValueStore.getInstance().remove(StringTable.KEY_USER_STATUS);
        // The club member key comes from a method rather than a constant, matching how
        // saveUserInfo writes it.
        KeyValueStore.getInstance().remove(StringTable.clubMemberKey());

        KeyValueStore.getInstance()
                .remove(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));

        KeyValueStore.getInstance()
                .remove(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        NIMClient.getService(AuthService.class).logout();

        HotInfoCacheHelper.INSTANCE.clear();
        VipMarketingInfoHelper.INSTANCE.clearTips();
    }
}
