package app.chat2;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import app.adapter2.BoxTaskAdapter;
import app.adapter2.ContactAdapter;
import api.ApiClient;
import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import app.binding.ChatBottomBoxTaskBinding;
import app.binding.ChatBottomQuickMsgBinding;
import app.binding.ChatLoadingBinding;
import app.binding.ChatTopHeaderViewBinding;
import app.binding.ViewChatBottomCardsBinding;
import app.binding.ViewChatBottomHeartBinding;
import app.binding.VipMarketingBottomBinding;
import app.pelnovel.BoxTaskActivity;
import app.pelnovel.PhotoChallengeActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.HandleQuickCommentOption;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QuickCommentOption;
import com.netease.nimlib.sdk.msg.model.QuickCommentOptionWrapper;
import com.netease.yunxin.kit.chatkit.ui.databinding.NormalChatFragmentBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.NormalChatViewBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.page.fragment.ChatP2PFragment;
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatBaseViewModel;
import com.netease.yunxin.kit.chatkit.ui.view.message.adapter.ChatMessageAdapter;
import com.calvodor.nayo.im.attachment.GiftAttachment;
import com.calvodor.nayo.lib.model.BoxTaskItem;
import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.model.GiftItem;
import com.calvodor.nayo.lib.model.GiftPopMessage;
import com.calvodor.nayo.lib.model.GuideInfoBean;
import com.calvodor.nayo.lib.model.GuideType;
import com.calvodor.nayo.lib.model.PhoneContactInfo;
import com.calvodor.nayo.lib.model.QuickAction;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.util.ActivityStack;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.ParcelableContent;
import com.calvodor.nayo.utils.ResourceDownloader;
import app.config3.StringTable;
import contract.CoinTransferView;
import contract.GuideBView;
import contract.PopTipsView;
import app.dialog.DismissTrackingDialog;
import app.http.ApiResponse;
import io.reactivex.rxjava3.schedulers.Schedulers;
import listener.SingleClickListener;
import app.presenter2.MessagePresenter;
import contract.MessageView;
import app.chat.presenter.ChatPresenter;
import app.chat.presenter.CoinTransferPresenter;
import app.chat.presenter.ContactPresenter;
import rx.SchedulerProvider;
import decoding.DecoderHolder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import okhttp3.RequestBody;
import android.app.Activity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.AvatarBoardInfo;
import com.calvodor.nayo.lib.model.PopupButtonBean;
import com.calvodor.nayo.model.FansGuide;
import com.calvodor.nayo.utils.PermissionHelper;
import com.calvodor.nayo.utils.ChatNavigator;
import app.chat.ChatActivity;
import app.dialog.GiftDialog2;
import app.dialog.GiftPopupDialog;
import dialog.BoxTaskGuideDialog;
import app.event.OtherUserEvent;
import app.chat.p2p.ChatP2PMarketingViewModel;
import java.util.Objects;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Toast;
import androidx.core.graphics.Insets;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.ObveVel;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.session.e_2;
import com.netease.nimlib.session.f_2;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.model.IMMessageReceiptInfo;
import com.netease.yunxin.kit.chatkit.repo.ChatRepo;
import com.netease.yunxin.kit.chatkit.ui.common.ChatUtils;
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatP2PViewModel;
import com.calvodor.nayo.enums.ContactType;
import com.calvodor.nayo.im.attachment.SnapChatVideoAttachment;
import com.calvodor.nayo.lib.util.ToastUtils;
import app.pelnovel.BurnVideoPlayer;
import app.pelnovel.BurnAfterReadActivity;
import app.dialog.ActionSheetDialog;
import java.io.File;
import app.video.VideoPreview;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.yunxin.kit.chatkit.ui.GuideMsgUtil;
import com.calvodor.nayo.R;
import com.calvodor.nayo.im.attachment.AlbumRandomAttachment;
import com.calvodor.nayo.im.attachment.BoxExchangeAttachment;
import com.calvodor.nayo.im.attachment.BoxTaskAttachment;
import com.calvodor.nayo.im.attachment.ContactAttachment;
import com.calvodor.nayo.im.attachment.GiftUnlockPhotoAttachment;
import com.calvodor.nayo.im.attachment.PaidPicAttachment;
import com.calvodor.nayo.im.attachment.PhotoChallengeAttachment;
import com.calvodor.nayo.im.attachment.PremiumContentAttachment;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.SpanTextBuilder;
import com.calvodor.nayo.model.PelnoVelPushMessage;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.model.MediaMessage2;
import app.pelnovel.PelnoVelAlbumActivity;
import app.pelnovel.ReplyAnimActivity;
import app.pelnovel.PagAnimActivity;
import app.pelnovel.BoxTaskPreviewActivity;
import app.chat.PaidPicActivity;
import app.preview.GiftPreviewActivity;
import app.preview.PreviewDialog;
import app.dialog.BottomPopupDialog;
import app.main.MessageTextFormatter;
import decoding.StringDecoder;
import java.util.Map;
import android.media.MediaPlayer;
import com.android.billingclient.api.ProxyBillingActivity;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.ChatPopMenuAction;
import com.netease.yunxin.kit.common.utils.CommonFileProvider;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.calvodor.nayo.db.AppDb;
import com.calvodor.nayo.im.attachment.SnapChatAttachment;
import com.calvodor.nayo.im.attachment.VideoCallAttachment;
import com.calvodor.nayo.lib.model.DialogItem;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.lib.util.DigestUtils;
import com.calvodor.nayo.model.BoxTaskMessage;
import com.calvodor.nayo.model.MediaItem;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.DialogQueue;
import app.main2.NayoApplication;
import app.pelnovel.GuardDetailActivity;
import rx.GeocodeSource;
import app.preview.PreviewActivity2;
import app.dialog.PopupDialog;
import app.dialog.GiftComboDialog;
import app.dialog.CoinRechargeDialog;
import decoding.Decoders;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.yunxin.kit.chatkit.ui.common.WatchTextMessageDialog;
import com.netease.yunxin.kit.chatkit.ui.view.message.audio.ChatMessageAudioControl;
import com.netease.yunxin.kit.corekit.im.repo.SettingRepo;
import com.calvodor.nayo.im.attachment.BoxTaskRespAttachment;
import com.calvodor.nayo.im.attachment.MyCardAttachment;
import app.pelnovel.ContactInputActivity;
import app.chat.LocationPickerActivity;
import app.dialog.ComboDialog;
import widget.MessageListView;
import android.annotation.SuppressLint;
import androidx.core.app.NotificationManagerCompat;
import com.google.gson.JsonElement;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.calvodor.nayo.enums.CoinUseType;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.LoadingDialog;
import com.calvodor.nayo.utils.Utils;
import kotlin.collections.CollectionsKt;
import com.google.common.reflect.TypeToken;
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.ChatPopMenu;
import com.calvodor.nayo.enums.PelnoVelType;
import com.calvodor.nayo.enums.ChatLeftActionType;
import com.calvodor.nayo.enums.NyPushSubType;
import com.calvodor.nayo.enums.SystemNotifyType;
import com.calvodor.nayo.im.attachment.TipFullAttachment;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.QuickComment;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.model.AlertMessage;
import com.calvodor.nayo.utils.ChatRecordHelper;
import app.dialog.CustomAlertDialog3;
import app.dialog.UnlockChatDialog;
import java.util.Comparator;
import app.event.AccountTransferEvent;
import app.event.DataEvent;
import app.event.AfterPopEvent;
import app.event.CountEvent;
import app.event.ChatItemEvent;
import app.event.PlaceholderEvent;
import app.event.PingEvent;
import app.event.TipEvent;
import app.event.BareEvent2;
import app.event.ContactEvent;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatUserInfoHandler;
import com.netease.yunxin.kit.chatkit.ui.view.input.InputState;
import com.netease.yunxin.kit.common.utils.SizeUtils;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.utils.ItemClickDebounceListener;
import com.calvodor.nayo.utils.TouchAreaExpander;
import app.binding.ChatCardsHeaderBinding;
import view.ChatView;
import input.ChatInputView;
import app.event.IMMessageEvent;
import app.event.AccountIdEvent;
import app.event.AccountMsgEvent;
import app.event.TaskEvent2;
import app.event.ChatJoinEvent;
import app.event.BoxTaskEvent;
import app.event.QuickCommentEvent;
import app.event.EmptyEvent2;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import androidx.lifecycle.ViewModelProvider;
import app.adapter2.QuickReplyAdapter;
import factory.ViewModelFactory;
import image.ImageLoader;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.calvodor.nayo.lib.model.ChatMarketingItem;
import com.calvodor.nayo.lib.model.GiftGuideInfo;
import com.netease.yunxin.kit.chatkit.ui.model.QuickEmojiActionItem;
import com.netease.yunxin.kit.common.ui.action.ActionItem;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.calvodor.nayo.im.attachment.HeartTipsAttachment;
import com.calvodor.nayo.im.attachment.IntimacyTipsAttachment;
import com.calvodor.nayo.im.attachment.TimelyNewsAttachment;
import com.calvodor.nayo.im.attachment.TipsAttachment;
import com.calvodor.nayo.lib.model.ChatShareInfo;
import com.calvodor.nayo.lib.model.ReceiptData;
import com.calvodor.nayo.lib.model.InviteInfo;
import com.calvodor.nayo.lib.model.PhoneContact;
import com.calvodor.nayo.model.QuestMessage;
import dialog.SpicyPickerDialog;
import app.dialog.PopTipsDialogFragment;
import app.dialog.PopTipsDialog;
import app.base.BaseDialogFragment;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.VibrationEffect;
import androidx.annotation.Nullable;
import com.netease.yunxin.kit.chatkit.ui.normal.factory.A1B;
import com.calvodor.nayo.enums.DownloadType;
import com.calvodor.nayo.im.attachment.BurnUnlockAttachment;
import com.calvodor.nayo.lib.model.BadgeType;
import com.calvodor.nayo.model.GiftEffectInfo;
import com.calvodor.nayo.model.CheckDialogConfig;
import com.calvodor.nayo.model.ContentDialogInfo;
import app.dialog.BottomDialogFragment;
import app.dialog.TaskRewardDialog;
import app.event.ModelEvent;
import config.ConfigKeys;
import contract.GuideView;
import android.view.WindowManager;
import app.chat.GiftHostActivity;
import app.dialog.AnimatedGiftDialog;
import app.dialog.CoinBottomSheetFragment;
import app.dialog.ResourceAnimDialog;
import app.event.ClearEvent;
import app.event.HeartbeatEvent;
import com.calvodor.nayo.lib.model.CheckPopInfo;
import com.calvodor.nayo.lib.model.ContactListInfo;
import com.calvodor.nayo.utils.HotInfoCacheHelper;
import com.calvodor.nayo.lib.BaseApplication;
import secure.StringPool;
import android.text.Editable;
import com.calvodor.nayo.utils.SimpleTextWatcher;
import com.calvodor.nayo.enums.ChatQuickActionType;
import com.calvodor.nayo.lib.util.KeyboardUtils2;
import app.event.QuickActionEvent;

/**
 * Implementing these five view contracts lets the presenters built in initView, which get this
 * fragment as their view, call back into it, for example through onContactList, onTaskResult and
 * showPopTips.
 */
public class P2PChatFragment extends ChatP2PFragment implements PopTipsView, GuideBView, MessageView, CoinTransferView, GuideView {
    // ---- from P2PChatFragment.java ----

    public ChatMessageAdapter messageAdapter;
    /**
     * Shows boxList in the horizontal box task strip. It is built in initView and refreshed after
     * applyChatInfo or PriceListPresenter refills boxList and sorts it by price.
     */
    public BoxTaskAdapter boxTaskAdapter;
    /**
     * The voice button added to the input bar in initView. refreshActions shows it only when a
     * voice quick action exists and sets its activated state to whether that action is enabled.
     * VoiceRecordTouchListener reads that state to decide between recording and requesting the
     * action.
     */
    public ImageView voiceButton;
    public ChatPresenter chatPresenter;
    /**
     * The two-stage heart scale animation from playVibrateAnimation. A running one is cancelled
     * before a new one starts, and again in onDestroyView.
     */
    public AnimatorSet animatorSet;
    /**
     * Fetched from the context's system service each time playVibrateAnimation runs. The last one
     * obtained is cancelled in onDestroyView.
     */
    public Vibrator vibrator;
    /**
     * One outgoing gift parked by cachePendingGift while a guard purchase screen covers the chat.
     * The onResume observer from initView plays it and sets it back to null, so at most one gift
     * waits and a newer one replaces an older one.
     */
    public Pair<GiftAttachment, MsgDirectionEnum> giftPair;
    /**
     * Bottom panel holding the box task list. ExtraPanelClickListener shows it when tvBoxTask
     * becomes selected, and refreshGiftPopup, showGiftGuide, loadReplyView and onContactList hide
     * it.
     */
    public ChatBottomBoxTaskBinding boxTaskBinding;
    public ChatLoadingBinding loadingBinding;
    /**
     * Emoji toggle created in initView. While it is selected the emoji panel counts as open, which
     * stops onInsetsChanged from calling mNb0dXq4yPr9 and stops refreshGiftPopup from showing the
     * heart.
     */
    public ImageView emojiButton;
    /**
     * Built in initView and handed to the AudioRecorder only when initAudioRecorder first creates
     * it. The recorder must therefore not be created before initView runs, or it would get a null
     * callback.
     */
    public IAudioRecordCallback audioRecordCallback;
    public MessagePresenter messagePresenter;
    /**
     * Guide tag read from the arguments in initData. It is passed as the tag of the first and
     * every retried fetchChatInfo request, and the TEXT_CHAT_G_GUIDE value also triggers
     * sendQuickMsg in initData.
     */
    public String guideType;
    /**
     * Header added to the top of the message list in initView. It holds the small and big
     * notification prompts that updateGuideBanner shows and the hide runnables clear. As a list
     * header it shifts adapter positions by one.
     */
    public ChatTopHeaderViewBinding headerBinding;
    public ChatBottomQuickMsgBinding quickMsgBinding;
    /**
     * Extra argument read in initData and forwarded to sendQuickMsg together with guideType.
     */
    public String guideExtra;
    /**
     * Heart gift popup data, set from outside through setGiftInfo. refreshGiftPopup shows the
     * heart row only while it is non-null, and the heart gift click builds a GiftItem from its id
     * and coin amount.
     */
    public GiftPopMessage giftInfo;
    public CoinTransferPresenter coinTransferPresenter;
    /**
     * Created lazily by initAudioRecorder with AAC output and a 60 second limit. startRecording
     * and stopRecording use it without a null check, so VoiceRecordTouchListener calls
     * initAudioRecorder before startRecording.
     */
    public AudioRecorder audioRecorder;
    public VipMarketingBottomBinding vipMarketingBinding;
    public String nickName;
    /**
     * Layout binding taken from the ChatView after super.initView. The audio record overlay, the
     * task and gift guide frames and the bottom banners are reached through it.
     */
    public NormalChatViewBinding chatViewBinding;
    /**
     * Server chat info stored by applyChatInfo; it stays null until then. Handlers null-check it
     * before reading quick actions, guides or the other user's info, while refreshActions reads it
     * directly and is called here only after it is set. This field hides the base class's
     * chatConfig, which initViewModel reaches as super.chatConfig.
     */
    public ChatMessage chatConfig;
    /**
     * Send icon added to the input bar in initView. InputTextWatcher shows it while the input has
     * text and hides it when the input is empty. Its click, debounced to 400 ms, calls resetInput
     * on the bottom layout.
     */
    public ImageView closeIcon;
    public SingleClickListener singleClickListener;
    public ViewChatBottomHeartBinding heartBinding;
    /**
     * Created in initView with this fragment as its view and detached in onDestroyView. Contact
     * card, quick action unlock and friend actions go through it.
     */
    public ContactPresenter contactPresenter;
    /**
     * Adapter over guideItems, so the contact strip changes by sorting or refilling guideItems and
     * then calling notifyDataSetChanged.
     */
    public ContactAdapter contactAdapter;
    public ViewChatBottomCardsBinding cardsBinding;
    /**
     * Fragment result key passed to the picker from showQuickActionDialog. The child-manager
     * listener in initView sends results under this key to onChildResult and from there to
     * onMediaPicked.
     */
    public final String childRequestKey = DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
    /**
     * Result key given to the picker from showQuestDialog. The parent-manager listener in initView
     * reads results under this key and passes them to sendVoiceMessage together with the quest
     * held in guideDialog.
     */
    public final String argumentKey = DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
    /**
     * Box task refresh mode read from the arguments; it is -1 when absent. refreshActions sets it
     * back to -1 after handling it, and value 2 also queries the box task message whose uuid is in
     * the arguments.
     */
    public int boxRefreshState = -1;
    public final List<PhoneContactInfo> phoneContacts = new ArrayList<>();
    public final String apiPath = DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
    /**
     * Set by the session-open observer when chatConfig is still null. applyChatInfo then opens the
     * guard page once and clears it.
     */
    public boolean pendingShowGuard = false;
    /**
     * When true, the next onLoadMessage scrolls the list to the bottom and clears it, so the
     * scroll happens once.
     */
    public boolean pendingScroll = false;
    /**
     * Set by showGiftGuide(GiftGuideInfo) when the stored shown flag is false and the box task
     * panel is visible. ExtraPanelClickListener clears it when the panel closes.
     */
    public boolean giftGuideShown = false;
    public final List<BoxTaskItem> boxTaskItems = new ArrayList<>();
    /**
     * The _id of the last box task row handled by observeBoxTasks, starting at -1. The query can
     * emit the same row more than once, and comparing ids keeps that row from opening its dialog
     * twice.
     */
    public final AtomicLong lastActionTime = new AtomicLong(-1L);
    /**
     * Guards observeBoxTasks. The first call sets it and registers the observer, and every later
     * applyChatInfo call returns early, so this code adds only one observer.
     */
    public final AtomicBoolean isSending = new AtomicBoolean(false);
    /**
     * Hides the small notification prompt. updateGuideBanner removes any pending copy before
     * posting it again with an 8000 ms delay, so the timer restarts on each call.
     */
    public final Runnable hideHeaderRunnable = new Runnable() {
        @Override
        public void run() {
            headerBinding.ctActNotification.setVisibility(View.GONE);
        }
    };
    /**
     * Hides the big notification banner on the same 8000 ms schedule that updateGuideBanner uses
     * for the small prompt.
     */
    public final Runnable hideBannerRunnable = new Runnable() {
        @Override
        public void run() {
            headerBinding.ctActNotificationBig.setVisibility(View.GONE);
        }
    };
    /**
     * Hides the top banner frame. onDestroyView removes it from flBottomTop so it cannot run
     * against a destroyed view.
     */
    public final Runnable hideBottomRunnable = new Runnable() {
        @Override
        public void run() {
            chatViewBinding.flBottomTop.setVisibility(View.GONE);
        }
    };
    /**
     * Gift count loaded by loadGiftCount; it is -1 until that request succeeds.
     * showSessionFragment starts the load only while it is -1 and passes the current value to a
     * new ComboDialog.
     */
    public final AtomicInteger unreadCount = new AtomicInteger(-1);
    /**
     * Number of DismissTrackingDialog fragments attached anywhere under the activity's fragment
     * manager. While it is above zero, showMp4Gift and showPagGift queue animations in DialogQueue
     * instead of showing them over the dialog.
     */
    public int attachedFragmentCount = 0;
    /**
     * Registered in initView with recursive set to true, so fragments attached in child fragment
     * managers are counted too. onDestroyView unregisters it, and each attach is matched by a
     * detach, which keeps attachedFragmentCount balanced.
     */
    public final FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentAttached(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, @NonNull Context context) {
            super.onFragmentAttached(fragmentManager, fragment, context);
            if (fragment instanceof DismissTrackingDialog) {
                attachedFragmentCount++;
            }
        }

        @Override
        public void onFragmentDetached(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
            super.onFragmentDetached(fragmentManager, fragment);
            if (fragment instanceof DismissTrackingDialog) {
                attachedFragmentCount--;
            }
        }
    };
    /**
     * SDK callback for an added quick comment. Instead of patching the local list, it queries all
     * comments of that message again through fetchQuickCommentsForBean.
     */
    public final Observer<HandleQuickCommentOption> addQuickCommentObserver = new Observer<HandleQuickCommentOption>() {
        @Override
        public void onEvent(HandleQuickCommentOption commentOption) {
            // Events without a key cannot be matched to a message, so they are ignored.
            if (commentOption.getKey() != null) {
                String uuid = commentOption.getKey().getUuid();
                ChatMessageBean droidUMessage = messageAdapter.searchMessage(uuid);
                // The refetch is skipped when the message is not in the adapter, and also while
                // BoxTaskActivity is the top activity.
                if (droidUMessage != null && !(ActivityStack.Holder.INSTANCE.getTopActivity() instanceof BoxTaskActivity)) {
                    fetchQuickCommentsForBean(droidUMessage);
                }
            }
        }
    };
    /**
     * SDK callback for a removed quick comment. It deletes matching options from the message's
     * local wrappers and redraws the item, so no query is needed.
     */
    public final Observer<HandleQuickCommentOption> quickCommentObserver = new Observer<HandleQuickCommentOption>() {
        @Override
        public void onEvent(HandleQuickCommentOption commentOption) {
            if (commentOption.getKey() != null) {
                String uuid = commentOption.getKey().getUuid();
                ChatMessageBean droidUMessage = messageAdapter.searchMessage(uuid);
                if (droidUMessage != null) {
                    if (droidUMessage.getQuickComments() != null && commentOption.getCommentOption() != null) {
                        QuickCommentOption quickCommentOption = commentOption.getCommentOption();
                        // Both loops run from the end, so removing at index i or j does not shift
                        // elements not yet visited. With options [A, B, A] and a match on A,
                        // indices 2 and 0 are removed and B stays.
                        for (int i = droidUMessage.getQuickComments().size() - 1; i >= 0; i--) {
                            QuickCommentOptionWrapper quickCommentOptionWrapper = droidUMessage.getQuickComments().get(i);
                            if (quickCommentOptionWrapper.getQuickCommentList() != null) {
                                for (int j = quickCommentOptionWrapper.getQuickCommentList().size() - 1; j >= 0; j--) {
                                    QuickCommentOption quickCommentOption2 = quickCommentOptionWrapper.getQuickCommentList().get(j);
                                    // An option matches only when its ext, reply type and sender
                                    // account all equal those of the removed one, so another
                                    // user's identical emoji is kept.
                                    if (TextUtils.equals(quickCommentOption2.getExt(), quickCommentOption.getExt())
                                            && quickCommentOption2.getReplyType() == quickCommentOption.getReplyType()
                                            && TextUtils.equals(quickCommentOption2.getFromAccount(), quickCommentOption.getFromAccount())) {
                                        quickCommentOptionWrapper.getQuickCommentList().remove(j);
                                    }
                                }
                                // A wrapper left with no options is dropped, so the message shows
                                // no empty comment group.
                                if (quickCommentOptionWrapper.getQuickCommentList().isEmpty()) {
                                    droidUMessage.getQuickComments().remove(i);
                                }
                            }
                        }
                    }
                    // Redraws the item with a payload string, whether or not anything was removed.
                    messageAdapter.updateMessage(droidUMessage, DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}));
                }
            }
        }
    };
    public boolean isForceGiftShow = true;
    /**
     * Quest context saved by showQuestDialog, so the picker result handled in initView can upload
     * against its log id, quest id and message. It is cleared after any non-null result.
     */
    public app.chat2.QuestMessage guideDialog = null;
    /**
     * MP4 download callbacks from showMp4Gift. Each removes itself when it completes, and
     * onDestroyView unregisters any still pending from ResourceDownloader.
     */
    public final List<ResourceDownloader.Callback> messageListeners = new ArrayList<>();
    /**
     * Audio download callbacks from prepareGiftEffect. They are removed on completion and
     * unregistered in onDestroyView, like the other two lists.
     */
    public final ArrayList<ResourceDownloader.Callback> downloadListeners = new ArrayList<>();
    /**
     * PAG download callbacks from showPagGift. They are removed on completion and unregistered in
     * onDestroyView.
     */
    public final ArrayList<ResourceDownloader.Callback> guideListeners = new ArrayList<>();

    /**
     * The static accessors from here on read or write instance fields, or call instance methods,
     * for code that holds only a fragment reference. Several return the same sessionID or
     * viewModel field.
     */
    public static int getAttachedFragmentCount(P2PChatFragment fragment) {
        return fragment.attachedFragmentCount;
    }

    public static String sessionIdOf(P2PChatFragment chatFragment) {
        return chatFragment.sessionID;
    }

    public static app.chat2.QuestMessage getGuideDialog(P2PChatFragment fragment) {
        return fragment.guideDialog;
    }

    public static String readSessionId(P2PChatFragment chatFragment) {
        return chatFragment.sessionID;
    }

    public static Pair getGiftPair(P2PChatFragment fragment) {
        return fragment.giftPair;
    }

    public static String fetchSessionId(P2PChatFragment chatFragment) {
        return chatFragment.sessionID;
    }

    public static ChatMessage getChatConfig(P2PChatFragment fragment) {
        return fragment.chatConfig;
    }

    /** The argument under key when it is of that type (the arguments share keys), else null. */
    static <T> T typedArg(Bundle bundle, Class<T> type, String key) {
        // Also returns null when the key is missing, because isInstance(null) is false, so callers
        // need only one null check.
        Object value = bundle.getSerializable(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public static ChatBaseViewModel viewModelOf(P2PChatFragment fragment) {
        return fragment.viewModel;
    }

    /**
     * Compares the action's type with the enum constant's name, so a type with different letter
     * case does not match.
     */
    public static Boolean isVideoMessage(QuickAction checker) {
        return TextUtils.equals(checker.getType(), QuickAction.Type.video.name());
    }

    /**
     * Returns true only for a COMMUNICATION guide whose guide person equals the marker for the
     * given side. getReplyMsgBrief passes whether this user sent the message as isLeft, so each
     * side matches a different marker.
     */
    public static Boolean isCommunicationGuide(boolean isLeft, GuideInfoBean bean) {
        boolean result = false;
        if (bean.getGuideCode() == GuideType.COMMUNICATION.ordinal()) {
            if (isLeft && DecoderHolder.Messages.decode(new byte[] {-124}, new byte[] {}).equals(bean.getGuidePerson())) {
                result = true;
            }

            if (!isLeft && DecoderHolder.Messages.decode(new byte[] {83}, new byte[] {}).equals(bean.getGuidePerson())) {
                result = true;
            }
        }
        return result;
    }

    public static void setGiftInfo(P2PChatFragment fragment, GiftPopMessage info) {
        fragment.giftInfo = info;
    }

    public static String obtainSessionId(P2PChatFragment chatFragment) {
        return chatFragment.sessionID;
    }

    /**
     * Fetches a content list using the stored id and token, each added only when non-empty, and
     * opens PhotoChallengeActivity for this session with the results. A null response or null data
     * opens it with an empty list instead of failing.
     */
    private void openPhotoChallenge() {
        showLoading();

        HashMap<String, String> msgMap = new HashMap<>();
        String id = KeyValueStore.getDefaultInstance().getString(StringTable.STORE_ID);
        String token = KeyValueStore.getDefaultInstance().getString(StringTable.STORE_TOKEN);
        if (!TextUtils.isEmpty(id)) {
            msgMap.put(StringTable.PARAM_ID, id);
        }
        if (!TextUtils.isEmpty(token)) {
            msgMap.put(StringTable.PARAM_TOKEN, token);
        }
        msgMap.put(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}), DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}));
        RequestBody body = ApiClient.createFormBody(msgMap);
        // The request runs on the io scheduler, results come back on the main thread, and
        // AutoDispose drops the subscription at ON_DESTROY so no callback touches a destroyed
        // fragment.
        ApiClient.getDefaultInstance().queryContentList(body).subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<List<ParcelableContent>>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<List<ParcelableContent>> response) {
                        ArrayList<ParcelableContent> contents = new ArrayList<>();
                        if (response != null && response.getData() != null) {
                            contents.addAll(response.getData());
                        }
                        PhotoChallengeActivity.launch(P2PChatFragment.this.getContext(), contents, getSessionId(P2PChatFragment.this), null, "");
                    }
                });
    }

    public static void setPendingShowGuard(P2PChatFragment fragment, boolean value) {
        fragment.pendingShowGuard = value;
    }

    public static String currentSessionId(P2PChatFragment chatFragment) {
        return chatFragment.sessionID;
    }

    public static void setGiftGuideShown(P2PChatFragment fragment, boolean value) {
        fragment.giftGuideShown = value;
    }

    public static String peekSessionId(P2PChatFragment chatFragment) {
        return chatFragment.sessionID;
    }

    public static void setAttachedFragmentCount(P2PChatFragment fragment, int count) {
        fragment.attachedFragmentCount = count;
    }

    public static String accessSessionId(P2PChatFragment chatFragment) {
        return chatFragment.sessionID;
    }

    /**
     * Reads a media list and a type from a result bundle and forwards them to onMediaPicked. A
     * missing list is ignored.
     */
    public static void handleMediaResult(P2PChatFragment chatFragment, String str, Bundle bundle) {
        List result = (List) bundle.getSerializable(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}));
        int i = bundle.getInt(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}));
        if (result != null) {
            chatFragment.onMediaPicked(i, result);
        }
    }

    public static void setGuideDialog(P2PChatFragment fragment, app.chat2.QuestMessage dialog) {
        fragment.guideDialog = dialog;
    }

    public static String resolveSessionId(P2PChatFragment chatFragment) {
        return chatFragment.sessionID;
    }

    /**
     * Synchronous SDK lookup of one message by uuid. It returns null when the SDK gives back null
     * or an empty list, and the first match otherwise.
     */
    public static IMMessage findMessageByUuid(String str) {
        List<IMMessage> queryMessageListByUuidBlock = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(Collections.singletonList(str));
        if (queryMessageListByUuidBlock == null || queryMessageListByUuidBlock.isEmpty()) {
            return null;
        }
        return queryMessageListByUuidBlock.get(0);
    }

    public static void setGiftPair(P2PChatFragment fragment, Pair pair) {
        fragment.giftPair = pair;
    }

    public static ChatBaseViewModel readViewModel(P2PChatFragment fragment) {
        return fragment.viewModel;
    }

    /**
     * Same lookup as findMessageByUuid, using CollectionUtils2 for the empty check.
     */
    public static IMMessage queryMessageByUuid(String str) {
        List<IMMessage> queryMessageListByUuidBlock = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(Collections.singletonList(str));
        if (CollectionUtils2.isNotEmpty(queryMessageListByUuidBlock)) {
            return queryMessageListByUuidBlock.get(0);
        }
        return null;
    }

    public static void callResetLoading(P2PChatFragment fragment) {
        fragment.resetLoading();
    }

    public static ChatBaseViewModel fetchViewModel(P2PChatFragment fragment) {
        return fragment.viewModel;
    }

    public static Boolean isOneOfTypes(QuickAction checker) {
        return TextUtils.equals(checker.getType(), DecoderHolder.Messages.decode(new byte[] {}, new byte[] {})) || TextUtils.equals(checker.getType(), DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}));
    }

    public static void callShowGiftGuide(P2PChatFragment fragment, String str, String str2, String str3) {
        fragment.showGiftGuide(str, str2, str3);
    }

    public static ChatBaseViewModel obtainViewModel(P2PChatFragment fragment) {
        return fragment.viewModel;
    }

    public static void callShowGiftAttachment(P2PChatFragment fragment, GiftAttachment attachment, MsgDirectionEnum direction) {
        fragment.playGift(attachment, direction);
    }

    public static ChatBaseViewModel currentViewModel(P2PChatFragment fragment) {
        return fragment.viewModel;
    }

    public static Boolean isSpecificType(QuickAction checker) {
        return TextUtils.equals(checker.getType(), DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}));
    }

    public static void callLoadGiftGuide(P2PChatFragment fragment) {
        fragment.loadGiftGuide();
    }

    public static ChatBaseViewModel peekViewModel(P2PChatFragment fragment) {
        return fragment.viewModel;
    }

    public static void callRefreshGiftPopup(P2PChatFragment fragment) {
        fragment.refreshGiftPopup();
    }

    public static ChatBaseViewModel accessViewModel(P2PChatFragment fragment) {
        return fragment.viewModel;
    }

    public static Boolean isPictureMessage(QuickAction checker) {
        return TextUtils.equals(checker.getType(), QuickAction.Type.picture.name());
    }

    public static void callQueryBoxTaskMessage(P2PChatFragment fragment, String str) {
        fragment.queryBoxTaskMessage(str);
    }

    public static ChatBaseViewModel resolveViewModel(P2PChatFragment fragment) {
        return fragment.viewModel;
    }

    public static void noOp(P2PChatFragment fragment) {
        // Does nothing with the fragment.
    }

    public static ChatBaseViewModel viewModelFor(P2PChatFragment fragment) {
        return fragment.viewModel;
    }

    public static Boolean isVoiceMessage(QuickAction checker) {
        return TextUtils.equals(checker.getType(), QuickAction.Type.voice.name());
    }

    public static void callRequestQuickAction(P2PChatFragment fragment, String type) {
        fragment.requestQuickAction(type);
    }

    public static ChatBaseViewModel lookupViewModel(P2PChatFragment fragment) {
        return fragment.viewModel;
    }

    /**
     * True for a message this user sent that the peer has not read yet. A null bean or null
     * message data gives false.
     */
    public static Boolean isUnreadOutgoing(ChatMessageBean droidUMessage) {
        return droidUMessage != null && droidUMessage.getMessageData() != null && !droidUMessage.getMessageData().getMessage().isRemoteRead() && droidUMessage.getMessageData().getMessage().getDirect() == MsgDirectionEnum.Out;
    }

    public static GiftItem callBuildGiftBean(P2PChatFragment fragment, GiftAttachment attachment, MsgDirectionEnum direction, String filePath) {
        return fragment.buildGiftBean(attachment, direction, filePath);
    }

    public static ChatBaseViewModel chatViewModelOf(P2PChatFragment fragment) {
        return fragment.viewModel;
    }

    /**
     * True only for a received message. A null bean or null message data gives false.
     */
    public static Boolean isIncoming(ChatMessageBean droidUMessage) {
        return droidUMessage != null && droidUMessage.getMessageData() != null && droidUMessage.getMessageData().getMessage().getDirect() == MsgDirectionEnum.In;
    }

    /** The chat page was opened again: the chat's info is read again. */
    public void onNewIntent(Intent intent) {
        // loadGiftGuide2 uses the view model's info first, then the argument, and otherwise shows
        // loading and fetches the info again.
        loadGiftGuide2();
    }

    /**
     * Sends the burn-after-read image through the view model's sendCustomMessage, with null as the
     * second argument.
     */
    public static void sendSnapChat(P2PChatFragment fragment, SnapChatAttachment attachment) {
        fragment.viewModel.sendCustomMessage(attachment, null);
    }

    public static void callPlayVibrateAnimation(P2PChatFragment fragment) {
        fragment.playVibrateAnimation();
    }

    public static NormalChatFragmentBinding viewBindingOf(P2PChatFragment chatFragment) {
        return chatFragment.viewBinding;
    }

    public static void callShowSessionFragment(P2PChatFragment fragment) {
        fragment.showSessionFragment();
    }

    public static ChatBaseViewModel findViewModel(P2PChatFragment fragment) {
        return fragment.viewModel;
    }

    public static Boolean isVideoType(QuickAction checker) {
        return TextUtils.equals(checker.getType(), QuickAction.Type.video.name());
    }

    public static void callShowPagGift(P2PChatFragment fragment, GiftItem item, MsgDirectionEnum direction, GiftAttachment attachment) {
        fragment.showPagGift(item, direction, attachment);
    }

    public static String getSessionId(P2PChatFragment fragment) {
        return fragment.sessionID;
    }

    public static Boolean isEitherType(QuickAction checker) {
        return TextUtils.equals(checker.getType(), DecoderHolder.Messages.decode(new byte[] {}, new byte[] {})) || TextUtils.equals(checker.getType(), DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}));
    }

    // ---- from P2PChatFragment.2.java ----






    public ChatLoadingBinding errorView;
    public ViewChatBottomCardsBinding contactBinding;


    public MessagePresenter exchangePresenter;





    public VipMarketingBottomBinding giftBinding;


    public ImageView actionIcon;
    public SingleClickListener boxTaskListAdapter;
    public ChatBottomQuickMsgBinding binding;

    public ViewChatBottomHeartBinding giftBinding2;
    public final List<PhoneContactInfo> guideItems = new ArrayList<>();


    public final List<BoxTaskItem> boxList = new ArrayList<>();



    /**
     * Java runs field initializers in textual order, and quickCommentObserver is declared above,
     * so this alias holds the same observer object. Moving this line above that declaration would
     * leave it null.
     */
    public final Observer<HandleQuickCommentOption> removeQuickCommentObserver = quickCommentObserver;




    /**
     * Adds or removes both SDK quick comment observers with one flag. initView passes true and
     * onDestroyView passes false, so the two always change together.
     */
    private void registerQuickCommentObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeAddQuickComment(addQuickCommentObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeRemoveQuickComment(removeQuickCommentObserver, register);
    }

    /**
     * Hides the soft keyboard first, then opens GiftDialog2. The guard option comes from
     * chatConfig and is false while chatConfig is null.
     */
    private void openGuardPage() {
        // Hide the keyboard before the guard dialog opens.
        Activity activity = getActivity();
        if (activity != null && activity.getWindow() != null) {
            WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                    .hide(WindowInsetsCompat.Type.ime());
        }
        boolean guardEnable = chatConfig != null && chatConfig.isGuardEnable();
        GiftDialog2.showWithGuard(getChildFragmentManager(), sessionID, guardEnable);
    }

    /**
     * Creates the recorder only once, so repeated touches reuse it. The 60 is the maximum
     * recording length in seconds; reaching it triggers onRecordReachedMaxTime.
     */
    public final void initAudioRecorder() {
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder(getContext(), RecordType.AAC, 60, audioRecordCallback);
        }
    }

    /**
     * Applies fetched or cached chat info to every part of the screen. requestPageData calls it on
     * success, and loadGiftGuide2 calls it when info is already at hand.
     */
    public final void applyChatInfo(ChatMessage info) {
        // A reported chat closes the activity and, after 300 ms, posts OtherUserEvent with the
        // other user's avatar, or an empty string when that info is missing. The early return
        // leaves chatConfig unchanged.
        if (info.isCheckImpeach()) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            String icon = "";
            if (info.getOtherInfo() != null) {
                icon = info.getOtherInfo().getAvatarGif();
            }
            EventBus.xPr9oCv6mJz1(new OtherUserEvent(sessionID, icon), 300L);
            return;
        }
        // These two calls run before chatConfig is replaced. observeBoxTasks registers its
        // database observer only on the first call.
        checkPendingGift();
        observeBoxTasks();
        // Swaps the loading view for the chat view now that info is available.
        viewBinding.flLoading.setVisibility(View.GONE);
        viewBinding.chatView.setVisibility(View.VISIBLE);

        chatConfig = info;
        // The offset is server time minus local time; for example 1,000,500 minus 1,000,000 gives
        // 500. getReplyMsgBrief adds it to the local clock to estimate server time for messages
        // that have no time yet.
        chatConfig.setLocalTimeOffset(chatConfig.getTime() - System.currentTimeMillis());
        // The marketing view model keeps a copy, so userModel and later loadGiftGuide2 calls can
        // reuse this info without a new request.
        if (viewModel instanceof ChatP2PMarketingViewModel) {
            final ChatP2PMarketingViewModel chatP2PMarketingViewModel = (ChatP2PMarketingViewModel) viewModel;
            chatP2PMarketingViewModel.setUserInfo(chatConfig);
        }
        // The adapter gets the new info and redraws every item, because bubble rendering can
        // depend on it.
        messageAdapter.setUserExtData(chatConfig);
        messageAdapter.notifyDataSetChanged();
        // Both notification titles are formatted with the other user's nickname. getOtherInfo is
        // read here without a null check.
        headerBinding.tvActNimP2pNotificationTitle.setText(String.format(DecoderHolder.Messages.get(new byte[]{}, new byte[]{}),
                chatConfig.getOtherInfo().getNickName()));
        headerBinding.tvActNimP2pNotificationTitleBig.setText(String.format(DecoderHolder.Messages.get(new byte[]{}, new byte[]{}),
                chatConfig.getOtherInfo().getNickName()));

        if (getActivity() instanceof ChatActivity) {
            ((ChatActivity) getActivity()).bindUserTop(chatConfig);
            ((ChatActivity) getActivity()).setTipsVisible(false);
        }

        // The box task button is hidden first, and refreshActions shows it again only when an
        // enabled boxtask quick action exists, so these two steps must stay in this order.
        getMessageBottomLayout().getViewBinding().tvBoxTask.setVisibility(View.GONE);

        refreshActions(true, false);
        getMessageBottomLayout().yXq1nVt4dLs8(chatConfig.getGifNames());

        // Handles a session-open request that arrived before the info, then clears the flag so it
        // fires once.
        if (pendingShowGuard) {
            openGuardPage();
            pendingShowGuard = false;
        }

        // Guide detail is requested only when the info asks for it and carries no MaInfo, because
        // MaInfo already drives the bottom guide further down.
        if (chatConfig.isCheckGetGiftQuickInfo()
                && chatConfig.getMaInfo() == null) {
            loadGuideDetail();
        }

        // A pop url in the info is opened immediately, on every apply.
        if (!TextUtils.isEmpty(chatConfig.getPopGotoUrl())) {
            ChatNavigator.openUrl(getActivity(), chatConfig.getPopGotoUrl(), false);
        }

        showQuickMessages(chatConfig);

        // gift pop
        if (chatConfig != null
                && chatConfig.getPopGift() != null) {
            GiftPopupDialog.showGiftPopup(getChildFragmentManager(),
                    chatConfig.getPopGift(), sessionID);
        }

        // The box list is rebuilt from scratch and filled only when MaInfo is absent. The
        // comparator subtracts prices, so prices 30, 10 and 20 sort to 10, 20, 30.
        boxList.clear();
        if (chatConfig != null
                && chatConfig.getBoxTaskList() != null
                && chatConfig.getMaInfo() == null) {
            boxList.addAll(chatConfig.getBoxTaskList());
        }
        // ascending by price
        Collections.sort(boxList, (first, second) -> first.getPrice() - second.getPrice());
        boxTaskAdapter.notifyDataSetChanged();

        if (chatConfig != null
                && chatConfig.getBoxTaskGuidePop() != null) {
            BoxTaskGuideDialog.show(getChildFragmentManager(),
                    sessionID, chatConfig);
        }
        // Task tips are shown when present. An empty value leaves flTaskGuide as it was.
        if (chatConfig != null && !TextUtils.isEmpty(chatConfig.getBoxTaskTips())) {
            chatViewBinding.flTaskGuide.setVisibility(View.VISIBLE);
            chatViewBinding.tvTaskTips.setText(chatConfig.getBoxTaskTips());
        }
        // The current intimacy level is cached per session and passed to ChatActivity without
        // animation: false here, against true in onReceiveMessage.
        if (chatConfig != null && chatConfig.getIntimacy() != null) {
            AvatarBoardInfo intimacyInfo = chatConfig.getIntimacy();
            if (intimacyInfo.getCurrentLevel() != null) {
                PermissionHelper.cacheUserLevel(sessionID, intimacyInfo.getCurrentLevel());
                int level = intimacyInfo.getCurrentLevel().getLevel();
                if (getActivity() instanceof ChatActivity) {
                    ((ChatActivity) getActivity()).showIntimacyLevel(chatConfig, level, false);
                }
            }
        }

        if (getActivity() instanceof ChatActivity)
            ((ChatActivity) getActivity()).loadCachedIntimacy();

        // The gift guide is requested on every apply, and BoxTaskCallback handles its result.
        loadGiftGuide();

        // When MaInfo is present it fills the bottom gift guide, which also hides the box task
        // panel. Otherwise the gift guide panel is hidden.
        final PopupButtonBean btnInfo = info.getMaInfo();
        if (btnInfo != null) {
            showGiftGuide(btnInfo.getDescText(), btnInfo.getBtnText(), btnInfo.getFromGotoUrl());
        } else {
            giftBinding.rootView.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws one message item with a payload string, so the adapter can rebind only part of it.
     */
    public final void updateMessage(ChatMessageBean msg) {
        messageAdapter.updateMessage(msg, DecoderHolder.Messages.get(new byte[]{}, new byte[]{}));
    }

    /**
     * Merges pushed guide changes into chatConfig. Status 0 removes stored guides whose id appears
     * in the pushed list; any other status appends the pushed guides. With stored [a, b, c],
     * status 0 and [b] leaves [a, c], and status 1 with [d] gives [a, b, c, d].
     */
    public void updateGiftGuides(FansGuide guides) {
        DecoderHolder.Messages.get(new byte[]{}, new byte[]{});
        DecoderHolder.Messages.get(new byte[]{}, new byte[]{});
        Objects.toString(chatConfig != null ? chatConfig.getGiftGuideMsg() : null);
        if (chatConfig != null) {
            // Server time and local offset are refreshed from the push, so later offset math in
            // getReplyMsgBrief uses the new clock.
            chatConfig.setTime(guides.getTime());
            chatConfig.setLocalTimeOffset(guides.getTime() - System.currentTimeMillis());

            ArrayList<GuideInfoBean> guideInfos = new ArrayList<>();
            if (guides.getGuideStatus() == 0) {
                if (CollectionUtils2.isNotEmpty(chatConfig.getGiftGuideMsg())
                        && CollectionUtils2.isNotEmpty(guides.getGuides())) {
                    // The stored list is walked from the end, so removing index i does not skip
                    // the next element. The inner break stops after the first id match.
                    for (int i = chatConfig.getGiftGuideMsg().size() - 1; i >= 0; i--) {
                        GuideInfoBean guideInfoBean = chatConfig.getGiftGuideMsg().get(i);
                        for (GuideInfoBean guide : guides.getGuides()) {
                            if (TextUtils.equals(guide.getId(), guideInfoBean.getId())) {
                                chatConfig.getGiftGuideMsg().remove(i);
                                break;
                            }
                        }
                    }
                    guideInfos.addAll(chatConfig.getGiftGuideMsg());
                }
            } else {
                if (chatConfig.getGiftGuideMsg() != null)
                    guideInfos.addAll(chatConfig.getGiftGuideMsg());
                guideInfos.addAll(guides.getGuides());
            }
            DecoderHolder.Messages.get(new byte[]{}, new byte[]{});
            DecoderHolder.Messages.get(new byte[]{}, new byte[]{});
            guideInfos.toString();
            // The merged list replaces the stored one. Then all guide-dependent items are redrawn
            // and the view model gets the updated info.
            chatConfig.setGiftGuideMsg(guideInfos);
            if (messageAdapter != null) {
                messageAdapter.updateAllMsgGuideInfo();
            }
            if (viewModel instanceof ChatP2PMarketingViewModel) {
                final ChatP2PMarketingViewModel chatP2PMarketingViewModel = (ChatP2PMarketingViewModel) viewModel;
                chatP2PMarketingViewModel.setUserInfo(chatConfig);
            }
        }
    }

    // ---- from P2PChatFragment.3.java ----






  public boolean boxTaskShown;




  /**
   * Compares the touch's raw screen point with llAudioRecord's global visible rect; both are in
   * screen coordinates, and the view argument is not read. In VoiceRecordTouchListener, releasing
   * the finger inside this area cancels the recording.
   */
  public final boolean isInAudioRecordArea(View v, MotionEvent ev) {
    float x = ev.getRawX();
    float y = ev.getRawY();
    Rect bounds = new Rect();

    chatViewBinding.llAudioRecord.getGlobalVisibleRect(bounds);
    return bounds.contains((int) x, (int) y);
  }

  /**
   * When a received message arrives, marks this user's outgoing messages as read up to that
   * message's time. It finds the newest outgoing message the peer has not read, stores a receipt
   * through MsgDBHelper and posts an IMMessageReceiptInfo so the list redraws its read marks.
   */
  public final void sendReadReceipt(ChatMessageBean receiveBean) {
    if (receiveBean == null) return;

    ObveVel message = receiveBean.getMessageData().getMessage();
    // Outgoing beans carry no read receipt for the peer, so only received ones go on.
    if (message.getDirect() == MsgDirectionEnum.Out) return;
    if (chatView.getMessageListView() == null) return;
    if (chatView.getMessageListView().getMessageAdapter() == null) return;

    List<ChatMessageBean> messageList = chatView.getMessageListView().getMessageAdapter().getMessageList();

    // 查找最新一条对方未读的发出消息
    for (int i = messageList.size() - 1; i >= 0; i--) {
      // Walks from the newest end and acts only on the first outgoing message the peer has not
      // read, then breaks. If every outgoing message is already read, nothing is stored or posted.
      ObveVel tmp = messageList.get(i).getMessageData().getMessage();
      if (!tmp.isRemoteRead() && tmp.getDirect() == MsgDirectionEnum.Out) {
        // The receipt is built from sessionID and the received message's time, so the read mark
        // covers messages up to that time.
        MsgDBHelper.saveMessageReceipt(
          Collections.singletonList(
            new f_2(sessionID, message.getTime(), message.getTime())
          )
        );
        e_2.a_2.a.a();

        ChatBaseViewModel tmpViewModel = viewModel;
        if (tmpViewModel instanceof ChatP2PViewModel) {
          // Notify ui receipt updated
          ((ChatP2PViewModel)tmpViewModel).getMessageReceiptLiveData().postValue(
            new IMMessageReceiptInfo(new MessageReceipt(sessionID, message.getTime()))
          );
        }
        break;
      }
    }
  }

  /**
   * Opens a contact value by its type. PHONE offers two actions in a sheet, INSTAGRAM tries an
   * intent bound to one package with a fallback, and SNAPCHAT tries one intent. Any other type
   * does nothing, and so does a missing context.
   */
  public final void openContact(String type, String account) {
    if (getContext() == null) return;
    if (ContactType.PHONE.name().equals(type)) {
      String firstOption = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
      String secondOption = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
      ActionSheetDialog.show(
        getChildFragmentManager(),
        new String[]{firstOption, secondOption},
        new ActionSheetDialog.ActionListener() {
          @Override
          public void onActionSelected(int index) {
            // Index 0 and index 1 each build a uri from their own prefix plus the account. The
            // intent starts only when some activity resolves it; otherwise a short toast is shown.
            if (index == 0) {
              String uriPrefix = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
              String action = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
              Uri phoneUri = Uri.parse(uriPrefix + account);
              Intent intent = new Intent(action, phoneUri);

              if (getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
              } else {
                String errorText = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                ToastUtils.showToast(getContext(), errorText, Toast.LENGTH_SHORT);
              }
            } else if (index == 1) {
              String uriPrefix = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
              String action = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
              Uri txtUri = Uri.parse(uriPrefix + account);
              Intent intent = new Intent(action, txtUri);

              if (getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
              } else {
                String errorText = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                ToastUtils.showToast(getContext(), errorText, Toast.LENGTH_SHORT);
              }
            }
          }
        }
      );
    } else if (ContactType.INSTAGRAM.name().equals(type)) {
      Context context = getContext();
      if (context != null) {
        String uriPrefix = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        Uri instagramProfileUri = Uri.parse(uriPrefix + account);
        String value = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        // The intent is bound to one package first, so it opens only in that app.
        Intent intent = new Intent(value, instagramProfileUri);
        value = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        intent.setPackage(value);
        try {
          context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
          // fallback when the target app is missing
          value = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
          uriPrefix = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
          intent = new Intent(value, Uri.parse(uriPrefix + account));
          context.startActivity(intent);
        }
      }
    } else if (ContactType.SNAPCHAT.name().equals(type)) {
      Context context = getContext();
      if (context != null) {
        String action = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        String uriPrefix = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        Uri snapchatProfileUri = Uri.parse(uriPrefix + account);
        Intent intent = new Intent(action, snapchatProfileUri);
        try {
          // Any failure here is caught and only decodes strings, so the tap shows nothing.
          context.startActivity(intent);
        } catch (Exception e) {
          DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
          DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        }
      }
    }
  }

  /**
   * Opens a burn-after-read image. A received one already marked read is never reopened, an unread
   * received one opens BurnAfterReadActivity with the chat info, and an outgoing one opens the
   * normal image viewer with just this message.
   */
  public final void previewMessage(IMMessageInfo messageInfo) {
    if (messageInfo == null) return;
    IMMessage msg = messageInfo.getMessage();

    if (msg.getDirect() == MsgDirectionEnum.In && msg.getStatus() == MsgStatusEnum.read) {
      return;
    }

    if (msg.getDirect() == MsgDirectionEnum.In) {
      BurnAfterReadActivity.start(this, msg, chatConfig);
    } else {
      ArrayList<IMMessageInfo> imageDataList = new ArrayList<>();
      imageDataList.add(messageInfo);
      ChatUtils.watchImage(getContext(), messageInfo, imageDataList);
    }
  }

  /**
   * Plays a video message and returns true only when the attachment is transferred and has a local
   * path. A SnapChatVideoAttachment that is not transferring is downloaded when its file is
   * missing or its length differs from the recorded size, and played otherwise; both of those
   * cases return false.
   */
  public final boolean openVideoMessage(IMMessageInfo messageInfo) {
    if (messageInfo == null) return false;
    IMMessage msg = messageInfo.getMessage();

    // Received videos already marked read are not replayed.
    if (msg.getDirect() == MsgDirectionEnum.In && msg.getStatus() == MsgStatusEnum.read) {
      return false;
    }

    if (msg.getAttachStatus() == AttachStatusEnum.transferred &&
      !TextUtils.isEmpty(((VideoAttachment) msg.getAttachment()).getPath())) {
      if (msg.getDirect() == MsgDirectionEnum.In) {
        BurnVideoPlayer.play(getContext(), msg);
      } else {
        VideoPreview.show(getContext(), msg);
      }
      return true;
    } else if (msg.getAttachStatus() != AttachStatusEnum.transferring && msg.getAttachment() instanceof SnapChatVideoAttachment) {
      String path = ((SnapChatVideoAttachment) msg.getAttachment()).getPath();
      File file = null;
      if (!TextUtils.isEmpty(path)) {
        file = new File(path);
      }

      // For example, a 1,024 byte file against a recorded 2,048 bytes counts as partial and is
      // downloaded again rather than played.
      if (file == null || !file.exists() ||
        file.length() != ((SnapChatVideoAttachment) msg.getAttachment()).getSize()) {
        // 下载
        ChatRepo.downloadAttachment(msg, false, null);
      } else {
        BurnVideoPlayer.play(getContext(), msg);
      }
    }
    return false;
  }

  /**
   * Requests chat info for this session, adding the stored longitude, the stored latitude and an
   * optional tag, each only when non-empty. Success goes to applyChatInfo, and nothing is sent
   * when sessionID is empty.
   */
  public final void requestPageData(String tag) {
    if (TextUtils.isEmpty(sessionID)) return;

    HashMap<String, String> params = new HashMap<>();
    String sessionKey = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
    params.put(sessionKey, sessionID);

    String lng = KeyValueStore.getInstance().getString(StringTable.LNG_KEY);
    String lat = KeyValueStore.getInstance().getString(StringTable.LAT_KEY);

    if (!TextUtils.isEmpty(lng)) {
      params.put(StringTable.LNG_PARAM, lng);
    }
    if (!TextUtils.isEmpty(lat)) {
      params.put(StringTable.LAT_PARAM, lat);
    }
    if (!TextUtils.isEmpty(tag)) {
      params.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), tag);
    }

    RequestBody requestBody = ApiClient.createBody(params);

    // The request runs on io, delivers on the main thread and is disposed at ON_DESTROY.
    ApiClient.getService()
      .fetchChatInfo(requestBody)
      .subscribeOn(Schedulers.io())
      .observeOn(SchedulerProvider.mainThread())
      .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
      .subscribe(new ApiObserver<ChatMessage>(this, true) {
        @Override
        public void onSuccess(ApiResponse<ChatMessage> response) {
          applyChatInfo(response.getData());
        }

        @Override
        public void notifyError(String errorMsg) {
          // For one particular tag, errors use ApiObserver's default handling. For every other tag
          // the loading view shows the error text, or a fallback text when the error is empty, and
          // reveals the retry button wired up in initViewModel.
          if (!TextUtils.equals(tag, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
            if (TextUtils.isEmpty(errorMsg)) {
              errorView.tvLoading.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            } else {
              errorView.tvLoading.setText(errorMsg);
            }
            errorView.tvErrorBtn.setVisibility(View.VISIBLE);
          } else {
            super.notifyError(errorMsg);
          }
        }
      });
  }

  /**
   * Hides the chat, shows the loading frame and hides the retry button before requesting, so a
   * failure can show the button again.
   */
  public final void showLoadingAndRequest(String tag) {
    viewBinding.chatView.setVisibility(View.INVISIBLE);
    viewBinding.flLoading.setVisibility(View.VISIBLE);
    errorView.tvErrorBtn.setVisibility(View.GONE);
    requestPageData(tag);
  }

  /**
   * Sizes the input container to the keyboard and pads the bottom layout for the navigation bar.
   * With an 840 px keyboard the container becomes 840 px high and the padding is 0. With the
   * keyboard hidden and a 48 px navigation bar, the container wraps its content and the padding is
   * 48.
   */
  public void onInsetsChanged(@NonNull WindowInsetsCompat insetsCompat) {
    Insets imeInsets = insetsCompat.getInsets(WindowInsetsCompat.Type.ime());
    boolean imeVisible = insetsCompat.isVisible(WindowInsetsCompat.Type.ime());
    // This flag records whether the keyboard is visible. refreshGiftPopup reads it to keep the
    // heart row hidden while the keyboard is open.
    boxTaskShown = imeVisible;

    DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
    DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});

    if (imeVisible) {
      // A visible keyboard that reports no bottom inset falls back to wrap content rather than a
      // zero height.
      if (imeInsets.bottom > 0) {
        getMessageBottomLayout().getViewBinding().chatMessageInputContainer
          .getLayoutParams().height = imeInsets.bottom;
      } else {
        getMessageBottomLayout().getViewBinding().chatMessageInputContainer
          .getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
      }
    } else {
      getMessageBottomLayout().getViewBinding().chatMessageInputContainer
        .getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    // A height changed only on the layout params is not applied until a layout pass is requested.
    getMessageBottomLayout().getViewBinding().chatMessageInputContainer.requestLayout();

    // When the keyboard closes and the emoji panel is not open, mNb0dXq4yPr9 is called on the
    // bottom layout.
    if (!imeVisible && !emojiButton.isSelected()) {
      getMessageBottomLayout().mNb0dXq4yPr9();
    }

    // 键盘弹出时底部不留导航栏间距
    Insets navInsets = insetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars());
    int paddingBottom = imeVisible ? 0 : navInsets.bottom;

    View bottomLayoutView = getMessageBottomLayout().getViewBinding().getRoot();
    bottomLayoutView.setPadding(
      bottomLayoutView.getPaddingStart(),
      bottomLayoutView.getPaddingTop(),
      bottomLayoutView.getPaddingEnd(),
      paddingBottom
    );

    // Keyboard changes affect whether the heart row may show, so it is checked again each time.
    refreshGiftPopup();
  }

    // ---- from P2PChatFragment.4.java ----

    public CoinTransferPresenter taskPresenter;



    /**
     * For received messages, a configured box photo url wins while box photos are not shown. Every
     * other case opens the message as a questionnaire.
     */
    public final void onDefaultMessageClick(IMMessageInfo messageInfo, View view) {
        if (messageInfo == null) {
            return;
        }
        IMMessage message = messageInfo.getMessage();
        if (message.getDirect() == MsgDirectionEnum.In) {
            if (chatConfig != null && chatConfig.getShowBoxPhoto() != null && !chatConfig.getShowBoxPhoto().isShow() && !TextUtils.isEmpty(chatConfig.getShowBoxPhoto().getGotoUrl())) {
                ChatNavigator.openUrl(getContext(), chatConfig.getShowBoxPhoto().getGotoUrl(), false);
                return;
            }
        }
        openQuestionnaire(message);
    }

    /**
     * Handles a contact card tap in three steps. A SNAPCHAT card that matches a CONTACT_INFO guide
     * opens the guide's short url. A card not yet shown, while contact messages are not open, is
     * asked to be revealed. Otherwise the contact itself is opened.
     */
    public final void onContactClick(IMMessageInfo messageInfo, ContactAttachment attachment) {
        if (chatConfig != null && CollectionUtils2.isNotEmpty(chatConfig.getGiftGuideMsg())
                && ContactType.SNAPCHAT.name().equals(attachment.getContactType())) {
            GuideInfoBean typedMessageGuide = GuideMsgUtil.getTypedMessageGuide(messageInfo.getMessage(),
                    chatConfig.getGiftGuideMsg(), GuideType.CONTACT_INFO);
            if (typedMessageGuide != null) {
                ChatNavigator.openUrl(getContext(), typedMessageGuide.getShortUrl(), false);
                return;
            }
        }
        // 联系方式尚未展示时先请求展示
        if (attachment.getShowStates() == 0 && chatConfig != null && chatConfig.getContactMsgStatus() != 1) {
            // The list is told about the message through gWq9mPj4dNr6 before the presenter request
            // is sent.
            chatView.getMessageListView().gWq9mPj4dNr6(messageInfo.getMessage().getUuid());
            contactPresenter.sendMessageToContact(messageInfo, attachment.getFromAccountId(), attachment.getContactType());
            return;
        }
        openContact(attachment.getContactType(), attachment.getNumber());
    }

    /**
     * The unlock button pays coins for the photo through taskPresenter, passing the attachment's
     * id, amount and send number and the message uuid. Any other tap previews the message's gift
     * photo.
     */
    public final void onGiftUnlockPhotoClick(IMMessageInfo messageInfo, View view) {
        if (view.getId() == R.id.tv_unlock_btn) {
            GiftUnlockPhotoAttachment attachment = (GiftUnlockPhotoAttachment) messageInfo.getMessage().getAttachment();
            String id = attachment.getId();
            int coinAmount = attachment.getCoinAmount();
            int sendNumber = attachment.getSendNumber();
            String msgId = messageInfo.getMessage().getUuid();
            showLoading();
            taskPresenter.sendCoins(sessionID, id, coinAmount, sendNumber, msgId);
        } else {
            ArrayList<IMMessage> mPreviewMessageList = new ArrayList<>();
            mPreviewMessageList.add(messageInfo.getMessage());
            GiftPreviewActivity.startPreview(getActivity(), mPreviewMessageList, 0);
        }
    }

    /**
     * Shows a popup with the gift image and an intimacy line. Its only button opens GiftDialog2
     * for the message's session.
     */
    public final void onGiftClick(IMMessageInfo messageInfo) {
        GiftAttachment attachment = (GiftAttachment) messageInfo.getMessage().getAttachment();
        if (getContext() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) getContext();
            // 调整 Drawable 大小
            Drawable iconDrawable = ContextCompat.getDrawable(activity, R.mipmap.icon_gift_intimacy);
            // The icon is scaled to 20 dp square so it sits in line with the text span.
            int iconSize = DisplayUtils.dpToPx(activity, 20.0F); // dp 转 px
            if (iconDrawable != null) {
                iconDrawable.setBounds(0, 0, iconSize, iconSize);
            }
            int intimacyAmount = attachment.getFromAmount();
            int showIntimacyAmount = intimacyAmount;
            // Outgoing gifts show the sender's amount and received ones show the receiver's
            // amount.
            if (messageInfo.getMessage().getDirect() == MsgDirectionEnum.In) {
                showIntimacyAmount = attachment.getToAmount();// 对方需要展示接收者的亲密度
            }
            StringDecoder decoder = DecoderHolder.DECODER;
            SpanTextBuilder spanText = new SpanTextBuilder();
            spanText.append(decoder.decode(new byte[]{}, new byte[]{}));
            spanText.appendDrawable(iconDrawable, 1);
            spanText.append(decoder.decode(new byte[]{}, new byte[]{}) + showIntimacyAmount);
            BottomPopupDialog.show(activity.getSupportFragmentManager(), new PopupDialogInfo.Builder()
                    .setImageUrl(attachment.getGiftImgUrl())
                    .setHasCloseButton(false)
                    .setCanClose(true)
                    .setSpanTitle(spanText.builder)
                    .addButton(decoder.decode(new byte[]{}, new byte[]{}), "")
                    .build(), (index, tag) -> {
                        // Index 0 is the popup's single button.
                        if (index == 0) {
                            final boolean isGuardEnable = chatConfig != null && chatConfig.isGuardEnable();
                            GiftDialog2.showWithGuard(activity.getSupportFragmentManager(), messageInfo.getMessage().getSessionId(), isGuardEnable);
                        }
                    });
        }
    }

    /**
     * Opens a photo challenge message. When the local extension holds the reply photo, the tapped
     * side picks which photo is shown. Otherwise a received challenge opens
     * PhotoChallengeActivity, and an outgoing one shows its photo only when the self image is
     * tapped.
     */
    public final void onPhotoChallengeClick(IMMessageInfo messageInfo, View view) {
        if (messageInfo == null) {
            return;
        }
        IMMessage message = messageInfo.getMessage();
        message.getUuid();
        PhotoChallengeAttachment attachment = (PhotoChallengeAttachment) message.getAttachment();
        Map<String, Object> map = message.getLocalExtension();
        String photo;
        StringDecoder decoder = DecoderHolder.DECODER;
        if (map != null && map.containsKey(decoder.decode(new byte[]{}, new byte[]{}))) {
            photo = String.valueOf(map.get(decoder.decode(new byte[]{}, new byte[]{})));
            PelnoVelPushMessage push = new PelnoVelPushMessage();
            // Tapping the self image shows the attachment photo on an outgoing message and the
            // stored reply photo on a received one. Tapping the other image does the reverse: the
            // attachment photo for a received message and the reply photo for an outgoing one.
            if (view.getId() == R.id.iv_self_image) {
                if (message.getDirect() == MsgDirectionEnum.Out) {
                    push.setPhotoUrl(attachment.getPhotoUrl());
                } else {
                    push.setPhotoUrl(photo);
                }
            } else {
                if (message.getDirect() == MsgDirectionEnum.In) {
                    push.setPhotoUrl(attachment.getPhotoUrl());
                } else {
                    push.setPhotoUrl(photo);
                }
            }
            PagAnimActivity.launchFromFragment(this, push, false);
        } else {
            if (message.getDirect() == MsgDirectionEnum.In) {
                PhotoChallengeActivity.launch(this.getContext(), null, sessionID, message, attachment.getMsg());
            } else {
                if (view.getId() == R.id.iv_self_image) {
                    PelnoVelPushMessage push = new PelnoVelPushMessage();
                    push.setPhotoUrl(attachment.getPhotoUrl());
                    PagAnimActivity.launchFromFragment(this, push, false);
                }
            }
        }
    }

    //查看拍摄
    public final void onAlbumRandomClick(IMMessageInfo messageInfo, View view) {
        // Same flow as onPhotoChallengeClick, for album random messages. Here the reveal opens
        // ReplyAnimActivity, and an unanswered received message opens PelnoVelAlbumActivity.
        if (messageInfo == null) {
            return;
        }
        IMMessage message = messageInfo.getMessage();
        message.getUuid();
        AlbumRandomAttachment attachment = (AlbumRandomAttachment) message.getAttachment();
        Map<String, Object> map = message.getLocalExtension();
        String photo;
        StringDecoder decoder = DecoderHolder.DECODER;
        if (map != null && map.containsKey(decoder.decode(new byte[]{}, new byte[]{}))) {
            photo = String.valueOf(map.get(decoder.decode(new byte[]{}, new byte[]{})));
            PelnoVelPushMessage push = new PelnoVelPushMessage();
            if (view.getId() == R.id.iv_self_image) {
                if (message.getDirect() == MsgDirectionEnum.Out) {
                    push.setPhotoUrl(attachment.getPhotoUrl());
                } else {
                    push.setPhotoUrl(photo);
                }
            } else {
                if (message.getDirect() == MsgDirectionEnum.In) {
                    push.setPhotoUrl(attachment.getPhotoUrl());
                } else {
                    push.setPhotoUrl(photo);
                }
            }
            ReplyAnimActivity.start(this, push, false);
        } else {
            if (message.getDirect() == MsgDirectionEnum.In) {
                PelnoVelAlbumActivity.start(getContext(), sessionID, message);
            } else {
                if (view.getId() == R.id.iv_self_image) {
                    PelnoVelPushMessage push = new PelnoVelPushMessage();
                    push.setPhotoUrl(attachment.getPhotoUrl());
                    ReplyAnimActivity.start(this, push, false);
                }
            }
        }
    }

    /**
     * Previews one media url from the exchange. getMediaUrl returns the user url when the message
     * direction matches the direction passed in, so the self image asks with In and the other
     * image asks with Out.
     */
    public final void onBoxExchangeClick(IMMessageInfo messageInfo, View view) {
        if (messageInfo == null) {
            return;
        }
        IMMessage message = messageInfo.getMessage();
        BoxExchangeAttachment attachment = (BoxExchangeAttachment) message.getAttachment();
        // 获取媒体地址
        String url;
        if (view.getId() == R.id.iv_self_image) {
            // 对方展示自己，取对方发给我的
            url = getMediaUrl(message, attachment, MsgDirectionEnum.In);
        } else {
            // 自己展示对方，取自己发给对方的
            url = getMediaUrl(message, attachment, MsgDirectionEnum.Out);
        }
        PreviewDialog.openFromUrls(getContext(), Collections.singletonList(url), 0);
    }

    /**
     * Opens a box task message. With a stored reply in the local extension it previews the reply
     * media; for a received message without a reply it opens the quest picker. An outgoing message
     * without a reply does nothing.
     */
    public final void onBoxTaskClick(IMMessageInfo messageInfo, View view) {
        if (messageInfo == null) {
            return;
        }
        IMMessage message = messageInfo.getMessage();
        boolean isIn = message.getDirect() == MsgDirectionEnum.In;
        BoxTaskAttachment attachment = (BoxTaskAttachment) message.getAttachment();
        // 获取媒体地址
        String photo;
        Map<String, Object> map = message.getLocalExtension();
        StringDecoder decoder = DecoderHolder.DECODER;
        if (map != null && map.containsKey(decoder.decode(new byte[]{}, new byte[]{}))) {
            // For outgoing tasks with a reply, a configured box photo url replaces the preview
            // while box photos are not shown.
            if (!isIn && chatConfig != null && chatConfig.getShowBoxPhoto() != null && !chatConfig.getShowBoxPhoto().isShow() && !TextUtils.isEmpty(chatConfig.getShowBoxPhoto().getGotoUrl())) {
                ChatNavigator.openUrl(getContext(), chatConfig.getShowBoxPhoto().getGotoUrl(), false);
                return;
            }
            photo = (String) map.get(decoder.decode(new byte[]{}, new byte[]{}));
            if (map.containsKey(decoder.decode(new byte[]{}, new byte[]{}))
                    && TextUtils.equals(decoder.decode(new byte[]{}, new byte[]{}),
                    (String) map.get(decoder.decode(new byte[]{}, new byte[]{})))) {
                StringBuilder buffer = new StringBuilder(String.valueOf(photo));
                photo = MessageTextFormatter.formatMessage(decoder, new byte[]{}, new byte[]{}, buffer, photo);
            }
            // The preview carries the message id, an optional media type, the description and url,
            // and the other user's avatar and nickname when known.
            MediaMessage2 mediaMessage = new MediaMessage2();
            mediaMessage.setMsgId(message.getUuid());
            if (map.containsKey(decoder.decode(new byte[]{}, new byte[]{}))) {
                String mediaType = String.valueOf(map.get(decoder.decode(new byte[]{}, new byte[]{})));
                mediaMessage.setMediaType(mediaType);
            }
            mediaMessage.setDesc(attachment.getDesc());
            mediaMessage.setUrl(photo);
            if (chatConfig != null && chatConfig.getOtherInfo() != null) {
                mediaMessage.setOtherAvatar(chatConfig.getOtherInfo().getAvatarGif());
                mediaMessage.setOtherNick(chatConfig.getOtherInfo().getNickName());
            }
            mediaMessage.setToAccount(messageInfo.getMessage().getSessionId());
            BoxTaskPreviewActivity.startFromFragment(this, mediaMessage);
        } else if (isIn) {
            // 先判断是否限制回复
            if (chatConfig != null && chatConfig.getShowBoxPhoto() != null && !chatConfig.getShowBoxPhoto().isShow() && !TextUtils.isEmpty(chatConfig.getShowBoxPhoto().getGotoUrl())) {
                ChatNavigator.openUrl(getContext(), chatConfig.getShowBoxPhoto().getGotoUrl(), false);
                return;
            }
            showQuestDialog(String.valueOf(attachment.getLogId()), attachment.getId(), message);
        }
    }

    /**
     * Only taps on ll_content act. When the local extension flag has the matching value, the
     * preview url opens in PreviewDialog; otherwise the goto url opens with the message uuid as a
     * parameter. An empty goto url does nothing.
     */
    public final void onPremiumContentClick(IMMessageInfo messageInfo, View view) {
        if (messageInfo == null || view == null) {
            return;
        }
        IMMessage message = messageInfo.getMessage();
        Map<String, Object> localExtension = message.getLocalExtension();
        PremiumContentAttachment attachment = (PremiumContentAttachment) message.getAttachment();
        if (view.getId() == R.id.ll_content) {
            StringDecoder decoder = DecoderHolder.DECODER;
            if (localExtension != null && localExtension.containsKey(decoder.decode(new byte[]{}, new byte[]{}))
                    && TextUtils.equals(decoder.decode(new byte[]{}, new byte[]{}),
                    String.valueOf(localExtension.get(decoder.decode(new byte[]{}, new byte[]{}))))) {
                String url = attachment.getPreviewUrl();
                PreviewDialog.openFromUrls(getContext(), Collections.singletonList(url), 0);
            } else {
                if (!TextUtils.isEmpty(attachment.getGotoUrl())) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), message.getUuid());
                    ChatNavigator.openUrlWithParams(getContext(), attachment.getGotoUrl(), map, false);
                }
            }
        }
    }

    /**
     * Opens PaidPicActivity with the chat info and the message, but only when the attachment is a
     * PaidPicAttachment and a context exists.
     */
    public final void onPaidPicClick(IMMessageInfo messageInfo, View view) {
        if (messageInfo == null || view == null) {
            return;
        }
        ObveVel message = messageInfo.getMessage();
        MsgAttachment attachment = message.getAttachment();
        Context context = getContext();
        if (attachment instanceof PaidPicAttachment && context != null) {
            Intent intent = new Intent();
            intent.setClass(context, PaidPicActivity.class);
            StringDecoder decoder = DecoderHolder.DECODER;
            intent.putExtra(decoder.decode(new byte[]{}, new byte[]{}), chatConfig);
            intent.putExtra(decoder.decode(new byte[]{}, new byte[]{}), message);
            context.startActivity(intent);
        }
    }

    // ---- from P2PChatFragment.5.java ----

















    public final void onCallActionClick(IMMessageInfo messageInfo, View view) {
        // Only the call button on a received call message acts. It reports an event and requests
        // two permissions. When they are granted it opens the call's goto url; otherwise it offers
        // a popup whose first button requests the overlay permission with request code 99.
        if (messageInfo == null) {
            return;
        }
        ObveVel message = messageInfo.getMessage();
        boolean left = message.getDirect() == MsgDirectionEnum.In;
        VideoCallAttachment videoAttachment = (VideoCallAttachment) message.getAttachment();
        if (left && view.getId() == R.id.tv_call_action) {

            ActionHelper.reportEvent(Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}), null, null, null);

            RxPermissions rxPermissions = new RxPermissions(this);

            // The permission stream is disposed at ON_DESTROY, and its errors and completion are
            // ignored.
            rxPermissions
                    .request(Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}),
                            Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}))
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(),
                            Lifecycle.Event.ON_DESTROY))).subscribe(
                    new io.reactivex.rxjava3.observers.DisposableObserver<Boolean>() {
                        @Override
                        public void onNext(@androidx.annotation.Nullable Boolean granted) {
                            if (granted) {
                                if (videoAttachment != null && !TextUtils.isEmpty(videoAttachment.getGotoUrl())) {
                                    ChatNavigator.openUrl(getContext(), videoAttachment.getGotoUrl(), false);
                                }
                            } else {
                                PopupDialog.showPopupWithListener(getChildFragmentManager(),
                                        new PopupDialogInfo.Builder()
                                                .setContent(Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}))
                                                .addButton(getString(R.string.go_on), "")
                                                .addButton(getString(R.string.cancel), "").build()
                                        ,
                                        new PopupDialog.Listener() {
                                            @Override
                                            public void onButtonClick(int position, String btn) {
                                                if (position == 0) {
                                                    AppUtils2.requestOverlayPermission(P2PChatFragment.this, 99);
                                                }
                                            }
                                        });
                            }
                        }


                        @Override
                        public void onError(@androidx.annotation.Nullable Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });


        }
    }


    /**
     * Decides whether a gift that could not be shown should wait in giftPair. Only outgoing gifts
     * qualify, and only in two cases: GuardDetailActivity for the same product is on top, or a
     * ProxyBillingActivity is on top with that product's GuardDetailActivity still alive behind
     * it. In every other case the gift is dropped.
     */
    public final void cachePendingGift(GiftAttachment attachment, MsgDirectionEnum msgDirect) {

        Activity currentActivity = ActivityStack.Holder.INSTANCE.getTopActivity();
        Activity guardDetailActivity = ActivityStack.Holder.INSTANCE
                .findActivityByClass(GuardDetailActivity.class);


        // Debug builds print the top activity, the GuardDetailActivity found and the gift id to
        // stderr.
        if (AppUtils2.isDebuggable()) {
            System.err.println(Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}) + currentActivity
                    + Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}) + guardDetailActivity);
            System.err.println(Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}) + attachment.getGiftId()
                    + Decoders.DEFAULT.decode(new byte[]{}, new byte[]{})
                    + (guardDetailActivity != null && !guardDetailActivity.isDestroyed()));
        }

        boolean isGuardTop = currentActivity instanceof GuardDetailActivity &&
                ((GuardDetailActivity) currentActivity).isCurrentProduct(attachment.getGiftId());

        boolean isGuardActivity = currentActivity instanceof ProxyBillingActivity &&
                guardDetailActivity != null && !guardDetailActivity.isDestroyed() &&
                guardDetailActivity instanceof GuardDetailActivity &&
                ((GuardDetailActivity) guardDetailActivity).isCurrentProduct(attachment.getGiftId());


        if (AppUtils2.isDebuggable()) {
            System.err.println(Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}) + currentActivity
                    + Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}) + isGuardTop
                    + Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}) + isGuardActivity);
        }


        if (isGuardTop || isGuardActivity) {
            if (msgDirect == MsgDirectionEnum.Out) {
                giftPair = new Pair<>(attachment, msgDirect);
            }
        }
    }


    /**
     * Sends each picked image as its own burn-after-read message carrying its path and size. Every
     * send is posted 100 ms from now, so all of them run back to back after that single delay.
     */
    public final void sendBurnImages(List<MediaItem> list) {
        if (list == null || list.isEmpty()) return;

        for (MediaItem image : list) {

            File file = new File(image.getPath());

            SnapChatAttachment snapChatAttachment = new SnapChatAttachment();
            snapChatAttachment.setPath(file.getPath());
            snapChatAttachment.setSize(file.length());
            CustomMessageConfig config = new CustomMessageConfig();
            config.enableHistory = true;
            config.enableRoaming = false;
            config.enableSelfSync = false;
            mHandler.postDelayed(() -> sendSnapChat(this, snapChatAttachment), 100);


        }


    }

    /**
     * Sends only the first item, as a burn-after-read video with its size and hash and with the
     * duration, width and height read through a MediaPlayer. When the player cannot be created
     * those three values are 0. The player is released after the send.
     */
    public final void sendBurnVideo(List<MediaItem> list) {
        if (list == null || list.isEmpty()) return;
        MediaItem image = list.get(0);
        File file = new File(image.getPath());

        String md5 = DigestUtils.hash(file.getAbsolutePath());
        MediaPlayer mediaPlayer = createMediaPlayer(file);

        long durationMillis = mediaPlayer == null ? 0 : mediaPlayer.getDuration();
        int height = mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();//获取视频高
        int width = mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();//获取视频的宽

        SnapChatVideoAttachment snapChatAttachment = new SnapChatVideoAttachment();
        snapChatAttachment.setPath(file.getPath());
        snapChatAttachment.setSize(file.length());
        snapChatAttachment.setMd5(md5);
        snapChatAttachment.setWidth(width);
        snapChatAttachment.setHeight(height);
        snapChatAttachment.setDuration(durationMillis);

        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = true;
        config.enableRoaming = false;
        config.enableSelfSync = false;

        viewModel.sendCustomMessage(snapChatAttachment, Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}));
        if (mediaPlayer != null) mediaPlayer.release();
    }


    /**
     * Looks up the replied message on io. Back on the main thread it opens the message as a
     * questionnaire when found, or previews the given url otherwise. Loading is hidden on both a
     * result and an error.
     */
    public final void openRepliedMessage(String repMsgId, String url) {
        showLoading();
        GeocodeSource source = GeocodeSource.just(repMsgId)
                .subscribeOn(Schedulers.io())
                .map(new MessageQueryFunction(0))
                .observeOn(SchedulerProvider.mainThread());
        autodispose2.AutoDisposeConverter<IMMessage> converter = AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY));
        converter.apply(io.reactivex.rxjava3.core.Flowable.fromPublisher(source))
                .subscribe(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<IMMessage>() {
                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(IMMessage imMessage) {
                        hideLoading();
                        if (imMessage != null) {
                            openQuestionnaire(imMessage);
                        } else {
                            PreviewActivity2.startWithUrls(getContext(), Collections.singletonList(url), 0);
                        }

                    }
                });
    }

    // 查询快捷评论
    public final void queryQuickComments(List<IMMessage> list) {
        // Queries comments for a batch of messages in one SDK call, and QuickCommentUpdateCallback
        // handles the result.
        NIMClient.getService(MsgService.class).queryQuickComment(list).setCallback(
                new QuickCommentUpdateCallback(this));
    }


    /**
     * Revoked messages and messages with server id 0 are skipped. QuickCommentCallback groups the
     * result and applies it.
     */
    public final void fetchQuickCommentsForBean(ChatMessageBean item) {
        if (!item.isRevoked() && item.getMessageData().getMessage().getServerId() != 0) {
            NIMClient.getService(MsgService.class).queryQuickComment(
                    Collections.singletonList(item.getMessageData().getMessage())
            ).setCallback(
                    new QuickCommentCallback(this, item));
        }
    }

    /**
     * Same guard as fetchQuickCommentsForBean, with QuickCommentLoadCallback handling the result.
     */
    public final void refreshQuickCommentsForBean(ChatMessageBean item) {
        if (!item.isRevoked() && item.getMessageData().getMessage().getServerId() != 0) {
            NIMClient.getService(MsgService.class).queryQuickComment(
                    Collections.singletonList(item.getMessageData().getMessage())
            ).setCallback(
                    new QuickCommentLoadCallback(this, item)
            );
        }
    }


    /**
     * Observes the earliest stored box task row for this user and session while the view exists.
     * Each new row opens BoxTaskActivity at once, or is queued as TASK_REPLY when an animation is
     * playing or GiftComboDialog is shown.
     */
    public final void observeBoxTasks() {
        if (isSending.get()) return;
        isSending.set(true);
        String userId = KeyValueStore.getInstance().getString(StringTable.USER_ID_KEY);
        // getViewLifecycleOwner ties the observer to the view, so it is removed when the view is
        // destroyed.
        AppDb.getInstance(getContext()).boxTaskMsgDao()
                .getEarliestMessage(userId, sessionID)
                .observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<BoxTaskMessage>() {

                    @Override
                    public void onChanged(BoxTaskMessage boxTaskMsgBean) {
                        if (boxTaskMsgBean != null && boxTaskMsgBean.get_id() != lastActionTime.get()) {
                            lastActionTime.set(boxTaskMsgBean.get_id());


                            if (!DialogQueue.SingletonHolder.getInstance().isAnyAnimPlaying() && !GiftComboDialog.shown.get()) {
                                showBoxTaskDialog(boxTaskMsgBean);
                            } else {

                                DialogQueue.SingletonHolder.getInstance().enqueue(new DialogItem(DialogItem.DialogType.TASK_REPLY, boxTaskMsgBean));
                            }

                        }
                    }
                });
    }

    /**
     * Action 100 records the message id as unlocked in NayoApplication when the id is non-empty.
     * Action 112 opens the recharge dialog without a task id. Other codes are ignored.
     */
    @Override
    public void onMessageAction(int actionType, String msgId) {
        if (actionType == 100) {
            if (!TextUtils.isEmpty(msgId) && getActivity() != null && getActivity().getApplication() instanceof NayoApplication) {
                NayoApplication.markUnlockedMessage(msgId);
            }

        }else if(actionType == 112){
            CoinRechargeDialog.showWithTaskId(getParentFragmentManager(), null);
        }
    }

    /**
     * Routes picked media. If any item is burn-after-read, the whole result list is sent as burn
     * images, or as one burn video when mediaType is 1. Otherwise each file becomes a content uri
     * for onPickMedia. A null list, a missing context or a fragment that is not added ends it
     * early.
     */
    public final void onMediaPicked(int mediaType, List<MediaItem> resultList) {
        if (resultList == null || getContext() == null || !isAdded()) {
            return;
        }
        ArrayList<Uri> items = new ArrayList<>();
        boolean isBurn = false;
        boolean isVideo = false;
        for (MediaItem item : resultList) {
            if (item.isBurn()) {
                isBurn = true;
            } else {
                File file = new File(item.getPath());
                Uri uri = CommonFileProvider.Companion.getUriForFile(getContext(), file);
                items.add(uri);
            }
            if (mediaType == 1) {
                isVideo = true;
            }
        }

        if (isBurn) {
            if (isVideo) {
                sendBurnVideo(resultList);
            } else {
                sendBurnImages(resultList);
            }
            return;
        }
        onPickMedia(items);

    }

    /**
     * Removes this user's comment from the message through the SDK. Code 200 redraws the item; any
     * other code shows the exception's message or a fallback toast.
     */
    public final void removeQuickComment(ChatPopMenuAction action, ChatMessageBean item, int quickCommentIndex) {
        NIMClient.getService(MsgService.class).removeQuickComment(item.getMessageData().getMessage(),
                quickCommentIndex,
                action.getTitle(),
                false,
                false,
                "",
                "",
                Collections.emptyMap()).setCallback(
                new RequestCallbackWrapper<Long>() {
                    @Override
                    public void onResult(int code, Long replyId, Throwable e) {
                        if (code != 200) {
                            if (e != null && e.getMessage() != null) {
                                ToastUtils.showToast(getContext(), e.getMessage(), 0);
                            } else {
                                Context context = getContext();
                                ToastUtils.showToast(context, Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}), 0);
                            }
                            return;
                        }
                        updateMessage(item);
                    }
                });
    }

    // ---- from P2PChatFragment.6.java ----

    public final AtomicInteger comboCount = new AtomicInteger();

    /**
     * Chat info read by clickMessage and queryBoxTaskMessage. Only loadGiftGuide2 sets it, from
     * the view model or the arguments, so it can differ from chatConfig, which applyChatInfo sets.
     */
    public ChatMessage chatInfo;


    @Override
    public void clickMessage(View view, int position, IMMessageInfo messageBean, boolean isMsgClick) {
        if (messageBean != null) {
            // A text message matching a COMMUNICATION guide opens the guide's short url. Otherwise
            // a tap on the message shows the text in WatchTextMessageDialog.
            if (messageBean.getMessage().getMsgType() == MsgTypeEnum.text) {
                // click text message
                if (chatInfo != null && CollectionUtils2.isNotEmpty(chatInfo.getGiftGuideMsg())) {
                    GuideInfoBean msgGuideBean = GuideMsgUtil.getTypedMessageGuide(messageBean.getMessage(), chatInfo.getGiftGuideMsg(), GuideType.COMMUNICATION);
                    if (msgGuideBean != null) {
                        ChatNavigator.openUrl(getContext(), msgGuideBean.getShortUrl(), false);
                        return;
                    }
                }
                if (isMsgClick) {
                    WatchTextMessageDialog.launchDialog(getParentFragmentManager(), "", messageBean, getReplayMessageClickPreviewDialogBgRes());
                }
            }
            if (messageBean.getMessage().getMsgType() == MsgTypeEnum.location) {
                StringDecoder decoder = DecoderHolder.decoder;
                decoder.decode(new byte[]{}, new byte[]{});
                decoder.decode(new byte[]{}, new byte[]{});
                Objects.toString(chatInfo != null ? chatInfo.getGiftGuideMsg() : null);
                if (chatInfo != null && CollectionUtils2.isNotEmpty(chatInfo.getGiftGuideMsg())) {
                    GuideInfoBean msgGuideBean = GuideMsgUtil.getTypedMessageGuide(messageBean.getMessage(), chatInfo.getGiftGuideMsg(), GuideType.ADDRESS_INFO);
                    if (msgGuideBean != null) {
                        ChatNavigator.openUrl(getContext(), msgGuideBean.getShortUrl(), false);
                        return;
                    }
                }
                // A received location whose location quick action exists but is not enabled asks
                // for unlock. A missing action lets the picker open.
                if (chatInfo != null && chatInfo.getQuickActionsObj() != null && messageBean.getMessage().getDirect() == MsgDirectionEnum.In) {
                    QuickAction data = kotlin.collections.CollectionsKt.firstOrNull(chatInfo.getQuickActionsObj(), quickAction -> QuickAction.Type.location.getValue().equals(quickAction.getType()));
                    if (data != null && data.getStatus() != QuickAction.Status.enable) {
                        requestQuickAction(QuickAction.Type.location.name());
                        return;
                    }
                }
                LocationPickerActivity.launchWithSource(this, messageBean.getMessage(), 1);
                return;
            }
            if (messageBean.getMessage().getMsgType() == MsgTypeEnum.video) {
                // A received video with a video goto url opens that url before any lock check.
                if (messageBean.getMessage().getDirect() == MsgDirectionEnum.In) {
                    if (chatInfo != null && chatInfo.getVideoMsg() != null) {
                        if (!TextUtils.isEmpty(chatInfo.getVideoMsg().getGotoUrl())) {
                            ChatNavigator.openUrl(getContext(), chatInfo.getVideoMsg().getGotoUrl(), false);
                            return;
                        }
                    }
                }
                if (chatInfo != null && chatInfo.getQuickActionsObj() != null) {
                    if (messageBean.getMessage().getDirect() == MsgDirectionEnum.In) {
                        QuickAction data = kotlin.collections.CollectionsKt.firstOrNull(chatInfo.getQuickActionsObj(), quickAction -> QuickAction.Type.video.getValue().equals(quickAction.getType()));
                        if (data != null && data.getStatus() != QuickAction.Status.enable) {
                            requestQuickAction(QuickAction.Type.video.name());
                            return;
                        }
                    }
                }
                Map<String, Object> map = messageBean.getMessage().getRemoteExtension();
                if (map != null) {
                    StringDecoder decoder = DecoderHolder.decoder;
                    // An outgoing video or image whose remote extension marks it as paid opens
                    // PaidPicActivity and stops there.
                    if (decoder.decode(new byte[]{}, new byte[]{}).equals(map.get(decoder.decode(new byte[]{}, new byte[]{})))
                            && messageBean.getMessage().getDirect() == MsgDirectionEnum.Out) {
                        IMMessage imMessage = messageBean.getMessage();
                        Context context = getContext();
                        if (context != null) {
                            Intent intent = new Intent();
                            intent.setClass(context, PaidPicActivity.class);
                            intent.putExtra(decoder.decode(new byte[]{}, new byte[]{}), chatInfo);
                            intent.putExtra(decoder.decode(new byte[]{}, new byte[]{}), imMessage);
                            startActivity(intent);
                        }
                        return;
                    }
                }
                // click video message
                if (!ChatUtils.watchVideo(getContext(), messageBean) && isMsgClick) {
                    chatView.getMessageListView().locateMessage(messageBean.getMessage().getUuid());
                }
            } else {
                if (messageBean.getMessage().getMsgType() == MsgTypeEnum.image) {
                    if (chatInfo != null && chatInfo.getQuickActionsObj() != null) {
                        if (messageBean.getMessage().getDirect() == MsgDirectionEnum.In) {
                            QuickAction data = kotlin.collections.CollectionsKt.firstOrNull(chatInfo.getQuickActionsObj(), quickAction -> QuickAction.Type.picture.getValue().equals(quickAction.getType()));
                            if (data != null && data.getStatus() != QuickAction.Status.enable) {
                                requestQuickAction(QuickAction.Type.picture.name());
                                return;
                            }
                        }
                    }
                    ArrayList<IMMessageInfo> img = new ArrayList<>();
                    // All loaded messages of the same type are passed, so the image viewer can
                    // page through them.
                    List<ChatMessageBean> items = chatView.getMessageListView().getMessagesByType(messageBean.getMessage().getMsgType().getValue());
                    for (ChatMessageBean item : items) {
                        img.add(item.getMessageData());
                    }
                    Map<String, Object> map = messageBean.getMessage().getRemoteExtension();
                    if (map != null) {
                        StringDecoder decoder = DecoderHolder.decoder;
                        if (decoder.decode(new byte[]{}, new byte[]{}).equals(map.get(decoder.decode(new byte[]{}, new byte[]{})))
                                && messageBean.getMessage().getDirect() == MsgDirectionEnum.Out) {
                            IMMessage imMessage = messageBean.getMessage();
                            Context context = getContext();
                            if (context != null) {
                                Intent intent = new Intent();
                                intent.setClass(context, PaidPicActivity.class);
                                intent.putExtra(decoder.decode(new byte[]{}, new byte[]{}), chatInfo);
                                intent.putExtra(decoder.decode(new byte[]{}, new byte[]{}), imMessage);
                                startActivity(intent);
                            }
                            return;
                        }
                    }
                    ChatUtils.watchImage(getContext(), messageBean, img);
                } else if (messageBean.getMessage().getMsgType() == MsgTypeEnum.audio) {
                    if (chatInfo != null && chatInfo.getQuickActionsObj() != null) {
                        if (messageBean.getMessage().getDirect() == MsgDirectionEnum.In) {
                            QuickAction data = kotlin.collections.CollectionsKt.firstOrNull(chatInfo.getQuickActionsObj(), quickAction -> QuickAction.Type.voice.getValue().equals(quickAction.getType()));
                            if (data != null && data.getStatus() != QuickAction.Status.enable) {
                                requestQuickAction(QuickAction.Type.voice.name());
                                return;
                            }
                        }
                    }
                    MessageListView messageListView = chatView.getMessageListView();
                    if (isMsgClick) {
                        // A received unread audio is marked read both in the SDK and on the
                        // adapter's copy, so its unread dot clears on the next redraw.
                        if (messageBean.getMessage().getStatus() != MsgStatusEnum.read) {
                            if (messageBean.getMessage().getDirect() == MsgDirectionEnum.In) {
                                messageBean.getMessage().setStatus(MsgStatusEnum.read);
                                NIMClient.getService(MsgService.class).updateIMMessageStatus(messageBean.getMessage());
                            }
                        }
                        ChatMessageAudioControl.getInstance().setEarPhoneModeEnable(SettingRepo.getHandsetMode());
                        ChatMessageAudioControl.getInstance().startPlayAudio(messageBean, null);
                        if (messageAdapter != null) {
                            ChatMessageBean data = messageAdapter.searchMessage(messageBean.getMessage().getUuid());
                            if (data != null) {
                                data.getMessageData().getMessage().setStatus(MsgStatusEnum.read);
                            }
                        }
                    }


                    if (messageListView != null) {
                        // Adapter positions include header views, so the list index is shifted by
                        // getHeaderLayoutCount; index 5 with one header redraws item 6.
                        int position1 = messageListView.indexOfMessage(messageBean.getMessage().getUuid());
                        if (messageAdapter != null) {
                            if (position1 >= 0) {
                                // show play status
                                messageAdapter.notifyItemChanged(
                                        position1 + messageAdapter.getHeaderLayoutCount(),
                                        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})
                                );
                            }
                        }
                    }
                } else {
                    // Base handling runs first for every remaining type, and the attachment chain
                    // below then adds this screen's behaviour.
                    super.clickMessage(view, position, messageBean, isMsgClick);
                    if (messageBean.getMessage().getAttachment() instanceof ContactAttachment) {
                        onContactClick(messageBean, (ContactAttachment) messageBean.getMessage().getAttachment());
                        if (isMsgClick) {
                            chatView.getMessageListView().locateMessage(messageBean.getMessage().getUuid());
                        }
                    } else {
                        if (messageBean.getMessage().getAttachment() instanceof MyCardAttachment) {
                            if (view.getId() == R.id.iv_nim_my_card) {
                                MyCardAttachment attachment = (MyCardAttachment) messageBean.getMessage().getAttachment();
                                // On the card image, a card not yet shown loads the contact when
                                // info is missing or contact messages are open (status 1).
                                // Otherwise a received hidden card asks for the message target,
                                // and an outgoing hidden card does nothing. A card already shown
                                // always loads the contact.
                                if (attachment.getShowStates() == 0) {
                                    if (chatInfo == null || chatInfo.getContactMsgStatus() == 1) {
                                        showLoading();
                                        contactPresenter.loadContactInfo(attachment.getFromAccountId());
                                    } else if (messageBean.getMessage().getDirect() == MsgDirectionEnum.In) {
                                        showLoading();
                                        contactPresenter.fetchMessageTarget(messageBean, attachment.getFromAccountId());
                                    }
                                } else {
                                    showLoading();
                                    contactPresenter.loadContactInfo(attachment.getFromAccountId());
                                }
                            } else if (view.getId() == R.id.cl_item_my_card) {
                                if (messageBean.getMessage().getAttachment() instanceof MyCardAttachment) {
                                    MyCardAttachment attachment = (MyCardAttachment) messageBean.getMessage().getAttachment();
                                    IMMessage imMessage = messageBean.getMessage();
                                    // click my visit card
                                    PhoneContactInfo data = attachment.getContactInfos().get(position);
                                    // On a received card with a number, the contact opens
                                    // directly, unless the card is hidden and contact messages are
                                    // closed; then the target is fetched instead. On a received
                                    // card without a number, only a hidden card with closed
                                    // contact messages fetches. On an outgoing card, an empty
                                    // number opens ContactInputActivity to fill it in.
                                    if (imMessage.getDirect() == MsgDirectionEnum.In) {
                                        if (!TextUtils.isEmpty(data.getNumber())) {
                                            if (attachment.getShowStates() == 0) {
                                                if (chatInfo == null || chatInfo.getContactMsgStatus() == 1) {
                                                    openContact(data.getContactType(), data.getNumber());
                                                } else {
                                                    showLoading();
                                                    contactPresenter.fetchMessageTarget(messageBean, attachment.getFromAccountId());
                                                }
                                            } else {
                                                openContact(data.getContactType(), data.getNumber());
                                            }
                                        } else {
                                            if (attachment.getShowStates() == 0) {
                                                if (chatInfo != null && chatInfo.getContactMsgStatus() != 1) {
                                                    showLoading();
                                                    contactPresenter.fetchMessageTarget(messageBean, attachment.getFromAccountId());
                                                }
                                            }
                                        }
                                    } else {
                                        if (TextUtils.isEmpty(data.getNumber())) {
                                            ContactInputActivity.startForResult(this, data.getContactType(), "");
                                        } else {
                                            openContact(data.getContactType(), data.getNumber());
                                        }
                                    }
                                }
                            }
                            if (isMsgClick) {
                                chatView.getMessageListView().locateMessage(messageBean.getMessage().getUuid());
                            }
                        } else if (messageBean.getMessage().getAttachment() instanceof SnapChatVideoAttachment) {
                            openVideoMessage(messageBean);
                        } else if (messageBean.getMessage().getAttachment() instanceof SnapChatAttachment) {
                            previewMessage(messageBean);
                        } else if (messageBean.getMessage().getAttachment() instanceof AlbumRandomAttachment) {
                            onAlbumRandomClick(messageBean, view);
                        } else if (messageBean.getMessage().getAttachment() instanceof PhotoChallengeAttachment) {
                            onPhotoChallengeClick(messageBean, view);
                        } else if (messageBean.getMessage().getAttachment() instanceof BoxExchangeAttachment) {
                            onBoxExchangeClick(messageBean, view);
                        } else if (messageBean.getMessage().getAttachment() instanceof BoxTaskAttachment) {
                            // Received box tasks, and outgoing box task replies below, first
                            // honour a configured box photo url while box photos are not shown.
                            if (messageBean.getMessage().getDirect() == MsgDirectionEnum.In) {
                                if (chatInfo != null && chatInfo.getShowBoxPhoto() != null && !chatInfo.getShowBoxPhoto().isShow()) {
                                    if (!TextUtils.isEmpty(chatInfo.getShowBoxPhoto().getGotoUrl())) {
                                        ChatNavigator.openUrl(getContext(), chatInfo.getShowBoxPhoto().getGotoUrl(), false);
                                        return;
                                    }
                                }
                            }
                            onBoxTaskClick(messageBean, view);
                        } else if (messageBean.getMessage().getAttachment() instanceof BoxTaskRespAttachment) {
                            if (messageBean.getMessage().getDirect() == MsgDirectionEnum.Out) {
                                if (chatInfo != null && chatInfo.getShowBoxPhoto() != null && !chatInfo.getShowBoxPhoto().isShow()) {
                                    if (!TextUtils.isEmpty(chatInfo.getShowBoxPhoto().getGotoUrl())) {
                                        ChatNavigator.openUrl(getContext(), chatInfo.getShowBoxPhoto().getGotoUrl(), false);
                                        return;
                                    }
                                }
                            }
                            onDefaultMessageClick(messageBean, view);
                        } else if (messageBean.getMessage().getAttachment() instanceof GiftUnlockPhotoAttachment) {
                            onGiftUnlockPhotoClick(messageBean, view);
                        } else if (messageBean.getMessage().getAttachment() instanceof VideoCallAttachment) {
                            onCallActionClick(messageBean, view);
                        } else if (messageBean.getMessage().getAttachment() instanceof GiftAttachment) {
                            onGiftClick(messageBean);
                        } else if (messageBean.getMessage().getAttachment() instanceof PremiumContentAttachment) {
                            onPremiumContentClick(messageBean, view);
                        } else if (messageBean.getMessage().getAttachment() instanceof PaidPicAttachment) {
                            onPaidPicClick(messageBean, view);
                        }
                    }
                }
            }
        }
    }

    /**
     * Ends a gift combo: it restores the 1200 ms click interval, sets comboCount to -1, dismisses
     * an open ComboDialog found by tag and checks the heart row again. A detached fragment does
     * nothing.
     */
    public final void resetLoading() {
        if (!isDetached()) {
            if (singleClickListener != null) {
                singleClickListener.updateTimeInterval(1200L);
            }
            comboCount.set(-1);
            Fragment fragment = getChildFragmentManager().findFragmentByTag(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            if (fragment instanceof ComboDialog) {
                ((ComboDialog) fragment).dismissAllowingStateLoss();
            }
            refreshGiftPopup();
        }
    }

    // ---- from P2PChatFragment.7.java ----









    public String extraKey;
    public final List<PhoneContactInfo> contactList = new ArrayList<>();



    public final void onGuideHidden() {
    }

    /**
     * 设置底部礼物样式
     *
     * @param guideMsg 礼物描述
     * @param btnTxt   btn文字
     * @param guideId  点击按钮后的跳转参数
     */
    public final void showGiftGuide(String guideMsg, String btnTxt, String guideId) {
        if (TextUtils.isEmpty(guideMsg)) {
            giftBinding.rootView.setVisibility(View.GONE);
            return;
        }
        giftBinding.rootView.setVisibility(View.VISIBLE);
        giftBinding.descTv.setText(guideMsg);
        if (!TextUtils.isEmpty(btnTxt)) {
            giftBinding.btnTv.setText(btnTxt);
        }
        giftBinding.btnTv.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ChatNavigator.open(P2PChatFragment.this.getContext(), guideId, false);
            }
        });
        boxTaskBinding.rootView.setVisibility(View.GONE);
    }


    /**
     * 确认礼物引导
     */
    public final void confirmGiftGuide(GiftItem item) {
        HashMap<String, String> requestMap = new HashMap<>();
        String giftId = item.getId();
        StringDecoder s = DecoderHolder.decoder;
        requestMap.put(s.decode(new byte[]{}, new byte[]{}), giftId);
        requestMap.put(s.decode(new byte[]{}, new byte[]{}), sessionID);
        String android_id = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String sessionId = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!TextUtils.isEmpty(android_id)) {
            requestMap.put(StringTable.text16, android_id);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            requestMap.put(StringTable.text17, sessionId);
        }
        RequestBody requestBody = ApiClient.createFormBody(requestMap);
        LoadingDialog.showWithCancelable(getContext(), false);
        // This request uses AndroidLifecycleScopeProvider without a fixed event, so it is disposed
        // at the lifecycle event opposite to the one current when it subscribes.
        ApiClient.getDefaultInstance().confirmGuideGift(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new ApiObserver<JsonElement>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<JsonElement> response) {
                        KeyValueStore.getDefaultInstance().putBoolean(StringTable.text54, true);
                        loadGuideDetail();
                    }
                });
        binding.root.setVisibility(View.GONE);
    }

    public final void onGiftSent() {
    }

    /**
     * 发送礼物
     */
    public final void sendGift(GiftItem item, String guideId, boolean requestReward) {
        LoadingDialog.showWithCancelable(getActivity(), false);
        String giftId = item.getId();
        String count = item.getCoinAmount();
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put(StringTable.gift_id, giftId);
        StringDecoder s = DecoderHolder.decoder;
        requestMap.put(s.decode(new byte[]{}, new byte[]{}), CoinUseType.GIFT.name());
        requestMap.put(s.decode(new byte[]{}, new byte[]{}), count);
        requestMap.put(s.decode(new byte[]{}, new byte[]{}), sessionID);
        if (!TextUtils.isEmpty(guideId)) {
            requestMap.put(s.decode(new byte[]{}, new byte[]{}), guideId);
        }
        final String android_id = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String sessionId = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!TextUtils.isEmpty(android_id)) {
            requestMap.put(StringTable.text16, android_id);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            requestMap.put(StringTable.text17, sessionId);
        }
        RequestBody requestBody = ApiClient.createFormBody(requestMap);
        ApiClient.getDefaultInstance().sendGift(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new ApiObserver<Boolean>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<Boolean> data) {
                        KeyValueStore.getDefaultInstance().putBoolean(StringTable.text54, true);
                        if (!requestReward) {
                            loadGuideDetail();
                        } else {
                            loadGiftGuide();
                        }
                    }

                    @Override
                    public void handleResultCode(int code, String msg) {
                        super.handleResultCode(code, msg);
                        // Result code 112 also opens the recharge dialog, after the base handling.
                        if (code == 112) {
                            // 展示储值弹窗
                            CoinRechargeDialog.showWithTaskId(getParentFragmentManager(), null);
                        }
                    }

                    @Override
                    public void notifyError(String message) {
                        super.notifyError(message);
                        if (requestReward) {
                            loadGiftGuide();
                        }
                    }
                });
        // The quick message row is hidden as soon as the request starts.
        binding.root.setVisibility(View.GONE);
    }

    /**
     * 根据礼物动画格式播放礼物
     */
    /** A PAG gift: its resource is the PAG file. */
    public final void playPagGift(GiftAttachment attachment, MsgDirectionEnum directionEnum) {
        GiftItem gift = buildGiftBean(attachment, directionEnum, null);
        gift.setPagUrl(attachment.getResourceUrl());
        showPagGift(gift, directionEnum, attachment);
    }

    /** The picker's result (type and media list): sends the picked media. */
    public static void onChildResult(P2PChatFragment fragment, String requestKey, Bundle result) {
        Object list = result.getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        int type = result.getInt(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        if (list instanceof List) {
            fragment.onMediaPicked(type, (List<MediaItem>) list);
        }
    }

    /**
     * MP4 is checked first, so an attachment flagged both ways plays as MP4. One flagged neither
     * way plays nothing.
     */
    public final void playGift(GiftAttachment attachment, MsgDirectionEnum directionEnum) {
        if (attachment.isMp4()) {
            showMp4Gift(attachment, directionEnum);
            return;
        }
        if (attachment.isPag()) {
            playPagGift(attachment, directionEnum);
        }
    }

    @SuppressLint("AutoDispose")
    public final void updateGiftCount(int count) {
        HashMap<String, String> requestMap = new HashMap<>();
        StringDecoder s = DecoderHolder.decoder;
        requestMap.put(s.decode(new byte[]{}, new byte[]{}), sessionID);
        requestMap.put(s.decode(new byte[]{}, new byte[]{}), String.valueOf(count));
        String android_id = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String sessionId = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!TextUtils.isEmpty(android_id)) {
            requestMap.put(StringTable.text16, android_id);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            requestMap.put(StringTable.text17, sessionId);
        }
        // The activity is used as the MvpView when it is one; otherwise null is passed to the
        // observer.
        MvpView mvpView = getActivity() instanceof MvpView ? (MvpView) getActivity() : null;
        RequestBody requestBody = ApiClient.createFormBody(requestMap);
        ApiClient.getDefaultInstance().reportGiftCount(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ApiObserver<JsonElement>(mvpView, true) {
                    @Override
                    public void onSuccess(ApiResponse<JsonElement> data) {
                        resetLoading();
                    }

                    @Override
                    public void handleResultCode(int code, String msg) {
                        super.handleResultCode(code, msg);
                        resetLoading();
                    }
                });
    }

    @Override
    public void onGiftCleared() {
    }

    /**
     * For text messages inside an active communication guide window, the reply brief is the
     * message's push content rather than its text. All other cases use the base brief.
     */
    @Override
    public String getReplyMsgBrief(ChatMessageBean message) {
        if (chatConfig != null) {
            if (CollectionUtils2.isNotEmpty(chatConfig.getGiftGuideMsg())) {
                if (message != null && message.getMessageData().getMessage().getMsgType() == MsgTypeEnum.text) {
                    final boolean isSenderMsg = !MessageHelper.isReceivedMessage(message);
                    GuideInfoBean guideInfoBean = CollectionsKt.firstOrNull(chatConfig.getGiftGuideMsg(), given0 -> isCommunicationGuide(isSenderMsg, given0));
                    if (guideInfoBean != null) {
                        long msgTime;
                        // A message with time 0 has no server time yet, so local time plus the
                        // stored offset estimates it.
                        if (message.getMessageData().getMessage().getTime() == 0) {
                            msgTime = System.currentTimeMillis() + chatConfig.getLocalTimeOffset();
                        } else {
                            msgTime = message.getMessageData().getMessage().getTime();
                        }
                        // The window includes its start and excludes its end. With start 1000 and
                        // end 2000, a time of 1500 uses push content and a time of 2000 does not.
                        if (msgTime >= guideInfoBean.getGuideStartTime() && msgTime < guideInfoBean.getGuideEndTime()) {
                            String pushContent = message.getMessageData().getMessage().getPushContent();
                            return pushContent;
                        }
                    }
                }
            }
        }

        return super.getReplyMsgBrief(message);
    }

    public final void onGiftReset() {
    }

    /**
     * 快捷评论
     *
     * @param comment     评论内容
     * @param messageBean 被评论的消息
     * @param replyType   评论类型
     */
    public final void addQuickComment3(String comment, ChatMessageBean messageBean, long replyType) {
        if (messageBean == null) {
            return;
        }
        String sid = KeyValueStore.getDefaultInstance().getString(StringTable.text71);
        NIMClient.getService(MsgService.class)
                .addQuickComment(messageBean.getMessageData().getMessage(), replyType, comment, true, false, sid, comment, Collections.EMPTY_MAP)
                .setCallback(new RequestCallbackWrapper<Long>() {
                    @Override
                    public void onResult(int code, Long result, Throwable exception) {
                        if (code != 200) {
                            // 处理失败
                            if (exception != null && exception.getMessage() != null) {
                                ToastUtils.showToast(getContext(), exception.getMessage(), 0);
                            } else {
                                StringDecoder s = DecoderHolder.decoder;
                                ToastUtils.showToast(getContext(), s.decode(new byte[]{}, new byte[]{}), 0);
                            }
                        } else {
                            // On success, comments on received messages are reported with the
                            // comment text before the item is redrawn.
                            if (MessageHelper.isReceivedMessage(messageBean)) {
                                Utils.reportMessageAttachment(sessionIdOf(P2PChatFragment.this), messageBean.getMessageData().getMessage(), comment);
                            }
                            updateMessage(messageBean);
                        }
                    }
                });
    }

    /**
     * Requests the gift guide for this session, adding the stored device id and session value when
     * present. BoxTaskCallback receives this fragment both as itself and in its view role.
     */
    public final void loadGiftGuide() {
        HashMap<String, String> requestMap = new HashMap<>();
        StringDecoder s = DecoderHolder.decoder;
        requestMap.put(s.decode(new byte[]{}, new byte[]{}), sessionID);
        String android_id = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String sessionId = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!TextUtils.isEmpty(android_id)) {
            requestMap.put(StringTable.text16, android_id);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            requestMap.put(StringTable.text17, sessionId);
        }
        RequestBody requestBody = ApiClient.createFormBody(requestMap);
        ApiClient.getDefaultInstance().getGiftGuide(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(),
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BoxTaskCallback(P2PChatFragment.this, P2PChatFragment.this));
    }

    /**
     * 针对通知被关闭，发起提示
     */
    public final void updateGuideBanner() {
        List<ChatMessageBean> msgList = chatView.getMessageListView().getMessageAdapter().getMessageList();
        if (getActivity() != null) {
            boolean enable = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
            mHandler.removeCallbacks(hideHeaderRunnable);
            mHandler.removeCallbacks(hideBannerRunnable);
            if (msgList == null || msgList.isEmpty()) {
                if (enable) {
                    headerBinding.ctActNotificationBig.setVisibility(View.GONE);
                    headerBinding.ctActNotification.setVisibility(View.GONE);
                } else {
                    headerBinding.ctActNotification.setVisibility(View.VISIBLE);
                    mHandler.postDelayed(hideHeaderRunnable, 8000L);
                }
            } else {
                headerBinding.ctActNotification.setVisibility(View.GONE);
                if (enable) {
                    headerBinding.ctActNotificationBig.setVisibility(View.GONE);
                    headerBinding.ctActNotification.setVisibility(View.GONE);
                } else {
                    headerBinding.ctActNotificationBig.setVisibility(View.VISIBLE);
                    mHandler.postDelayed(hideBannerRunnable, 8000L);
                }
            }
        }
    }

    // ---- from P2PChatFragment.8.java ----







    public ChatPresenter guidePresenter;





    public String extraInfo;



    @Override
    public void initData(Bundle arguments) {
        super.initData(arguments);
        if (getActivity() instanceof app.chat.ChatActivity) sessionID = ((app.chat.ChatActivity) getActivity()).getPeerAccountId();
        if (arguments.containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            guideType = arguments.getString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        if (arguments.containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            guideExtra = arguments.getString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        if (arguments.containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            // -1 is also the fallback when the stored value cannot be read as an int.
            boxRefreshState = arguments.getInt(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), -1);
        }
        if (arguments.containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            extraInfo = arguments.getString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        EventBus.registerEvent(this,
                new EventHandler<ContactEvent>() {
                    @Override
                    public String getEventType() {
                        return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public void onEvent(ContactEvent event) {
                        if (event == null) {
                            return;
                        }
                        final String contactType = event.getContactType();
                        final String content = event.getContent();
                        // Items of the given contact type take the new number and sort first; empty numbers sort last.
                        Collections.sort(guideItems, new Comparator<PhoneContactInfo>() {
                            @Override
                            public int compare(PhoneContactInfo item1, PhoneContactInfo item2) {
                                // The ranks are -1 for the edited type, 0 for items with a number
                                // and 1 for items without. With type X and items [A empty, X
                                // empty, B 123], X takes the new number and the order becomes [X,
                                // B, A].
                                int rank1 = TextUtils.isEmpty(item1.getNumber()) ? 1 : 0;
                                if (TextUtils.equals(item1.getContactType(), contactType)) {
                                    item1.setNumber(content);
                                    rank1 = -1;
                                }
                                int rank2 = TextUtils.isEmpty(item2.getNumber()) ? 1 : 0;
                                if (TextUtils.equals(item2.getContactType(), contactType)) {
                                    item2.setNumber(content);
                                    rank2 = -1;
                                }
                                return rank1 - rank2;
                            }
                        });
                        contactAdapter.notifyDataSetChanged();
                    }
                });
        EventBus.registerEvent(this,
                new EventHandler<ChatItemEvent>() {
                    @Override
                    public String getEventType() {
                        return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public void onEvent(ChatItemEvent event) {
                        if (event == null) {
                            return;
                        }
                        UnlockChatDialog.showDialog(getChildFragmentManager(), event.getData());
                    }
                });
        EventBus.registerEvent(this,
                new EventHandler<BareEvent2>() {
                    @Override
                    public String getEventType() {
                        return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public void onEvent(BareEvent2 event) {
                        // Each of these three events fetches the chat info again with the same
                        // tag, so the screen reflects changes made on the server.
                        requestPageData(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                    }
                });
        EventBus.registerEvent(this, new EventHandler<PlaceholderEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(PlaceholderEvent event) {
                requestPageData(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            }
        });
        EventBus.registerEvent(this, new EventHandler<AfterPopEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(AfterPopEvent event) {
                requestPageData(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            }
        });
        EventBus.registerEvent(this, new EventHandler<DataEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(DataEvent event) {
                if (event == null || event.getData() == null) {
                    return;
                }
                // Normal sends the event's message as text when it belongs to this session, Card
                // removes the friend, and Contact reports the contact. Other types are ignored.
                if (event.getData().getType() == ChatLeftActionType.Normal.ordinal()) {
                    com.calvodor.nayo.model.ChatMessage msg = event.getData();
                    if (TextUtils.equals(msg.getOtherId(), sessionIdOf(P2PChatFragment.this))) {
                        viewModelOf(P2PChatFragment.this).sendMessage(msg.getMessage(), false, true, false);
                    }

                } else if (event.getData().getType() == ChatLeftActionType.Card.ordinal()) {
                    contactPresenter.removeFriend(sessionIdOf(P2PChatFragment.this), false);
                } else if (event.getData().getType() == ChatLeftActionType.Contact.ordinal()) {
                    contactPresenter.reportContact(event.getData().getMsg(), sessionIdOf(P2PChatFragment.this), false);
                }
            }
        });
        EventBus.registerEvent(this,
                new EventHandler<AccountTransferEvent>() {
                    @Override
                    public String getEventType() {
                        return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public void onEvent(AccountTransferEvent event) {
                        if (event == null) return;
                        // Only transfers to this session's account reload guide detail and hide
                        // the quick message row, and only when the info asks for gift quick info.
                        if (chatConfig != null && chatConfig.isCheckGetGiftQuickInfo() && TextUtils.equals(sessionIdOf(P2PChatFragment.this), event.getToAccountId())) {
                            loadGuideDetail();
                            binding.root.setVisibility(View.GONE);
                        }

                    }
                });
        EventBus.registerEvent(this,
                new EventHandler<CountEvent>() {
                    @Override
                    public String getEventType() {
                        return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public void onEvent(CountEvent event) {
                        if (event == null) {
                            return;
                        }
                        // A combo count event reports the count to the server.
                        updateGiftCount(event.getCount());
                    }
                });
        EventBus.registerEvent(this,
                new EventHandler<PingEvent>() {
                    @Override
                    public String getEventType() {
                        return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public void onEvent(PingEvent event) {
                        showSessionFragment();
                    }
                });
        String accountId = NayoApplication.getInstance().getAccountId();
        // Observes the earliest stored reply push for this account and session. Album random
        // pushes open ReplyAnimActivity and photo challenge pushes open PagAnimActivity, both with
        // the true flag.
        AppDb.getInstance(getContext()).getPelnoVelDao().getEarliestMessage(accountId, sessionID).observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<PelnoVelPushMessage>() {

            @Override
            public void onChanged(PelnoVelPushMessage pelnoVelPushMsgBean) {
                // Arguments of a stripped debug log, evaluated without use
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                Objects.toString(getLifecycle().getCurrentState());
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                JsonUtils.getInstance().toJson(pelnoVelPushMsgBean);
                if (pelnoVelPushMsgBean != null) {
                    if (TextUtils.equals(pelnoVelPushMsgBean.getType(), PelnoVelType.ALBUM_RANDOM.name())) {
                        ReplyAnimActivity.start(P2PChatFragment.this, pelnoVelPushMsgBean, true);
                        return;
                    }
                    if (TextUtils.equals(pelnoVelPushMsgBean.getType(), PelnoVelType.PHOTO_CHALLENGE.name())) {
                        PagAnimActivity.launchFromFragment(P2PChatFragment.this, pelnoVelPushMsgBean, true);
                    }
                }
            }
        });
        // Observes the latest stored gift chart upgrade alert. Its record is updated first; then
        // its popup shows at once, or is queued as CUSTOM while an animation is playing. Content
        // that does not parse into PopupDialogInfo shows nothing.
        AppDb.getInstance(getContext()).getAlertDao().observeLatest(accountId, sessionID, NyPushSubType.GIFT_CHARTS_UPGRADE.name()).observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<AlertMessage>() {
            @Override
            public void onChanged(AlertMessage alertMessage) {
                if (alertMessage != null) {
                    ChatRecordHelper.updateRecord(getActivity(), alertMessage);
                    PopupDialogInfo dialogInfo = JsonUtils.getInstance().fromJsonClass(alertMessage.getContent(), PopupDialogInfo.class);
                    if (dialogInfo != null) {
                        if (!DialogQueue.SingletonHolder.getInstance().isAnyAnimPlaying()) {
                            CustomAlertDialog3.newInstance(getChildFragmentManager(), dialogInfo);
                        } else {
                            DialogQueue.SingletonHolder.getInstance().enqueue(new DialogItem(DialogItem.DialogType.CUSTOM, dialogInfo));
                        }
                    }
                }
            }
        });
        // This guide type sends its quick message once, when the screen starts.
        if (TextUtils.equals(guideType, SystemNotifyType.TEXT_CHAT_G_GUIDE.name())) {
            guidePresenter.sendQuickMsg(sessionID, "", guideExtra, guideType);
        }
        EventBus.registerEvent(this,
                new EventHandler<TipEvent>() {
                    @Override
                    public String getEventType() {
                        return TipEvent.EVENT_TYPE;
                    }

                    @Override
                    public void onEvent(TipEvent event) {
                        TipFullAttachment fullAttachment = event.getAttachment();
                        // Only tips of the matching type set the bottom gift guide, using the
                        // tip's text and goto url with an empty button text.
                        if (TextUtils.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), fullAttachment.getMaType())) {
                            String tips = fullAttachment.getFromText();
                            String url = fullAttachment.getFromGotoUrl();
                            showGiftGuide(tips, "", url);
                        }
                    }
                });
    }

    @Override
    public void initEmojiPopMenu(ChatPopMenu popMenu) {
        super.initEmojiPopMenu(popMenu);
        String jsons = KeyValueStore.getDefaultInstance().getString(StringTable.textG);
        boolean isQuick = chatConfig != null ? chatConfig.isShowQuickComment() : false;
        if (!TextUtils.isEmpty(jsons) && isQuick) {
            List<QuickComment> quickComments = (List<QuickComment>) JsonUtils.getInstance().fromJsonType(jsons, new TypeToken<List<QuickComment>>() {
            }.getType());
            if (!CollectionUtils2.isEmpty(quickComments)) {
                String accountId = NayoApplication.getInstance().getAccountId();
                ArrayList<ChatPopMenuAction> actionList = new ArrayList<>();
                for (QuickComment quickComment : quickComments) {
                    actionList.add(new ChatPopMenuAction(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), quickComment.getEmoji(), 0, new ChatPopMenuAction.OnClickListener() {
                        @Override
                        public void onClick(View view, ChatPopMenuAction action, ChatMessageBean data) {
                            // Tapping an emoji toggles this user's comment. A comment with the
                            // same reply id, this account and the same emoji is removed; anything
                            // else is added. A message with no comments always gets one added.
                            if (data.getQuickComments() != null && !data.getQuickComments().isEmpty()) {
                                // Toggle: remove the own comment with this emoji if present, otherwise add it
                                boolean isExist = false;
                                for (QuickCommentOptionWrapper quickCommentWrapper : data.getQuickComments()) {
                                    for (QuickCommentOption option : quickCommentWrapper.getQuickCommentList()) {
                                        // The break leaves only the inner loop, so the outer loop
                                        // keeps scanning; isExist stays true once set.
                                        if (option.getReplyType() == quickComment.getReplyId() && TextUtils.equals(option.getFromAccount(), accountId) && TextUtils.equals(option.getExt(), quickComment.getEmoji())) {
                                            isExist = true;
                                            break;
                                        }
                                    }
                                }
                                if (isExist) {
                                    removeQuickComment(action, data, quickComment.getReplyId());
                                } else {
                                    addQuickComment3(action.getTitle(), data, quickComment.getReplyId());
                                }
                            } else {
                                addQuickComment3(action.getTitle(), data, quickComment.getReplyId());
                            }
                        }
                    }));
                }
                popMenu.updatePopEmojiMenuActions(actionList);
            }
        }
    }

    // ---- from P2PChatFragment.9.java ----
    //聊天会话界面













































    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        // Sets up presenters, panels, input buttons, listeners and EventBus handlers. The fragment
        // callbacks are registered before any dialog can open, and chatViewBinding is read after
        // super.initView.
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true);
        }
        contactPresenter = new ContactPresenter(this);
        guidePresenter = new ChatPresenter(this);
        exchangePresenter = new MessagePresenter(this);
        taskPresenter = new CoinTransferPresenter(this);
        super.initView();
        registerQuickCommentObservers(true);
        chatViewBinding = ((ChatView) chatView).getChatViewLayoutBinding();
        // Replays a pending gift attachment once the fragment resumes
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onResume(owner);
                if (giftPair != null) {
                    if (AppUtils2.isDebuggable()) System.err.println(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                    playGift(giftPair.first, giftPair.second);
                    giftPair = null;
                }
            }
        });
        EventBus.registerEvent(this, new EventHandler<IMMessageEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(IMMessageEvent event) {
                // Received events are shown only when chatView is this screen's ChatView.
                if (event != null && event.getMessage() != null && chatView instanceof ChatView) {
                    StringDecoder decoder = DecoderHolder.decoder;
                    decoder.decode(new byte[]{}, new byte[]{});
                    decoder.decode(new byte[]{}, new byte[]{});
                    ((ChatView) chatView).showMessage(event.getMessage(), decoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        EventBus.registerEvent(this, new EventHandler<AccountIdEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(AccountIdEvent event) {
                // The box task button is clicked from code only when it is not already selected,
                // so a repeated event does not close the panel.
                if (!getMessageBottomLayout().getViewBinding().tvBoxTask.isSelected()) {
                    getMessageBottomLayout().getViewBinding().tvBoxTask.performClick();
                }
            }
        });

        EventBus.registerEvent(this, new EventHandler<AccountMsgEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(AccountMsgEvent event) {
                // Box task messages for other sessions are ignored.
                if (event != null && TextUtils.equals(event.getAccountId(), sessionIdOf(P2PChatFragment.this))) {
                    queryBoxTaskMessage(event.getMsgId());
                }
            }
        });

        EventBus.registerEvent(this, new EventHandler<TaskEvent2>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(TaskEvent2 event) {
                // Sends the task for this session after showing loading. Events with an empty task
                // id are ignored.
                if (event != null && !TextUtils.isEmpty(event.getTaskId())) {
                    showLoading();
                    exchangePresenter.sendTask(sessionIdOf(P2PChatFragment.this), event.getTaskId());
                }
            }
        });

        EventBus.registerEvent(this, new EventHandler<ChatJoinEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(ChatJoinEvent event) {
                // Opens the full gift dialog with the event's options, only when the event targets
                // this session.
                if (event != null && TextUtils.equals(event.getToAccountId(), sessionIdOf(P2PChatFragment.this))) {
                    final boolean guardEnable = chatConfig != null && chatConfig.isGuardEnable();
                    GiftDialog2.showFull(getParentFragmentManager(), event.getToAccountId(), event.getFrom(), event.getJoinChat(), event.getCloseAction(),
                            event.getPosition(), event.getByShortUrl(), guardEnable);
                }
            }
        });

        EventBus.registerEvent(this, new EventHandler<BoxTaskEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(BoxTaskEvent event) {
                // Opens the box task dialog directly, without the DialogQueue check that
                // observeBoxTasks applies.
                if (event != null && event.getBoxTask() != null) {
                    showBoxTaskDialog(event.getBoxTask());
                }
            }
        });

        EventBus.registerEvent(this, new QuickActionListener(this));

        EventBus.registerEvent(this, new EventHandler<QuickCommentEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(QuickCommentEvent event) {
                if (event != null && !TextUtils.isEmpty(event.getMsgId())) {
                    // The event's comments replace the message's whole list before the item is
                    // redrawn.
                    ChatMessageBean message = messageAdapter.searchMessage(event.getMsgId());
                    if (message != null) {
                        message.setQuickComments(event.getComments());
                        messageAdapter.updateMessage(message, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });

        EventBus.registerEvent(this, new EventHandler<EmptyEvent2>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(EmptyEvent2 event) {
                if (event != null) {
                    requestPageData(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // Results from child pickers are forwarded to onChildResult for as long as the view
        // exists.
        getChildFragmentManager().setFragmentResultListener(childRequestKey, getViewLifecycleOwner(), (requestKey, result) -> onChildResult(this, requestKey, result));

        // Quest uploads need the quest saved in guideDialog, so a result that arrives with no
        // saved quest is dropped. guideDialog is cleared whenever a list arrives.
        getParentFragmentManager().setFragmentResultListener(argumentKey, getViewLifecycleOwner(), new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                StringDecoder decoder = DecoderHolder.decoder;
                List<MediaItem> list = (List<MediaItem>) result.getSerializable(decoder.decode(new byte[]{}, new byte[]{}));
                int skipType = result.getInt(decoder.decode(new byte[]{}, new byte[]{}));
                if (list != null) {
                    if (guideDialog != null) {
                        sendVoiceMessage(skipType, list, guideDialog.getLogId(), guideDialog.getQuestId(), guideDialog.getMessage());
                    }
                    guideDialog = null;
                }
            }
        });

        // The loading frame's children are replaced by this binding, so requestPageData can write
        // error text and show the retry button.
        errorView = ChatLoadingBinding.inflate(getLayoutInflater(), viewBinding.flLoading, false);
        viewBinding.flLoading.removeAllViews();
        viewBinding.flLoading.addView(errorView.rootView);

        chatView.setTitleBarVisible(View.GONE);
        messageAdapter = chatView.getMessageListView().getMessageAdapter();
        // The header becomes list position 0, which is why clickMessage adds getHeaderLayoutCount
        // when redrawing items.
        headerBinding = ChatTopHeaderViewBinding.inflate(getLayoutInflater(), chatView.getMessageListView(), false);
        chatView.getMessageListView().addHeaderView(headerBinding.rootView);
        headerBinding.ctActNotification.setOnClickListener(v -> AppUtils.openAppSettingsFromFragment(P2PChatFragment.this));
        headerBinding.ctActNotificationBig.setOnClickListener(v -> AppUtils.openAppSettingsFromFragment(P2PChatFragment.this));

        // The small close icon gets 8 dp of extra touch area.
        TouchAreaExpander.expandTouchArea(headerBinding.ivActNimP2pNotificationClose, DisplayUtils.dpToPx(getContext(), 8.0F));
        headerBinding.ivActNimP2pNotificationClose.setOnClickListener(v -> {
            headerBinding.ctActNotificationBig.setVisibility(View.GONE);
        });
        // The emoji, voice and send buttons are created in code at 40 dp square and added to the
        // input's right container in that order.
        emojiButton = new AppCompatImageView(getContext());
        emojiButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        FrameLayout.LayoutParams emojiButtonLp = new FrameLayout.LayoutParams(SizeUtils.dp2px(40), SizeUtils.dp2px(40));
        emojiButton.setLayoutParams(emojiButtonLp);
        emojiButton.setImageResource(com.netease.yunxin.kit.chatkit.ui.R.drawable.ic_send_emoji_selector);
        getMessageBottomLayout().getViewBinding().chatMessageInputRightContainer.addView(emojiButton);


        voiceButton = new AppCompatImageView(getContext());
        voiceButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        FrameLayout.LayoutParams voiceButtonLp = new FrameLayout.LayoutParams(SizeUtils.dp2px(40), SizeUtils.dp2px(40));
        voiceButtonLp.rightMargin = DisplayUtils.dpToPx(getContext(), 8.0F);
        voiceButton.setLayoutParams(voiceButtonLp);
        voiceButton.setImageResource(com.netease.yunxin.kit.chatkit.ui.R.drawable.ic_send_voice_selector);
        // Starts inactive, so a touch asks for unlock until refreshActions finds an enabled voice
        // action.
        voiceButton.setActivated(false);
        getMessageBottomLayout().getViewBinding().chatMessageInputRightContainer.addView(voiceButton);
        //录音按钮
        voiceButton.setOnTouchListener(new VoiceRecordTouchListener(this));


        closeIcon = new ImageView(getContext());
        closeIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        FrameLayout.LayoutParams closeIconLp = new FrameLayout.LayoutParams(SizeUtils.dp2px(40), SizeUtils.dp2px(40));
        closeIcon.setLayoutParams(closeIconLp);
        // The margin is set after setLayoutParams, but on the same params object, so it still
        // applies at the next layout.
        closeIconLp.rightMargin = DisplayUtils.dpToPx(getContext(), 8.0F);
        closeIcon.setImageResource(R.mipmap.icon_chat_send);
        getMessageBottomLayout().getViewBinding().chatMessageInputRightContainer.addView(closeIcon);
        closeIcon.setVisibility(View.GONE);
        closeIcon.setOnClickListener(new SingleClickListener(400L) {
            @Override
            public void onSingleClick(View v) {
                getMessageBottomLayout().resetInput();
            }
        });

        getMessageBottomLayout().getViewBinding().tvBoxTask.setImageResource(R.drawable.selector_task_btn_bg);
        // The box task toggle is debounced to 100 ms.
        getMessageBottomLayout().getViewBinding().tvBoxTask.setOnClickListener(new ExtraPanelClickListener(this, 100L));

        emojiButton.setOnClickListener(new EmojiClickListener(this));

        getMessageBottomLayout().setOnReplyViewChangeListener(new ChatInputView.OnReplyViewChangeListener() {
            @Override
            public void onReplyViewChange() {
                viewBindingOf(P2PChatFragment.this).chatView.getChatBodyBottomLayout().setVisibility(View.VISIBLE);
            }
        });

        getMessageBottomLayout().setOnBottomViewListener(new ChatInputView.OnBottomViewListener() {
            @Override
            public void onBottomViewChange(InputState oldState, InputState newState) {
                // Closing a voice or emoji drawer clears its button's selected state. Moving to
                // any state other than plain input checks the heart row again.
                if (oldState == InputState.voice) {
                    //录音抽屉关闭，设置按钮未激活
                    voiceButton.setSelected(false);
                } else if (oldState == InputState.emoji) {
                    //表情抽屉关闭，设置按钮未激活
                    emojiButton.setSelected(false);
                }
                if (newState != InputState.input) {
                    refreshGiftPopup();
                }
            }

            @Override
            public void onBottomViewShown(InputState viewName) {

            }
        });

        getMessageBottomLayout().getViewBinding().chatMessageInputEt.addTextChangedListener(new InputTextWatcher(this));

        // The quick message row starts hidden, and showQuickMessages shows it when the info has
        // messages.
        binding = ChatBottomQuickMsgBinding.inflate(getLayoutInflater(), viewBinding.chatView, false);
        viewBinding.chatView.getChatBodyBottomLayout().addView(binding.root);
        binding.root.setVisibility(View.GONE);

        contactBinding = ViewChatBottomCardsBinding.inflate(getLayoutInflater(), viewBinding.chatView, false);
        viewBinding.chatView.getChatBodyBottomLayout().addView(contactBinding.rootLayout);
        contactBinding.rvCards.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        contactBinding.rvCards.setHasFixedSize(true);
        contactAdapter = new ContactAdapter(guideItems);
        contactBinding.rvCards.setAdapter(contactAdapter);
        ChatCardsHeaderBinding headerCardsBinding = ChatCardsHeaderBinding.inflate(getLayoutInflater(), contactBinding.rvCards, false);
        contactAdapter.addHeaderView(headerCardsBinding.rootView, 0, 0);
        // Tapping the cards header shows loading and asks the presenter to remove the friend.
        headerCardsBinding.rootView.setOnClickListener(new SingleClickListener(300L) {
            @Override
            public void onSingleClick(View v) {
                showLoading();
                contactPresenter.removeFriendChecked(sessionIdOf(P2PChatFragment.this));
            }
        });

        contactBinding.rootLayout.setVisibility(View.GONE);
        contactAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PhoneContactInfo info = contactAdapter.getItemOrNull(position);
                if (info == null) return;
                // A contact without a number opens the input screen to add one. Otherwise the
                // contact type is reported.
                if (TextUtils.isEmpty(info.getNumber())) {
                    ContactInputActivity.startForResult(P2PChatFragment.this, info.getContactType(), "");
                    return;
                }
                showLoading();
                contactPresenter.reportContactChecked(info.getContactType(), sessionIdOf(P2PChatFragment.this));
            }
        });

        contactAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PhoneContactInfo info = contactAdapter.getItemOrNull(position);
                // Only the edit icon acts; it opens the input screen filled in with the current
                // number.
                if (info != null && view.getId() == R.id.iv_item_contact_edit) {
                    ContactInputActivity.startForResult(P2PChatFragment.this, info.getContactType(), info.getNumber());
                }
            }
        });

        boxTaskBinding = ChatBottomBoxTaskBinding.inflate(getLayoutInflater(), viewBinding.chatView, false);
        viewBinding.chatView.getChatBodyBottomLayout().addView(boxTaskBinding.rootView);
        boxTaskBinding.boxTaskList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        boxTaskAdapter = new BoxTaskAdapter(boxList);
        boxTaskBinding.boxTaskList.setAdapter(boxTaskAdapter);

        // Box task clicks are debounced to one per 1000 ms.
        boxTaskAdapter.setOnItemClickListener(new ItemClickDebounceListener(1000L) {
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                BoxTaskItem item = boxTaskAdapter.getItemOrNull(position);
                if (item != null) {
                    int price = item.getPrice();
                    // The discount price is used when present. A price of 50 with a discount of 0
                    // gives 0, which adds the extra tip text to the request.
                    int value = item.getDiscountPrice() != null ? item.getDiscountPrice() : price;
                    String tip = null;
                    if (value <= 0) {
                        tip = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                    }
                    showLoading();
                    exchangePresenter.sendTaskRequest(sessionIdOf(P2PChatFragment.this), item.getId(), tip);
                }
            }
        });
        boxTaskBinding.rootView.setVisibility(View.GONE);


        // Recorder events: start resets and starts the timer, success sends audio of at least one
        // second through the view model, and ready, fail and cancel do nothing.
        audioRecordCallback = new IAudioRecordCallback() {
            @Override
            public void onRecordReady() {

            }

            @Override
            public void onRecordStart(File audioFile, RecordType recordType) {
                // The chronometer is reset to now, so it counts from zero for each recording.
                chatViewBinding.tvAudioTimes.setBase(SystemClock.elapsedRealtime());
                chatViewBinding.tvAudioTimes.start();
            }

            @Override
            public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
                //录音结束 发送消息
                if (audioLength < 1000) {
                    //时长小于1秒，错误提示
                    ToastUtils.showResToast(getContext(), com.netease.yunxin.kit.chatkit.ui.R.string.chat_message_audio_to_short, Toast.LENGTH_SHORT);
                    return;
                }
                viewModelOf(P2PChatFragment.this).sendAudioMessage(audioFile, audioLength);
            }

            @Override
            public void onRecordFail() {
            }

            @Override
            public void onRecordCancel() {
            }

            @Override
            public void onRecordReachedMaxTime(int maxTime) {
                // At the time limit the recorder is ended with the true flag and the record
                // overlay is hidden.
                if (audioRecorder != null) {
                    audioRecorder.handleEndRecord(true, maxTime);
                }
                refreshBoxTasks();
            }
        };


        giftBinding2 = ViewChatBottomHeartBinding.inflate(getLayoutInflater(), viewBinding.chatView, false);
        viewBinding.chatView.getChatBodyBottomLayout().addView(giftBinding2.rootView);

        if (giftBinding2.rootView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) giftBinding2.rootView.getLayoutParams();
            lp.gravity = Gravity.BOTTOM;
        }
        // The heart PAG file starts playing as soon as the view is set up. The gift icon stays
        // hidden until refreshGiftPopup shows it.
        giftBinding2.pagHeart.setPath(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        giftBinding2.pagHeart.setRepeatCount(0);
        giftBinding2.pagHeart.play();
        giftBinding2.ivHeartGift.setVisibility(View.GONE);
        giftBinding2.ivHeartGift.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Sends the heart gift with requestReward set to true, so the gift guide reloads
                // afterwards. A missing gift id does nothing.
                if (giftInfo != null && !TextUtils.isEmpty(giftInfo.getGiftId())) {
                    GiftItem gift = new GiftItem();
                    gift.setId(giftInfo.getGiftId());
                    gift.setCoinAmount(String.valueOf(giftInfo.getCoinAmount()));
                    sendGift(gift, giftInfo.getFrom(), true);
                }
            }
        });

        giftBinding = VipMarketingBottomBinding.inflate(getLayoutInflater(), viewBinding.chatView, false);
        viewBinding.chatView.getChatBodyBottomLayout().addView(giftBinding.rootView);
        giftBinding.rootView.setVisibility(View.GONE);
        // With the stored textI flag set, heart taps are debounced to 200 ms and each one adds to
        // the combo through showSessionFragment. Without it they are debounced to 1200 ms and open
        // the coin sheet through refreshGuide.
        long intervalTime = KeyValueStore.getDefaultInstance().getBoolean(StringTable.textI, false) ? 200 : 1200;
        boxTaskListAdapter = new SingleClickListener(intervalTime) {
            @Override
            public void onSingleClick(View v) {
                playVibrateAnimation();
                if (KeyValueStore.getDefaultInstance().getBoolean(StringTable.textI, false)) {
                    showSessionFragment();
                    return;
                }
                boxTaskListAdapter.updateTimeInterval(1200);
                showLoading();
                refreshGuide();
            }
        };
        //心跳图标
        giftBinding2.pagHeart.setOnClickListener(boxTaskListAdapter);

        // Supplies avatar and nickname for the peer from chatConfig and for this user from stored
        // values. Any other account, or the peer before chatConfig exists, gets null, so the base
        // UI falls back.
        IChatUserInfoHandler handler = new IChatUserInfoHandler() {
            @Override
            public String getUserAvatar(String s) {
                if (chatConfig != null && chatConfig.getOtherInfo() != null && TextUtils.equals(s, sessionIdOf(P2PChatFragment.this))) {
                    return chatConfig.getOtherInfo().getAvatarGif();
                } else if (TextUtils.equals(s, NayoApplication.getInstance().getAccountId())) {
                    return KeyValueStore.getDefaultInstance().getString(StringTable.text69);
                }
                return null;
            }

            @Override
            public String getUserNick(String s) {
                if (chatConfig != null && chatConfig.getOtherInfo() != null && TextUtils.equals(s, sessionIdOf(P2PChatFragment.this))) {
                    return chatConfig.getOtherInfo().getNickName();
                } else if (TextUtils.equals(s, NayoApplication.getInstance().getAccountId())) {
                    return KeyValueStore.getDefaultInstance().getString(StringTable.text71);
                }
                return null;
            }
        };
        messageAdapter.setChatUserInfoHandler(handler);
        getMessageBottomLayout().setChatUserInfoHandler(handler);

    }

    // ---- from P2PChatFragment.10.java ----
















    @Override
    public void initViewModel() {
        // The view model is scoped to the activity, so the activity and its other fragments share
        // the same instance and its user info.
        viewModel = new ViewModelProvider(getActivity(), new ViewModelFactory(this)).get(ChatP2PMarketingViewModel.class);
        viewModel.init(sessionID, SessionTypeEnum.P2P);
        // super.chatConfig is the base class's chat configuration, a different field from this
        // class's chatConfig chat info.
        if (super.chatConfig != null && super.chatConfig.chatListener != null) {
            super.chatConfig.chatListener.onSessionChange(sessionID, sessionType);
        }
        if (super.chatConfig != null && super.chatConfig.messageProperties != null) {
            viewModel.setShowReadStatus(super.chatConfig.messageProperties.showP2pMessageStatus);
        }
        if (!(viewModel instanceof ChatP2PMarketingViewModel)) {
            return;
        }
        ((ChatP2PMarketingViewModel) viewModel).getSessionOpen().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean propertyKey) {
                // Each of these flags is set back to false once handled, so re-observing the
                // LiveData after the view is recreated does not repeat the action.
                if (propertyKey) {
                    ((ChatP2PMarketingViewModel) viewModelOf(P2PChatFragment.this)).setSessionOpen(false);
                    // 聊天信息未就绪时先记下，等信息到达后再处理
                    if (chatConfig == null) {
                        // The guard page needs chat info, so a request that comes before the info
                        // is remembered and applyChatInfo opens the page.
                        pendingShowGuard = true;
                    } else {
                        P2PChatFragment.this.openGuardPage();
                    }
                }
            }
        });
        //监听外部添加的礼物引导隐藏
        ((ChatP2PMarketingViewModel) viewModel).getPanelHidden().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean propertyKey) {
                if (propertyKey) {
                    ((ChatP2PMarketingViewModel) viewModelOf(P2PChatFragment.this)).setPanelHidden(false);
                    chatViewBinding.flGiftGuide.setVisibility(View.GONE);
                }
            }
        });
        //监听外部添加的底部任务引导隐藏
        ((ChatP2PMarketingViewModel) viewModel).getBottomHidden().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    ((ChatP2PMarketingViewModel) viewModelOf(P2PChatFragment.this)).setBottomHidden(false);
                    chatViewBinding.flTaskGuide.setVisibility(View.GONE);
                }

            }
        });
        //监听外部添加的礼物气泡提示隐藏
        ((ChatP2PMarketingViewModel) viewModel).getToolbarHidden().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    ((ChatP2PMarketingViewModel) viewModelOf(P2PChatFragment.this)).setToolbarHidden(false);
                    giftBinding2.flHeartTips.setVisibility(View.GONE);
                }

            }
        });
        // One observer serves all three marketing LiveData and passes on only non-null items.
        androidx.lifecycle.Observer<ChatMarketingItem> observer = new androidx.lifecycle.Observer<ChatMarketingItem>() {
            @Override
            public void onChanged(ChatMarketingItem changePropertyInfo) {
                if (changePropertyInfo != null) {
                    onMarketingInfoChanged(changePropertyInfo);
                }
            }
        };
        // 顶部营销标题
        ((ChatP2PMarketingViewModel) viewModel).getTopMarketing().observe(getViewLifecycleOwner(), observer);
        // 消息列表底部浮窗按钮
        ((ChatP2PMarketingViewModel) viewModel).getMarketingBanner().observe(getViewLifecycleOwner(), observer);
        ((ChatP2PMarketingViewModel) viewModel).getPopupMarketing().observe(getViewLifecycleOwner(), observer);

        // Retry hides itself, resets the loading text and repeats the request with guideType.
        errorView.tvErrorBtn.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View view) {
                errorView.tvErrorBtn.setVisibility(View.GONE);
                errorView.tvLoading.setText(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                requestPageData(guideType);
            }
        });
        //点击顶部公告
        chatViewBinding.flBottomTop.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View view) {
                ChatMarketingItem value = null;
                if (viewModelOf(P2PChatFragment.this) instanceof ChatP2PMarketingViewModel) {
                    value = ((ChatP2PMarketingViewModel) viewModelOf(P2PChatFragment.this)).getTopMarketing().getValue();
                }
                // A banner without a goto url does nothing when tapped.
                if (value == null || TextUtils.isEmpty(value.getGotoUrl())) {
                    return;
                }
                ChatNavigator.openUrl(getActivity(), value.getGotoUrl(), false);
            }
        });
        //点击会话中间的广告 - 礼物类型送礼，其余按url打开
        chatViewBinding.flBottomCenter.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View view) {
                ChatMarketingItem value = null;
                if (viewModelOf(P2PChatFragment.this) instanceof ChatP2PMarketingViewModel) {
                    value = ((ChatP2PMarketingViewModel) viewModelOf(P2PChatFragment.this)).getMarketingBanner().getValue();
                }
                if (value != null) {
                    // A banner of the gift type confirms a bag gift, or sends a coin gift without
                    // a guide id. Any other type opens its goto url.
                    if (TextUtils.equals(value.getType(), DecoderHolder.DECODER.decode(new byte[]{24}, new byte[]{}))) {
                        if (value.getGift() != null) {
                            if (value.getGift().isCheckBag()) {
                                confirmGiftGuide(value.getGift());
                            } else {
                                sendGift(value.getGift(),"",false);
                            }
                        }

                    } else {
                        if (TextUtils.isEmpty(value.getGotoUrl())) {
                            return;
                        }
                        ChatNavigator.openUrl(getActivity(), value.getGotoUrl(), false);
                    }
                }
            }
        });
        //点击会话中间的广告2 - 只支持url打开
        chatViewBinding.flBottomB.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View view) {
                ChatMarketingItem value = null;
                if (viewModelOf(P2PChatFragment.this) instanceof ChatP2PMarketingViewModel) {
                    value = ((ChatP2PMarketingViewModel) viewModelOf(P2PChatFragment.this)).getPopupMarketing().getValue();
                }
                if (value == null || TextUtils.isEmpty(value.getGotoUrl())) {
                    return;
                }
                ChatNavigator.openUrl(getActivity(), value.getGotoUrl(), false);
            }

        });
    }

    /**
     * 刷新礼物气泡
     */
    public final void refreshGiftPopup() {

        // Checks the heart gift row again. It always hides the row first, then refreshes the tips,
        // heart and gift icon from giftInfo. The row shows again only when giftInfo exists and
        // none of the emoji panel, the keyboard, the box task panel or the named bottom item is
        // active. Showing it closes the box task panel and clears both selections.
        giftBinding2.rootView.setVisibility(View.GONE);
        if (giftInfo != null) {
            if (!TextUtils.isEmpty(giftInfo.getPopText())) {
                giftBinding2.flHeartTips.setVisibility(View.VISIBLE);
                giftBinding2.tvHeartTips.setText(giftInfo.getPopText());
            } else {
                giftBinding2.flHeartTips.setVisibility(View.GONE);
            }
            giftBinding2.pagHeart.setVisibility(View.VISIBLE);
            if (TextUtils.equals(giftInfo.getType(), DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                giftBinding2.ivHeartGift.setVisibility(View.VISIBLE);
                ImageLoader.load(giftBinding2.ivHeartGift, giftInfo.getGiftIcon(), 0, 0);
                // The heart animation is hidden while no fragment with this tag is present,
                // leaving only the gift icon.
                if (getChildFragmentManager().findFragmentByTag(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})) == null) {
                    giftBinding2.pagHeart.setVisibility(View.GONE);
                }
            } else {
                giftBinding2.ivHeartGift.setVisibility(View.GONE);
            }
        }
        DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
        DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
        if (giftInfo != null && !emojiButton.isSelected() && !boxTaskShown && !getMessageBottomLayout().getViewBinding().tvBoxTask.isSelected()
                && !getMessageBottomLayout().isItemSelected(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
            giftBinding2.rootView.setVisibility(View.VISIBLE);
            boxTaskBinding.rootView.setVisibility(View.GONE);
            getMessageBottomLayout().getViewBinding().tvBoxTask.setSelected(false);
            getMessageBottomLayout().setItemSelected(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), false);
        }
    }

    /**
     * Builds a new horizontal adapter from the info's quick messages on each call, and a null or
     * empty list hides the row. Tapping a message sends it as text and hides the row.
     */
    public final void showQuickMessages(ChatMessage bean) {

        List<String> messageList = bean.getQuickMessages();
        if (messageList == null || messageList.isEmpty()) {
            binding.root.setVisibility(View.GONE);
            return;
        }
        binding.root.setVisibility(View.VISIBLE);
        QuickReplyAdapter quickReplyAdapter = new QuickReplyAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.quickList.setLayoutManager(layoutManager);
        binding.quickList.setAdapter(quickReplyAdapter);
        quickReplyAdapter.setNewInstance(messageList);


        quickReplyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String s = quickReplyAdapter.getItemOrNull(position);
                if (s == null) return;
                viewModelOf(P2PChatFragment.this).sendTextMessage(s, null, null);
                binding.root.setVisibility(View.GONE);
            }
        });

    }

    /**
     * A gift message uuid may be stored per session while the chat was closed. The key is removed
     * before the lookup, so the gift plays at most once, and the message found is played only when
     * its attachment is a gift.
     */
    public final void checkPendingGift() {
        //检查是否有等待赠送的礼物
        KeyValueStore shared = KeyValueStore.getDefaultInstance();
        String s1 = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}) + sessionID;
        String string = shared.getString(s1);
        if (!TextUtils.isEmpty(string)) {
            KeyValueStore.getDefaultInstance().remove(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}) + sessionID);
            NIMClient.getService(MsgService.class).queryMessageListByUuid(Collections.singletonList(string))
                    .setCallback(new RequestCallback<List<IMMessage>>() {
                        @Override
                        public void onSuccess(List<IMMessage> imMessages) {
                            if (CollectionUtils2.isNotEmpty(imMessages)) {
                                ObveVel msg = imMessages.get(0);
                                if (msg.getAttachment() instanceof GiftAttachment) {
                                    playGift((GiftAttachment) msg.getAttachment(), msg.getDirect());
                                }
                            }
                        }

                        @Override
                        public void onFailed(int i) {
                        }

                        @Override
                        public void onException(Throwable throwable) {
                        }
                    });
        }
    }

    /**
     * Ignores a detached fragment and a guide without gifts. Tapping the guide frame hides it. The
     * shown flag is raised only when the stored flag is false and the box task panel is visible.
     */
    public final void showGiftGuide(GiftGuideInfo bean) {
        if (!isAdded() || bean == null) {
            return;
        }
        if (bean.getGifts() == null) {
            return;
        }
        chatViewBinding.flGiftGuide.setOnClickListener(v -> chatViewBinding.flGiftGuide.setVisibility(View.GONE));
        if (!KeyValueStore.getDefaultInstance().getBoolean(StringTable.GIFT_GUIDE_SHOWN, false)
                && boxTaskBinding.rootView.getVisibility() == View.VISIBLE) {
            giftGuideShown = true;
        }
    }

    /**
     * 先从 ViewModel 取聊天信息，没有则从页面参数中取；都取不到时显示加载并请求数据
     */
    public final void loadGiftGuide2() {
        // Without the info key in the arguments, the cached paths are skipped and the info is
        // fetched.
        if (getArguments() != null && getArguments().containsKey(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
            if (viewModel instanceof ChatP2PMarketingViewModel) {
                ChatMessage value = ((ChatP2PMarketingViewModel) viewModel).getUserInfo();
                if (value != null) {
                    chatInfo = value;
                } else {
                    // A stored view model copy is preferred over the argument, so info applied
                    // earlier is reused when the screen is reopened.
                    chatInfo = typedArg(getArguments(), ChatMessage.class, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                chatInfo = typedArg(getArguments(), ChatMessage.class, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            }

            // Info that is found is applied at once. When none is found, the loading view shows
            // and the request uses guideType.
            if (chatInfo != null) {
                DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
                DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});

                Objects.toString(chatInfo.getGiftGuideMsg());
                applyChatInfo(chatInfo);
            } else {
                showLoadingAndRequest(guideType);
            }
        } else {
            showLoadingAndRequest(guideType);
        }
    }

    public final void onMarketingInfoChanged(ChatMarketingItem marketingInfo) {}

    @Override
    public void loadReplyView(IMMessageInfo replyInfo, boolean autoAddMention) {
        // Opening a reply hides the bottom body, the box task panel and both selections, so the
        // reply view has the space.
        super.loadReplyView(replyInfo, autoAddMention);
        viewBinding.chatView.getChatBodyBottomLayout().setVisibility(View.GONE);
        boxTaskBinding.rootView.setVisibility(View.GONE);
        getMessageBottomLayout().getViewBinding().tvBoxTask.setSelected(false);
        getMessageBottomLayout().setItemSelected(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * 查询对应的消息
     */
    public final void queryBoxTaskMessage(String uuid) {
        // Finds a message by uuid on io. For a box task attachment it opens the quest picker,
        // unless a box photo url applies. Other types, an empty uuid and errors do nothing.
        if (!TextUtils.isEmpty(uuid)) {
            io.reactivex.rxjava3.core.Flowable imMessageObservable = io.reactivex.rxjava3.core.Flowable.just(uuid).subscribeOn(Schedulers.io())
                    .map(new MessageQueryFunction(0)).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
            autodispose2.AutoDisposeConverter<IMMessage> converter = AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(this.getLifecycle(), Lifecycle.Event.ON_DESTROY));
            converter.apply(imMessageObservable).subscribe(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<IMMessage>() {
                @Override
                public void onError(Throwable t) {
                }


                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(IMMessage imMessage) {
                    if (imMessage == null) {
                        return;
                    }
                    if (imMessage.getAttachment() instanceof BoxTaskAttachment) {
                        if (chatInfo != null && chatInfo.getShowBoxPhoto() != null && !chatInfo.getShowBoxPhoto().isShow() && !TextUtils.isEmpty(chatInfo.getShowBoxPhoto().getGotoUrl())) {
                            ChatNavigator.openUrl(P2PChatFragment.this.getContext(), chatInfo.getShowBoxPhoto().getGotoUrl(), false);
                            return;
                        }
                        BoxTaskAttachment attachment = (BoxTaskAttachment) imMessage.getAttachment();
                        showQuestDialog(String.valueOf(attachment.getLogId()), attachment.getId(), imMessage);
                    }

                }
            });
        }
    }

    /**
     * Builds a vertical shake of 8 dp over 10000 ms. CycleInterpolator repeats the offset count
     * times, so count 5 gives five cycles of 2000 ms each.
     */
    public Animation createShakeAnimation(int count) {
        int size = DisplayUtils.dpToPx(getContext(), 8.0F);
        Animation rotate = new TranslateAnimation(0, 0, 0, size);
        rotate.setInterpolator(new CycleInterpolator(count));
        rotate.setDuration(10000);
        return rotate;
    }

    // ---- from P2PChatFragment.11.java ----



















    @Override
    public void showPopTips(InviteInfo resp) {
        // Tips without a secondary button use PopTipsDialogFragment. Tips with one use
        // PopTipsDialog, which also gets the session id.
        if (resp != null && resp.getPopTips() != null) {
            if (TextUtils.isEmpty(resp.getPopTips().getSubBtnName())) {
                PopTipsDialogFragment.show(getChildFragmentManager(), resp.getPopTips());
            } else {
                PopTipsDialog.showPopTips(getChildFragmentManager(), resp.getPopTips(), sessionID);
            }
        }
    }

    /**
     * Shows loading and asks the server to unlock a quick action of this type for the session.
     */
    public final void requestQuickAction(String type) {
        showLoading();
        contactPresenter.updateContactType(sessionID, type);
    }

    @Override
    public void onTipsMessageBound(IMMessageInfo messageInfo, ChatShareInfo item) {

    }

    public final void clearPendingAction() {

    }

    /**
     * The unqualified QuestMessage here is the imported model class: its single-type import
     * shadows app.chat2.QuestMessage, which guideDialog names in full. The message's attachment
     * json becomes a BoxTaskMessage with this account, the session, the current time and the
     * message uuid in ext, and BoxTaskActivity opens it. Json that cannot be parsed does nothing.
     */
    public final void openQuestionnaire(IMMessage message) {
        QuestMessage model = JsonUtils.getInstance().fromJsonClass(message.getAttachStr(), QuestMessage.class);
        if (model == null) {
            return;
        }
        BoxTaskMessage taskMessage = new BoxTaskMessage();
        taskMessage.setId(model.getId());
        taskMessage.setData(model.getData().toString());
        taskMessage.setQuestType(model.getQuestType());
        taskMessage.setAccountId(NayoApplication.getInstance().getAccountId());
        taskMessage.setToAccount(message.getSessionId());
        taskMessage.setTime(System.currentTimeMillis());
        HashMap<String, String> extMap = new HashMap<>();
        byte[] rsa = {};
        extMap.put(DecoderHolder.Messages.decodeString(rsa, new byte[]{}), message.getUuid());
        taskMessage.setExt(JsonUtils.getInstance().toJson(extMap));
        if (chatConfig != null && chatConfig.getOtherInfo() != null) {
            taskMessage.setOtherAvatar(chatConfig.getOtherInfo().getAvatarGif());
            taskMessage.setOtherNick(chatConfig.getOtherInfo().getNickName());
        }
        BoxTaskActivity.launchFromFragment(this, taskMessage, false);
    }

    /**
     * Saves the quest in guideDialog before showing the picker, because the picker's result under
     * argumentKey is handled in initView and needs it.
     */
    public final void showQuestDialog(final String logId, String questId, IMMessage message) {
        BaseDialogFragment fragment = SpicyPickerDialog.createWithMaxAndResult(false, false, 1, argumentKey);
        guideDialog = new app.chat2.QuestMessage(logId, questId, message);
        byte[] rsa = {};
        fragment.show(getParentFragmentManager(), DecoderHolder.Messages.decodeString(rsa, new byte[]{}));
    }

    @Override
    public void onContactCardUpdated(IMMessageInfo messageInfo, PhoneContact ret) {
        // Marks a contact card as shown with the returned number, saves the changed message in the
        // SDK and redraws it. Cards of other attachment types are left alone.
        if (ret != null && messageInfo != null) {
            IMMessage message = messageInfo.getMessage();
            if (message.getAttachment() instanceof ContactAttachment) {
                ContactAttachment attachment = (ContactAttachment) message.getAttachment();
                attachment.setShowStates(1);
                attachment.setNumber(ret.getNumber());
                message.setAttachment(attachment);
                NIMClient.getService(MsgService.class).updateIMMessage(message);
                byte[] rsa = {};
                chatView.getMessageListView().updateMessage(message, DecoderHolder.Messages.decodeString(rsa, new byte[]{}));
            }
        }
    }

    @Override
    public void onImagePreview(ReceiptData resp) {
        // Opens the images from the receipt in the previewer. An empty list does nothing.
        if (resp != null && CollectionUtils2.isNotEmpty(resp.getImages())) {
            PreviewDialog.openFromUrls(getContext(), resp.getImages(), 0);
        }
    }

    @Override
    public void onCopyMessage(ChatMessageBean messageBean) {
        // Copying a text message that matches a COMMUNICATION guide copies its push content when
        // set, or its text otherwise. All other copies use the base behaviour.
        if (messageBean == null) {
            return;
        }
        if (messageBean.getMessageData() != null && messageBean.getMessageData().getMessage().getMsgType() == MsgTypeEnum.text && chatConfig != null && CollectionUtils2.isNotEmpty(chatConfig.getGiftGuideMsg())) {
            if (GuideMsgUtil.getTypedMessageGuide(messageBean.getMessageData().getMessage(), chatConfig.getGiftGuideMsg(), GuideType.COMMUNICATION) != null) {
                // Guide messages copy their push text when one is set
                String copyText = messageBean.getMessageData().getMessage().getContent();
                if (!TextUtils.isEmpty(messageBean.getMessageData().getMessage().getPushContent())) {
                    copyText = messageBean.getMessageData().getMessage().getPushContent();
                }
                MessageHelper.copyTextMessage(copyText, true);
                return;
            }
        }
        super.onCopyMessage(messageBean);
    }

    @Override
    public void onTaskResult(int code, String taskId) {
        // Code 112 opens the recharge dialog with the task id. Other codes are ignored.
        if (code == 112) {
            CoinRechargeDialog.showWithTaskId(getParentFragmentManager(), taskId);
        }
    }

    @Override
    public boolean onInputClick(Context context, View view, String action, ActionItem item) {
        // Handles input bar actions by name. A quick action with a goto url opens that url and
        // returns false, and locked actions ask for unlock. The chatroom action falls back to the
        // base handling when no quick actions are configured.
        boolean handled;
        byte[] rsa = {};
        String rsa1 = DecoderHolder.Messages.decodeString(rsa, new byte[]{});
        if (TextUtils.equals(rsa1, action)) {
            handled = true;
            if (chatConfig == null || !CollectionUtils2.isNotEmpty(chatConfig.getQuickActionsObj())) {
                return super.onInputClick(context, view, action, item);
            }
            // A chatroom action missing from the configured list is reported as handled without
            // doing anything.
            QuickAction quickAction = CollectionsKt.firstOrNull(chatConfig.getQuickActionsObj(), it -> TextUtils.equals(it.getType(), QuickAction.Type.chatroom.name()));
            if (quickAction == null) {
                return true;
            }
            if (!TextUtils.isEmpty(quickAction.getGotoUrl())) {
                ChatNavigator.openUrl(context, quickAction.getGotoUrl(), false);
                return false;
            } else {
                if (quickAction.getStatus() == QuickAction.Status.enable) {
                    return super.onInputClick(context, view, action, item);
                } else {
                    byte[] qq = {};
                    byte[] rsa2 = {};
                    String rsa3 = DecoderHolder.Messages.decodeString(qq, rsa2);
                    requestQuickAction(rsa3);
                    return handled;
                }
            }
        }
        handled = true;
        String key5 = DecoderHolder.Messages.decodeString(new byte[]{}, new byte[]{});
        // The quests action opens the picker when its quick action is enabled and asks for unlock
        // otherwise. Without a configured quick action list it does nothing.
        if (TextUtils.equals(key5, action)) {
            if (chatConfig != null && CollectionUtils2.isNotEmpty(chatConfig.getQuickActionsObj())) {
                QuickAction quickAction = CollectionsKt.firstOrNull(chatConfig.getQuickActionsObj(), it -> TextUtils.equals(it.getType(), QuickAction.Type.quests.name()));
                if (quickAction == null) return handled;
                if (!TextUtils.isEmpty(quickAction.getGotoUrl())) {
                    ChatNavigator.openUrl(context, quickAction.getGotoUrl(), false);
                    return false;
                } else {
                    if (quickAction.getStatus() == QuickAction.Status.enable) {
                        showQuickActionDialog();
                    } else {
                        requestQuickAction(DecoderHolder.Messages.decodeString(new byte[]{}, new byte[]{}));
                    }
                }
            }

            return handled;
        }
        String decodeString = DecoderHolder.Messages.decodeString(new byte[]{}, new byte[]{});
        if (TextUtils.equals(decodeString, action)) {
            if (chatConfig != null && CollectionUtils2.isNotEmpty(chatConfig.getQuickActionsObj())) {
                QuickAction quickAction = CollectionsKt.firstOrNull(chatConfig.getQuickActionsObj(), it -> TextUtils.equals(it.getType(), QuickAction.Type.contact.name()));
                if (quickAction != null && !TextUtils.isEmpty(quickAction.getGotoUrl())) {
                    ChatNavigator.openUrl(context, quickAction.getGotoUrl(), false);
                    return false;
                }
            }
            // The contact action toggles the contact strip. Opening it loads the contact list,
            // which onContactList then shows; closing it hides the strip and checks the heart row
            // again.
            viewBinding.chatView.getChatBodyBottomLayout().setVisibility(View.VISIBLE);
            getMessageBottomLayout().resetPanel();
            boolean selected = item.isSelected();
            String contactKey = DecoderHolder.Messages.decodeString(new byte[]{}, new byte[]{});
            getMessageBottomLayout().setItemSelected(contactKey, selected ^ true);
            if (!selected) {
                showLoading();
                contactPresenter.loadContactList();
            } else {
                contactBinding.rootLayout.setVisibility(View.GONE);
                refreshGiftPopup();
            }

            return handled;
        } else {
            String key1 = DecoderHolder.Messages.decodeString(new byte[]{}, new byte[]{});
            if (TextUtils.equals(key1, action)) {
                if (chatConfig != null && CollectionUtils2.isNotEmpty(chatConfig.getQuickActionsObj())) {
                    QuickAction quickAction = CollectionsKt.firstOrNull(chatConfig.getQuickActionsObj(), it -> TextUtils.equals(it.getType(), QuickAction.Type.info.name()));
                    if (quickAction != null && !TextUtils.isEmpty(quickAction.getGotoUrl())) {
                        ChatNavigator.openUrl(context, quickAction.getGotoUrl(), false);
                        return false;
                    }
                }
                // The info action asks ChatActivity to load the user's info when no goto url is
                // set.
                if (getActivity() instanceof ChatActivity) {
                    ((ChatActivity) getActivity()).requestUserInfo();
                }
                return handled;
            }
            String key2 = DecoderHolder.Messages.decodeString(new byte[]{}, new byte[]{});
            if (TextUtils.equals(key2, action)) {
                if (chatConfig != null && CollectionUtils2.isNotEmpty(chatConfig.getQuickActionsObj())) {
                    QuickAction quickAction = CollectionsKt.firstOrNull(chatConfig.getQuickActionsObj(), it -> TextUtils.equals(it.getType(), QuickAction.Type.guild.name()));
                    if (quickAction != null && !TextUtils.isEmpty(quickAction.getGotoUrl())) {
                        ChatNavigator.openUrl(context, quickAction.getGotoUrl(), false);
                        return false;
                    }
                }
                // The guild action opens the guard page when no goto url is set.
                openGuardPage();
            }


            return handled;
        }

    }

    @Override
    public void onLoadMessage(FetchResult<List<ChatMessageBean>> listFetchResult) {
        // After a page of messages loads, this scrolls once when asked, updates the notification
        // prompt, sends a read receipt when appropriate and queries quick comments for the loaded
        // messages.
        super.onLoadMessage(listFetchResult);
        if (pendingScroll) {
            pendingScroll = false;
            chatView.getMessageListView().scrollToBottom();
        }
        updateGuideBanner();

        if(listFetchResult!=null&&listFetchResult.getData()!=null){
            List<ChatMessageBean> origin = listFetchResult.getData();
            // A receipt is sent only when the batch has a received message and the last received
            // one is not older than the batch's first bean.
            ChatMessageBean lastOne = (ChatMessageBean) CollectionsKt.lastOrNull(origin, b -> b.getMessageData().getMessage().getDirect() == MsgDirectionEnum.In);
            if(lastOne!=null){
                ChatMessageBean lastMessage = (ChatMessageBean) CollectionsKt.firstOrNull(origin, b -> true);
                if(lastMessage!=null&&(lastOne.getMessageData().getMessage().getTime()>=lastMessage.getMessageData().getMessage().getTime())){
                    sendReadReceipt(lastOne);
                }
            }

            // Tip-style notices are left out of the quick-comment query
            ArrayList<IMMessage> filter = new ArrayList<>();
            // Revoked messages, messages with server id 0 and tip-style attachments are skipped;
            // only the rest are queried.
            for (ChatMessageBean b:origin){
                if(!b.isRevoked()&&b.getMessageData().getMessage().getServerId()!=0L
                        &&!(com.netease.yunxin.kit.chatkit.ui.normal.factory.A1B.xQz1aBf8ZkLm(b) instanceof TipsAttachment)
                        &&!(com.netease.yunxin.kit.chatkit.ui.normal.factory.A1B.xQz1aBf8ZkLm(b) instanceof TipFullAttachment)
                        &&!(com.netease.yunxin.kit.chatkit.ui.normal.factory.A1B.xQz1aBf8ZkLm(b) instanceof IntimacyTipsAttachment)
                        &&!(com.netease.yunxin.kit.chatkit.ui.normal.factory.A1B.xQz1aBf8ZkLm(b) instanceof TimelyNewsAttachment)
                        &&!(com.netease.yunxin.kit.chatkit.ui.normal.factory.A1B.xQz1aBf8ZkLm(b) instanceof HeartTipsAttachment)){
                    filter.add(b.getMessageData().getMessage());
                }
            }

            if (CollectionUtils2.isNotEmpty(filter)){
                queryQuickComments(filter);
            }
        }

    }

    @Override
    public boolean onMessageQuickEmojiClick(View view, QuickEmojiActionItem item, ChatMessageBean message) {
        // A quick emoji tap always adds a comment with the item's emoji and reply id.
        addQuickComment3(item.getEmoji(),message,item.getReplyId());
        return true;
    }

    @Override
    public void onDestroyView() {
        // Everything registered in initView and initData is undone here. The SDK observers, the
        // bottom layout's user info handler and the fragment callbacks go first, before the view
        // is torn down.
        registerQuickCommentObservers(false);
        if (this.getMessageBottomLayout() != null) {
            this.getMessageBottomLayout().setChatUserInfoHandler(null);
        }

        if (this.getActivity() != null) {
            this.getActivity().getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this.fragmentLifecycleCallbacks);
        }

        if (this.animatorSet != null) {
            this.animatorSet.cancel();
        }

        if (this.vibrator != null) {
            this.vibrator.cancel();
        }

        if (this.chatView.getMessageListView() != null) {
            this.chatView.getMessageListView().setAdapter(null);
        }

        if (this.chatViewBinding != null) {
            this.chatViewBinding.flBottomTop.removeCallbacks(this.hideBottomRunnable);
        }

        // Pending gift downloads are unregistered, so their callbacks cannot reach this fragment
        // after its view is gone.
        for (ResourceDownloader.Callback callback : this.guideListeners) {
            ResourceDownloader.getInstance().unregisterCallback(callback);
        }

        for (ResourceDownloader.Callback callback : this.downloadListeners) {
            ResourceDownloader.getInstance().unregisterCallback(callback);
        }

        for (ResourceDownloader.Callback callback : this.messageListeners) {
            ResourceDownloader.getInstance().unregisterCallback(callback);
        }

        super.onDestroyView();
        // Clearing every handler callback after super.onDestroyView also drops pending banner
        // hides and delayed burn sends.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (this.contactPresenter != null) {
            this.contactPresenter.detachView();
        }

        if (this.guidePresenter != null) {
            this.guidePresenter.detachView();
        }

        if (this.exchangePresenter != null) {
            this.exchangePresenter.detachView();
        }

    }

    // ---- from P2PChatFragment.12.java ----


    public String otherId;


















    @Override
    public void onReceiveMessage(FetchResult<List<ChatMessageBean>> result) {
        // Handles newly received messages by looking at the first bean of the batch. It sends a
        // read receipt, updates the header's active state and reacts to custom attachments before
        // the base handling runs.
        if (result != null) {
            if (result.getData() != null && !result.getData().isEmpty()) {
                ChatMessageBean chatMsg = result.getData().get(0);
                sendReadReceipt(chatMsg);
                if (getActivity() instanceof ChatActivity) {
                    // The other user is set to active type 3 once, and the header text is rebuilt
                    // from the updated info.
                    if (chatConfig != null && chatConfig.getOtherInfo() != null && chatConfig.getOtherInfo().getActiveType() != 3) {
                        chatConfig.getOtherInfo().setActiveType(3);
                        chatConfig = AppUtils.formatTopHeaderText(chatConfig);
                        ((ChatActivity) getActivity()).updateTopHeader(chatConfig);
                    }
                }
                if (chatMsg != null) {
                    if (chatMsg.getMessageData().getMessage().getMsgType() == MsgTypeEnum.custom) {
                        if (A1B.xQz1aBf8ZkLm(chatMsg) instanceof BurnUnlockAttachment) {
                            byte[] bs = {};
                            StringDecoder decoder = DecoderHolder.INSTANCE;
                            decoder.decode(bs, new byte[]{});
                            decoder.decode(new byte[]{}, new byte[]{});
                            requestPageData(otherId);
                        }
                        // An album random or photo challenge message with a message id returns
                        // here, before super.onReceiveMessage, so the rest of this method,
                        // including the base handling, is skipped for that batch.
                        if (A1B.xQz1aBf8ZkLm(chatMsg) instanceof AlbumRandomAttachment && !TextUtils.isEmpty(((AlbumRandomAttachment) A1B.xQz1aBf8ZkLm(chatMsg)).getMsgId())
                                || A1B.xQz1aBf8ZkLm(chatMsg) instanceof PhotoChallengeAttachment && !TextUtils.isEmpty(((PhotoChallengeAttachment) A1B.xQz1aBf8ZkLm(chatMsg)).getMsgId())) {
                            return;
                        }
                        // A received heart tips message reloads the gift guide.
                        if (A1B.xQz1aBf8ZkLm(chatMsg) instanceof HeartTipsAttachment && chatMsg.getMessageData().getMessage().getDirect() == MsgDirectionEnum.In) {
                            loadGiftGuide();
                        }
                        if (A1B.xQz1aBf8ZkLm(chatMsg) instanceof GiftAttachment) {
                            GiftAttachment attachment = (GiftAttachment) A1B.xQz1aBf8ZkLm(chatMsg);
                            byte[] bs = {};
                            StringDecoder decoder = DecoderHolder.INSTANCE;
                            decoder.decode(bs, new byte[]{});
                            decoder.decode(new byte[]{}, new byte[]{});
                            Objects.toString(getLifecycle().getCurrentState());
                            decoder.decode(new byte[]{}, new byte[]{});
                            Objects.toString(ActivityStack.Holder.INSTANCE.getTopActivity());
                            playGift(attachment, chatMsg.getMessageData().getMessage().getDirect());
                            // A decorate gift also sends its effect info as a ModelEvent after the
                            // gift plays, with the other user's avatar when known.
                            if (attachment.isDecorateGift()) {
                                GiftEffectInfo bmq = JsonUtils.getInstance().fromJsonClass(attachment.getDecorate(), GiftEffectInfo.class);
                                if (bmq != null) {
                                    if (chatConfig != null && chatConfig.getOtherInfo() != null) {
                                        bmq.setOtherAvatar(chatConfig.getOtherInfo().getAvatarGif());
                                    }
                                }
                                EventBus.sendEvent(this, new ModelEvent(bmq));
                            }

                        }
                        if (A1B.xQz1aBf8ZkLm(chatMsg) instanceof IntimacyTipsAttachment) {
                            IntimacyTipsAttachment attachment = (IntimacyTipsAttachment) A1B.xQz1aBf8ZkLm(chatMsg);
                            // A level change is cached, and when chatConfig exists it is animated
                            // in ChatActivity with the new intimacy. It also enables the quick
                            // actions that the level's permissions name.
                            if (attachment.getCurrentLevel() != null) {
                                PermissionHelper.cacheUserLevel(sessionID, attachment.getCurrentLevel());
                                if (getActivity() instanceof ChatActivity) {
                                    if (chatConfig != null) {
                                        if (attachment.getUserIntimacy() != null) {
                                            chatConfig.setIntimacy(attachment.getUserIntimacy());
                                        }
                                        ((ChatActivity) getActivity()).showIntimacyLevel(chatConfig, attachment.getCurrentLevel().getLevel(), true);
                                    }
                                }
                                if (attachment.getCurrentLevel().getPermissionTypes() != null) {
                                    if (chatConfig != null && chatConfig.getQuickActionsObj() != null) {
                                        for (String permission : attachment.getCurrentLevel().getPermissionTypes()) {
                                            for (QuickAction action : chatConfig.getQuickActionsObj()) {
                                                // Permission names map to action types: PHOTO
                                                // enables picture, VIDEO enables video, ADDRESS
                                                // enables location and VOICE enables voice. Once one
                                                // matches, continue moves on to the next action.
                                                if (TextUtils.equals(permission, BadgeType.PHOTO.name()) && TextUtils.equals(action.getType(), QuickAction.Type.picture.name())) {
                                                    action.setStatus(QuickAction.Status.enable);
                                                    continue;
                                                }
                                                if (TextUtils.equals(permission, BadgeType.VIDEO.name()) && TextUtils.equals(action.getType(), QuickAction.Type.video.name())) {
                                                    action.setStatus(QuickAction.Status.enable);
                                                    continue;
                                                }
                                                if (TextUtils.equals(permission, BadgeType.ADDRESS.name()) && TextUtils.equals(action.getType(), QuickAction.Type.location.name())) {
                                                    action.setStatus(QuickAction.Status.enable);
                                                    continue;
                                                }
                                                if (TextUtils.equals(permission, BadgeType.VOICE.name()) && TextUtils.equals(action.getType(), QuickAction.Type.voice.name())) {
                                                    action.setStatus(QuickAction.Status.enable);
                                                }
                                            }
                                        }
                                        // Actions and message bubbles are rebuilt without touching
                                        // the box task state.
                                        refreshActions(false, true);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            super.onReceiveMessage(result);
            // A received message hides the quick message row, and a non-empty batch also updates
            // the notification prompt.
            binding.root.setVisibility(View.GONE);
            if (CollectionUtils2.isNotEmpty(result.getData())) {
                updateGuideBanner();
            }


        }
    }


    @Override
    public void hideLoading() {
        // Dismisses the shared loading dialog that showLoading opened.
        LoadingDialog.dismissDialog();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The notification prompt is checked again on every resume, so a change made in system
        // settings shows when the user returns.
        updateGuideBanner();
    }



    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        byte[] bs = {};
        // Marks the saved state so onViewCreated can tell the fragment is being recreated.
        outState.putBoolean(DecoderHolder.INSTANCE.decode(bs, new byte[]{}), true);
    }

    @Override
    public void refreshContacts() {
        loadContactList();
    }
    @Override
    public void onSentMessage(FetchResult<ChatMessageBean> result) {
        super.onSentMessage(result);
        binding.root.setVisibility(View.GONE);
        updateGuideBanner();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh start uses cached info when it can. A recreated fragment with the flag set
        // always fetches again.
        if (savedInstanceState == null) {
            loadGiftGuide2();
            return;
        }
        byte[] bs = {};
        boolean recreated = savedInstanceState.getBoolean(DecoderHolder.INSTANCE.decode(bs, new byte[]{}));
        if (recreated) {
            showLoadingAndRequest(otherId);
        } else {
            loadGiftGuide2();
        }
    }

    /**
     * Received gifts use the receiver's gift id. The resource url and vibrate flag come from the
     * attachment, and the local path from the argument.
     */
    public final GiftItem buildGiftBean(GiftAttachment giftAttachment, MsgDirectionEnum direction, String localResPath) {
        GiftItem giftItem = new GiftItem();
        String id = giftAttachment.getGiftId();
        if (direction == MsgDirectionEnum.In) {
            id = giftAttachment.getToGiftId();
        }
        giftItem.setId(id);
        giftItem.setResourceUrl(giftAttachment.getResourceUrl());
        giftItem.setCheckVibrate(giftAttachment.isCheckVibrate());
        giftItem.setLocalResPath(localResPath);
        return giftItem;
    }

    /**
     * Opens the media picker for up to 9 items. Without a picture quick action it opens in the
     * no-action mode, and a locked picture action is also set up with the session id. Results come
     * back under childRequestKey.
     */
    public final void showQuickActionDialog() {
        QuickAction action = kotlin.collections.CollectionsKt.firstOrNull(chatConfig.getQuickActionsObj(),
                item -> TextUtils.equals(item.getType(), QuickAction.Type.picture.name()));
        boolean noAction = action == null;
        SpicyPickerDialog picDialog = SpicyPickerDialog.createWithVideoUrl(noAction, true, action != null ? action.getGotoUrl() : null, childRequestKey);
        if (action != null && action.getStatus() != QuickAction.Status.enable) {
            picDialog.setup(true, false, sessionID);
        }
        picDialog.maxCount = 9;
        byte[] bs = {};
        picDialog.show(getChildFragmentManager(), DecoderHolder.INSTANCE.decode(bs, new byte[]{}));
    }

    /**
     * Shrinks the heart to 0.8 over 100 ms and restores it to 1.0 over another 100 ms, 200 ms in
     * all, after cancelling any earlier run. Then it vibrates for 50 ms when a context exists.
     */
    public final void playVibrateAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        // PAGView 的动画
        StringDecoder decoder = DecoderHolder.INSTANCE;
        byte[] bs = {};
        ObjectAnimator shrinkFirst = ObjectAnimator.ofFloat(giftBinding2.pagHeart, decoder.decode(bs, new byte[]{}), 1.0F, 0.8F);
        ObjectAnimator shrinkSecond = ObjectAnimator.ofFloat(giftBinding2.pagHeart, decoder.decode(new byte[]{}, new byte[]{}), 1.0F, 0.8F);
        ObjectAnimator restoreFirst = ObjectAnimator.ofFloat(giftBinding2.pagHeart, decoder.decode(new byte[]{}, new byte[]{}), 0.8F, 1.0F);
        ObjectAnimator restoreSecond = ObjectAnimator.ofFloat(giftBinding2.pagHeart, decoder.decode(new byte[]{}, new byte[]{}), 0.8F, 1.0F);
        AnimatorSet firstStage = new AnimatorSet();
        firstStage.setDuration(100);
        firstStage.playTogether(shrinkFirst, shrinkSecond); // 从 1.0 减到 0.8

        AnimatorSet secondStage = new AnimatorSet();
        secondStage.setDuration(100);
        secondStage.playTogether(restoreFirst, restoreSecond); // 恢复到 1.0

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(firstStage, secondStage);

        animatorSet.start();
        if (getContext() != null) {
            vibrator = (Vibrator) getContext().getSystemService(decoder.decode(new byte[]{}, new byte[]{}));
            // On Q and later the vibration uses a one-shot VibrationEffect at default amplitude;
            // earlier versions use the plain duration call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE)); // 50ms 的振动
            } else {
                vibrator.vibrate(50);
            }
        }
    }

    /**
     * Adds one tap to the gift combo. It shortens the heart click interval to 200 ms and loads the
     * gift count once. It then increments an open ComboDialog, or opens a new one with the current
     * count, and plays the flying heart.
     */
    public final void showSessionFragment() {
        boxTaskListAdapter.updateTimeInterval(200);
        if (unreadCount.get() == -1) {
            loadGiftCount();
        }

        byte[] bs = {};
        Fragment fragment = getChildFragmentManager().findFragmentByTag(DecoderHolder.INSTANCE.decode(bs, new byte[]{}));
        if (fragment instanceof ComboDialog) {
            ((ComboDialog) fragment).incrementCombo();
        } else {
            ComboDialog.show(getChildFragmentManager(), sessionID, unreadCount.get());
        }
        // 播放 Heart View 动画
        giftBinding2.loveHeart.startFlying(false);
    }

    /**
     * Shows a PAG gift after its audio has downloaded. Without a PAG url nothing happens, and
     * without an audio url the gift shows at once.
     */
    public final void prepareGiftEffect(GiftAttachment giftEvent, MsgDirectionEnum direct) {
        GiftItem gift = new GiftItem();
        gift.setPagUrl(giftEvent.getPagUrl());
        gift.setAudioUrl(giftEvent.getAudioUrl());
        gift.setCheckVibrate(giftEvent.isCheckVibrate());
        if (TextUtils.isEmpty(gift.getPagUrl())) {
            return;
        }
        if (!TextUtils.isEmpty(gift.getAudioUrl())) {
            ResourceDownloader.Callback downloadCallback = new ResourceDownloader.Callback() {
                @Override
                public void onLength(long total) {
                }

                @Override
                public void onComplete(DownloadType type, String url, String file) {
                    // The callback removes itself from downloadListeners before showing, so
                    // onDestroyView only unregisters downloads still pending.
                    downloadListeners.remove(this);
                    gift.setLocalAudioPath(file);
                    showPagGift(gift, direct, giftEvent);
                }

            };
            downloadListeners.add(downloadCallback);
            byte[] bs = {};
            ResourceDownloader.getInstance().download(gift.getAudioUrl(), DecoderHolder.INSTANCE.decode(bs, new byte[]{}), ResourceDownloader.fileNameFromUrl(gift.getAudioUrl()), downloadCallback);
        } else {
            showPagGift(gift, direct, giftEvent);
        }
    }

    @Override
    public void showCheckDialog(CheckDialogConfig model) {
        if (model!=null) {
            // The check dialog is shown unless the stored setting is false; the setting defaults
            // to true.
            boolean enabled = KeyValueStore.getDefaultInstance().getBoolean(ConfigKeys.KEY_CHECK_DIALOG, true);
            if (enabled) {
                TaskRewardDialog.showTask(getParentFragmentManager(), model);
            }
        }
    }

    @Override
    public void showContentDialog(ContentDialogInfo data) {
        if (data != null) {
            BottomDialogFragment.show(getParentFragmentManager(), data);
        }
    }

    // ---- from P2PChatFragment.13.java ----









    public ViewChatBottomHeartBinding bannerMarketing;









    /**
     * Requests the guide, adding the stored mid and bid when present, and shows the result in
     * CoinBottomSheetFragment.
     */
    public final void refreshGuide() {
        HashMap<String, String> params = new HashMap<>();
        String mid = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_MID);
        String bid = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_BID);
        if (!TextUtils.isEmpty(mid)) {
            params.put(StringTable.PARAM_MID, mid);
        }
        if (!TextUtils.isEmpty(bid)) {
            params.put(StringTable.PARAM_BID, bid);
        }
        RequestBody body = ApiClient.createFormBody(params);
        ApiClient.getDefaultInstance()
                .getGuide(body)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.ui())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<CheckPopInfo>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<CheckPopInfo> response) {
                        CheckPopInfo bean = response.getData();
                        CoinBottomSheetFragment.show(getChildFragmentManager(), bean);
                    }
                });
    }

    /**
     * Resets the recording UI: the chronometer is zeroed and stopped, and the record overlay is
     * hidden.
     */
    public final void refreshBoxTasks() {
        chatViewBinding.tvAudioTimes.setBase(SystemClock.elapsedRealtime());
        chatViewBinding.tvAudioTimes.stop();
        chatViewBinding.llAudioRecord.setVisibility(View.GONE);
    }

    /**
     * Requests a list, adding the stored mid and bid when present. PriceListPresenter puts the
     * result into boxList sorted by price.
     */
    public final void loadContactList() {
        HashMap<String, String> params = new HashMap<>();
        String mid = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_MID);
        String bid = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_BID);
        if (!TextUtils.isEmpty(mid)) {
            params.put(StringTable.PARAM_MID, mid);
        }
        if (!TextUtils.isEmpty(bid)) {
            params.put(StringTable.PARAM_BID, bid);
        }
        RequestBody body = ApiClient.createFormBody(params);
        ApiClient.getDefaultInstance()
                .getContactList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.ui())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new PriceListPresenter(this, this));
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(getContext());
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onContactList(ContactListInfo data) {
        // Replaces guideItems with the returned contacts, numbered ones first. It then shows the
        // contact strip and hides the box task panel and the heart row; the strip is shown even
        // when data is null.
        if (data != null) {
            List<PhoneContactInfo> list = data.getContactInfos();
            guideItems.clear();
            if (CollectionUtils2.isNotEmpty(list)) {
                guideItems.addAll(list);
            }
            // Contacts without a number go last
            Collections.sort(guideItems, new Comparator<PhoneContactInfo>() {
                @Override
                public int compare(PhoneContactInfo o1, PhoneContactInfo o2) {
                    // Only whether the number is empty is compared, and Collections.sort is
                    // stable, so the server order is kept within each group.
                    boolean o1Empty = TextUtils.isEmpty(o1.getNumber());
                    boolean o2Empty = TextUtils.isEmpty(o2.getNumber());
                    return (o1Empty ? 1 : 0) - (o2Empty ? 1 : 0);
                }
            });
            contactAdapter.notifyDataSetChanged();
        }
        contactBinding.rootLayout.setVisibility(View.VISIBLE);
        byte[] bs = {};
        getMessageBottomLayout().setSelected(DecoderHolder.DECODER.decode(bs, new byte[]{}), true);
        boxTaskBinding.rootView.setVisibility(View.GONE);
        getMessageBottomLayout().getViewBinding().tvBoxTask.setSelected(false);
        giftBinding2.rootView.setVisibility(View.GONE);
    }

    /**
     * Loads the gift count into unreadCount and updates the maximum of an open ComboDialog. A null
     * data value leaves the count as it was.
     */
    public final void loadGiftCount() {
        HashMap<String, String> params = new HashMap<>();
        String mid = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_MID);
        String bid = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_BID);
        if (!TextUtils.isEmpty(mid)) {
            params.put(StringTable.PARAM_MID, mid);
        }
        if (!TextUtils.isEmpty(bid)) {
            params.put(StringTable.PARAM_BID, bid);
        }
        byte[] bs = {};
        StringDecoder decoder = DecoderHolder.DECODER;
        params.put(decoder.decode(bs, new byte[]{}), decoder.decode(new byte[]{}, new byte[]{}));
        RequestBody body = ApiClient.createFormBody(params);
        ApiClient.getDefaultInstance()
                .getGiftCount(body)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.ui())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<JsonElement>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<JsonElement> response) {
                        if (response.getData() != null) {
                            int count = response.getData().getAsInt();
                            unreadCount.set(count);
                            byte[] tagBytes = {};
                            Fragment fragment = getChildFragmentManager().findFragmentByTag(
                                    DecoderHolder.DECODER.decode(tagBytes, new byte[]{}));
                            if (fragment instanceof ComboDialog) {
                                ((ComboDialog) fragment).setMaxCount(count);
                            }
                        }
                    }
                });
    }

    /**
     * Skipped once the app reports the guide as shown, and also when the info carries MaInfo. The
     * result goes to showGiftGuide(GiftGuideInfo).
     */
    public final void loadGuideDetail() {
        if (NayoApplication.getInstance().isGuideShown()) {
            return;
        }
        if (chatConfig == null || chatConfig.getMaInfo() == null) {
            HashMap<String, String> params = new HashMap<>();
            String mid = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_MID);
            String bid = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_BID);
            if (!TextUtils.isEmpty(mid)) {
                params.put(StringTable.PARAM_MID, mid);
            }
            if (!TextUtils.isEmpty(bid)) {
                params.put(StringTable.PARAM_BID, bid);
            }
            RequestBody body = ApiClient.createFormBody(params);
            ApiClient.getDefaultInstance()
                    .getGuideDetail(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(SchedulerProvider.ui())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ApiObserver<GiftGuideInfo>(this, true) {
                        @Override
                        public void onSuccess(ApiResponse<GiftGuideInfo> response) {
                            showGiftGuide(response.getData());
                        }

                        @Override
                        public boolean shouldDismissLoading() {
                            // Returning false keeps the loading dialog open after this request
                            // finishes.
                            return false;
                        }
                    });
        }
    }

    /**
     * Opens BoxTaskActivity for a stored box task, with the other user's avatar and nickname and
     * the box photo settings when known. Accounts held in HotInfoCacheHelper are skipped.
     */
    public final void showBoxTaskDialog(BoxTaskMessage boxTaskMsgBean) {
        if (HotInfoCacheHelper.INSTANCE.containsAccount(sessionID)) {
            return;
        }
        ChatMessage.ShowBoxPhoto boxPhoto = null;
        if (chatConfig != null) {
            boxPhoto = chatConfig.getShowBoxPhoto();
            if (chatConfig.getOtherInfo() != null) {
                boxTaskMsgBean.setOtherAvatar(chatConfig.getOtherInfo().getAvatarGif());
                boxTaskMsgBean.setOtherNick(chatConfig.getOtherInfo().getNickName());
            }
        }
        BoxTaskActivity.launchWithPhoto(this, boxTaskMsgBean, true, boxPhoto);
    }

    @Override
    public ChatMessage userModel() {
        // Only the marketing view model keeps user info; any other view model gives null.
        if (viewModel instanceof ChatP2PMarketingViewModel mViewModel) {
            return mViewModel.getUserInfo();
        }
        return null;
    }

    /**
     * Downloads an MP4 gift, then plays it right away or queues it; when the chat is not
     * visible the gift is handed to cachePendingGift instead.
     */
    public final void showMp4Gift(GiftAttachment attachment, MsgDirectionEnum msgDirect) {
        if (!attachment.isMp4()) {
            return;
        }
        final String localPath = ResourceDownloader.getLocalPath(attachment.getResourceUrl());

        ResourceDownloader.Callback listener = new ResourceDownloader.Callback() {
            @Override
            public void onProgress(long current) {
            }

            @Override
            public void onComplete(DownloadType type, String url, String path) {
                messageListeners.remove(this);
                // Only a download that completes as FileExist plays; other completion types are
                // ignored.
                if (type == DownloadType.FileExist) {
                    Activity activity = ActivityStack.Holder.INSTANCE.getTopBaseActivity();
                    // Operator precedence groups this as (ChatActivity on top and at least
                    // started) or (this fragment resumed). A GiftHostActivity on top also counts
                    // as visible.
                    boolean hasActivity = activity instanceof ChatActivity
                            && ((ChatActivity) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)
                            || getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
                    if (activity instanceof GiftHostActivity) {
                        hasActivity = true;
                    }
                    if (isDetached() || getActivity() == null || !hasActivity) {
                        cachePendingGift(attachment, msgDirect);
                        return;
                    }

                    GiftItem bre = buildGiftBean(attachment, msgDirect, path);

                    // With no tracked dialog and no combo dialog, the MP4 plays at once, first
                    // sending ClearEvent when a PAG is playing. Otherwise it is queued as
                    // ANIM_MP4_GIFT.
                    if (attachedFragmentCount <= 0 && !GiftComboDialog.shown.get()) {
                        if (DialogQueue.Companion.getInstance().isPagPlaying()) {
                            EventBus.sendEventGlobal(new ClearEvent(0));
                        }
                        ResourceAnimDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), bre);
                    } else {
                        DialogQueue.Companion.getInstance().enqueue(new DialogItem(DialogItem.DialogType.ANIM_MP4_GIFT, bre));
                    }
                }
            }
        };
        // The callback is kept so onDestroyView can unregister it if the download has not
        // finished.
        messageListeners.add(listener);
        byte[] bs = {};
        ResourceDownloader.Companion.getInstance().download(attachment.getResourceUrl(),
                DecoderHolder.DECODER.decode(bs, new byte[]{}), localPath, listener);
    }

    /**
     * Downloads a PAG gift, then plays it right away or queues it; when the chat is not
     * visible the gift is handed to cachePendingGift instead.
     */
    public final void showPagGift(GiftItem gift, MsgDirectionEnum msgDirect, GiftAttachment attachment) {
        if (TextUtils.isEmpty(gift.getPagUrl())) {
            return;
        }

        ResourceDownloader.Callback listener = new ResourceDownloader.Callback() {
            @Override
            public void onProgress(long current) {
            }

            @Override
            public void onComplete(DownloadType type, String url, String path) {
                // Unlike showMp4Gift, this checks visibility before the completion type, so a
                // hidden chat parks the gift even when the download did not end as FileExist.
                guideListeners.remove(this);
                Activity activity = ActivityStack.Holder.INSTANCE.getTopBaseActivity();
                boolean hasActivity = activity instanceof ChatActivity
                        && ((ChatActivity) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)
                        || getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
                if (activity instanceof GiftHostActivity) {
                    hasActivity = true;
                }
                if (isDetached() || getActivity() == null || !hasActivity) {
                    cachePendingGift(attachment, msgDirect);
                    return;
                }
                // Only a FileExist result sets the local path and plays or queues the PAG, sending
                // HeartbeatEvent first when an MP4 is playing.
                if (type == DownloadType.FileExist) {
                    gift.setLocalResPath(path);
                    if (attachedFragmentCount > 0 || GiftComboDialog.shown.get()) {
                        DialogQueue.Companion.getInstance().enqueue(new DialogItem(DialogItem.DialogType.ANIM_PAG_GIFT, gift));
                    } else {
                        if (DialogQueue.Companion.getInstance().isMp4Playing()) {
                            EventBus.sendEventGlobal(new HeartbeatEvent(0));
                        }
                        AnimatedGiftDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), gift);
                    }
                }
            }
        };
        guideListeners.add(listener);
        byte[] bs = {};
        ResourceDownloader.getInstance().download(gift.getPagUrl(), DecoderHolder.DECODER.decode(bs, new byte[]{}),
                ResourceDownloader.getLocalPath(gift.getPagUrl()), listener);
    }

    public final void onGiftFinished() {
    }

    public final MediaPlayer createMediaPlayer(File file) {
        MediaPlayer mediaPlayer;
        try {
            // MediaPlayer.create returns null when the file cannot be opened, and exceptions are
            // also turned into null, so callers must handle both.
            mediaPlayer = MediaPlayer.create(getActivity(), Uri.fromFile(file));
        } catch (Exception e) {
            byte[] bs = {};
            StringDecoder decoder = DecoderHolder.DECODER;
            decoder.decode(bs, new byte[]{});
            decoder.decode(new byte[]{}, new byte[]{});
            mediaPlayer = null;
        }
        return mediaPlayer;
    }

    /**
     * Uploads the first picked file for the quest, with one upload type, or another when type is
     * 1. Nothing is uploaded without a message.
     */
    public final void sendVoiceMessage(int type, List<MediaItem> result, String logId, String questId, IMMessage message) {
        byte[] bs = {};
        StringDecoder decoder = DecoderHolder.DECODER;
        String uploadType = decoder.decode(bs, new byte[]{});
        File file = new File(result.get(0).getPath());
        if (type == 1) {
            uploadType = decoder.decode(new byte[]{}, new byte[]{});
        }
        if (message != null) {
            showLoading();
            exchangePresenter.uploadMediaFile(logId, questId, file, uploadType, message);
        }
    }

    /**
     * Keeps the screen on while recording and tells the marketing view model. audioRecorder must
     * already exist, which VoiceRecordTouchListener ensures through initAudioRecorder.
     */
    public final void startRecording() {
        if (getActivity() != null) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        audioRecorder.startRecord();
        if (viewModel instanceof ChatP2PMarketingViewModel)
            ((ChatP2PMarketingViewModel) viewModel).setRecording(true);
    }

    /**
     * Clears the keep-screen-on flag by setting it to 0 under its own mask, then completes or
     * cancels the recording and resets the recording UI.
     */
    public final void stopRecording(boolean cancel) {
        if (getActivity() != null) {
            getActivity().getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        audioRecorder.completeRecord(cancel);
        if (viewModel instanceof ChatP2PMarketingViewModel)
            ((ChatP2PMarketingViewModel) viewModel).setRecording(false);
        refreshBoxTasks();
    }

    // ---- from P2PChatFragment.14.java ----











    public final void sendMessageInfo(IMMessageInfo messageInfo, String accid, String ext) {
        // Shows loading and asks the presenter to send the contact message.
        showLoading();
        contactPresenter.sendMessageToContact(messageInfo, accid, ext);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(getContext(), message, Toast.LENGTH_SHORT);
    }

    @Override
    public void handleResponse(ApiResponse<JsonElement> response) {
        // The result json is handed to the application only when it is a BaseApplication.
        if (getActivity() != null && getActivity().getApplication() instanceof BaseApplication) {
            BaseApplication application = (BaseApplication) getActivity().getApplication();
            application.handleJsonResult(getActivity(), response);
        }
    }

    @Override
    public void onDefaultAction() {

    }

    /**
     * Starts from the other url, and switches to the user url when the message direction equals
     * directEnum. A video url that lacks the marker gets the marker, and then the url again,
     * appended.
     */
    public final String getMediaUrl(IMMessage message, BoxExchangeAttachment attachment, MsgDirectionEnum directEnum) {
        String imageUrl;
        imageUrl = attachment.getOtherUrl();
        if (imageUrl != null && attachment.isOtherUrlVideo()) {
            if (!imageUrl.contains(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                imageUrl = attachment.getOtherUrl() + DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}) + attachment.getOtherUrl();
            }
        }
        if (message.getDirect() == directEnum) {
            imageUrl = attachment.getUserUrl();
            if (imageUrl != null && attachment.isUserUrlVideo()) {
                if (!imageUrl.contains(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                    imageUrl = attachment.getUserUrl() + DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}) + attachment.getUserUrl();
                }
            }
        }
        return imageUrl;
    }

    /**
     * Rebuilds the input bar from chatConfig's quick actions. The emoji and voice buttons are
     * hidden and shown again only for configured actions, each action adds its item, and locked
     * picture and location actions get locked icons. An enabled boxtask action shows the box task
     * button. When the quick action list is empty, nothing on the bar changes.
     */
    public final void refreshActions(boolean refreshBox, boolean refreshMsg) {
        boolean supportBox = false;
        if (CollectionUtils2.isNotEmpty(chatConfig.getQuickActions())) {
            List<ActionItem> actionList = new ArrayList<>();
            emojiButton.setVisibility(View.GONE);
            voiceButton.setVisibility(View.GONE);
            if (CollectionUtils2.isNotEmpty(chatConfig.getQuickActionsObj())) {
                for (QuickAction action : chatConfig.getQuickActionsObj()) {
                    String type = action.getType();
                    if (TextUtils.equals(type, QuickAction.Type.boxtask.name()) && action.getStatus() == QuickAction.Status.enable) {
                        getMessageBottomLayout().getViewBinding().tvBoxTask.setVisibility(View.VISIBLE);
                        supportBox = true;
                    }
                    if (TextUtils.equals(type, QuickAction.Type.picture.name())) {
                        if (action.getStatus() == QuickAction.Status.enable) {
                            actionList.add(new ActionItem(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), R.mipmap.ic_chat_send_image));
                        } else {
                            actionList.add(new ActionItem(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), R.mipmap.ic_chat_send_image_locked));
                        }
                    }
                    if (TextUtils.equals(type, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                        actionList.add(new ActionItem(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), R.mipmap.ic_chat_send_gift_small));
                    }
                    if (TextUtils.equals(type, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                        actionList.add(new ActionItem(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), R.mipmap.ic_chat_send_gift));
                    }
                    if (TextUtils.equals(type, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                        actionList.add(new ActionItem(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), R.mipmap.icon_msg_contact_card));
                    }
                    if (TextUtils.equals(type, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                        actionList.add(new ActionItem(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), R.drawable.selector_chat_cards));
                    }
                    if (TextUtils.equals(type, QuickAction.Type.location.name())) {
                        if (action.getStatus() == QuickAction.Status.enable) {
                            actionList.add(new ActionItem(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), R.mipmap.ic_chat_send_location));
                        } else {
                            actionList.add(new ActionItem(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), R.mipmap.ic_chat_send_location_locked));
                        }
                    }
                    if (TextUtils.equals(type, QuickAction.Type.vibrate.name())) {
                        actionList.add(new ActionItem(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), R.mipmap.ic_chat_send_shock));
                    }
                    if (TextUtils.equals(type, QuickAction.Type.voice.name())) {
                        voiceButton.setVisibility(View.VISIBLE);
                        voiceButton.setActivated(action.getStatus() == QuickAction.Status.enable);
                    }
                    if (TextUtils.equals(type, QuickAction.Type.emoji.name())) {
                        emojiButton.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The built list is handed to the bottom layout through rLk3uPj9yNz6, in the
            // configured order.
            getMessageBottomLayout().rLk3uPj9yNz6(actionList);
        }

        if (refreshMsg) {
            messageAdapter.setUserExtData(chatConfig);
            messageAdapter.notifyDataSetChanged();
        }
        // Box refresh work runs only when asked for and when the box task action is enabled. State
        // 1 is just cleared; state 2 first queries the message named in the arguments. A pending
        // extraInfo task is sent once and then cleared.
        if (refreshBox && supportBox) {
            if (boxRefreshState == 1) {
                boxRefreshState = -1;
            } else if (boxRefreshState == 2) {
                if (getArguments() != null) {
                    queryBoxTaskMessage(getArguments().getString(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})));
                }
                boxRefreshState = -1;
            }
            if (!TextUtils.isEmpty(extraInfo)) {
                showLoading();
                exchangePresenter.sendTask(sessionID, extraInfo);
                extraInfo = "";
            }
        }
    }

    // ---- joined from chat/ChatPageFragment$EmojiClickListener.java ----
    public static class EmojiClickListener implements View.OnClickListener {
        public final P2PChatFragment chatFragment;

        public EmojiClickListener(P2PChatFragment chatFragment) {
            this.chatFragment = chatFragment;
        }

        public static Boolean isEmojiAction(QuickAction quickAction) {
            return TextUtils.equals(quickAction.getType(), QuickAction.Type.emoji.name());
        }

        @Override
        public void onClick(View view) {
            // Handles the emoji button. It does nothing unless an emoji quick action is
            // configured, and opens that action's goto url when one is set. Otherwise it toggles
            // the emoji panel, resetting the input mode when the panel closes.
            QuickAction qa = null;
            if (chatFragment.chatConfig != null && chatFragment.chatConfig.getQuickActionsObj() != null) {
                qa = kotlin.collections.CollectionsKt.firstOrNull(chatFragment.chatConfig.getQuickActionsObj(), EmojiClickListener::isEmojiAction);
            }
            if (qa != null) {
                if (!TextUtils.isEmpty(qa.getGotoUrl())) {
                    ChatNavigator.openUrl(chatFragment.getContext(), qa.getGotoUrl(), false);
                    return;
                }
                view.setSelected(!view.isSelected());
                chatFragment.getMessageBottomLayout().showEmojiPanel();
                if (!view.isSelected()) {
                    chatFragment.getMessageBottomLayout().resetInputMode();
                }
            }
        }
    }

    // ---- joined from chat/ChatPageFragment$ExtraPanelClickListener.java ----
    public static class ExtraPanelClickListener extends SingleClickListener {
        public final P2PChatFragment chatFragment;

        public ExtraPanelClickListener(P2PChatFragment chatFragment, long interval) {
            super(interval);
            this.chatFragment = chatFragment;
        }

        public static Boolean isBoxTaskAction(QuickAction quickAction) {
            return TextUtils.equals(quickAction.getType(), QuickAction.Type.boxtask.name());
        }

        @Override
        public void onSingleClick(View view) {
            // Handles the box task button, debounced. It needs a configured boxtask quick action,
            // and opens that action's goto url when one is set. Otherwise it toggles the box task
            // panel, hiding the heart and the contact strip while the panel is open.
            QuickAction qa = null;
            if (chatFragment.chatConfig != null && chatFragment.chatConfig.getQuickActionsObj() != null) {
                qa = kotlin.collections.CollectionsKt.firstOrNull(chatFragment.chatConfig.getQuickActionsObj(), ExtraPanelClickListener::isBoxTaskAction);
            }
            if (qa != null) {
                if (!TextUtils.isEmpty(qa.getGotoUrl())) {
                    ChatNavigator.openUrl(chatFragment.getContext(), qa.getGotoUrl(), false);
                    return;
                }
                chatFragment.viewBinding.chatView.getChatBodyBottomLayout().setVisibility(View.VISIBLE);
                chatFragment.getMessageBottomLayout().prepareBoxTaskPanel();
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    chatFragment.boxTaskBinding.rootView.setVisibility(View.VISIBLE);
                    chatFragment.giftBinding2.rootView.setVisibility(View.GONE);
                    chatFragment.getMessageBottomLayout().setPlaceholder(StringPool.decoder.decode(new byte[]{}, new byte[]{}), false);
                    chatFragment.contactBinding.rootLayout.setVisibility(View.GONE);
                } else {
                    chatFragment.boxTaskBinding.rootView.setVisibility(View.GONE);
                    // Closing the panel clears the gift guide shown flag and lets refreshGiftPopup
                    // decide whether the heart comes back.
                    if (chatFragment.giftGuideShown) {
                        chatFragment.giftGuideShown = false;
                    }
                    chatFragment.refreshGiftPopup();
                }
                // The placeholder is set again, passing whether the contact strip is visible after
                // the toggle.
                chatFragment.getMessageBottomLayout().setPlaceholder(StringPool.decoder.decode(new byte[]{}, new byte[]{}), chatFragment.contactBinding.rootLayout.getVisibility() == View.VISIBLE);
            }
        }
    }

    // ---- joined from chat/ChatPageFragment$InputTextWatcher.java ----
    public static class InputTextWatcher extends SimpleTextWatcher {
        public final P2PChatFragment chatFragment;

        public InputTextWatcher(P2PChatFragment chatFragment) {
            super(0);
            this.chatFragment = chatFragment;
        }

        public static Boolean isVoiceAction(QuickAction quickAction) {
            return TextUtils.equals(quickAction.getType(), QuickAction.Type.voice.name());
        }

        public static Boolean isVoiceEnabledAction(QuickAction quickAction) {
            return TextUtils.equals(quickAction.getType(), QuickAction.Type.voice.name());
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Swaps the voice button for the send icon while the input has text, but only when an
            // enabled voice quick action exists. Clearing the text swaps them back.
            if (!TextUtils.isEmpty(editable)) {
                chatFragment.closeIcon.setVisibility(View.VISIBLE);
                if (chatFragment.chatConfig != null && chatFragment.chatConfig.getQuickActionsObj() != null) {
                    QuickAction quickAction = kotlin.collections.CollectionsKt.firstOrNull(chatFragment.chatConfig.getQuickActionsObj(), InputTextWatcher::isVoiceAction);
                    if (quickAction != null && quickAction.getStatus() == QuickAction.Status.enable) {
                        chatFragment.voiceButton.setVisibility(View.GONE);
                    }
                }
            } else {
                chatFragment.closeIcon.setVisibility(View.GONE);
                if (chatFragment.chatConfig != null && chatFragment.chatConfig.getQuickActionsObj() != null) {
                    QuickAction quickAction = kotlin.collections.CollectionsKt.firstOrNull(chatFragment.chatConfig.getQuickActionsObj(), InputTextWatcher::isVoiceEnabledAction);
                    if (quickAction != null && quickAction.getStatus() == QuickAction.Status.enable) {
                        chatFragment.voiceButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    // ---- joined from chat/ChatPageFragment$PriceListPresenter.java ----
    public static class PriceListPresenter extends ApiObserver<List<BoxTaskItem>> {
        public final P2PChatFragment chatFragment;

        public PriceListPresenter(P2PChatFragment chatFragment, MvpView view) {
            super(view, true);
            this.chatFragment = chatFragment;
        }

        /**
         * Subtracting prices orders them ascending; for example 20 and 5 gives 15, so 5 comes
         * first.
         */
        public static int comparePrice(BoxTaskItem o1, BoxTaskItem o2) {
            return o1.getPrice() - o2.getPrice();
        }

        @Override
        public void onSuccess(ApiResponse<List<BoxTaskItem>> response) {
            // Receives a box task list, replaces boxList with it sorted by price ascending and
            // refreshes the strip. Null data leaves the list as it was.
            if (response.getData() != null) {
                chatFragment.boxList.clear();
                chatFragment.boxList.addAll(response.getData());
                Collections.sort(chatFragment.boxList, PriceListPresenter::comparePrice);
                chatFragment.boxTaskAdapter.notifyDataSetChanged();
            }
        }
    }

    // ---- joined from chat/ChatPageFragment$QuickActionListener.java ----
    public static class QuickActionListener implements com.calvodor.nayo.lib.event.EventHandler<QuickActionEvent> {
        public final P2PChatFragment chatFragment;

        public QuickActionListener(P2PChatFragment chatFragment) {
            this.chatFragment = chatFragment;
        }

        @Override
        public void onEvent(QuickActionEvent event) {
            // Routes quick action events. CHAT resets the input and shows the keyboard 300 ms
            // later, IMAGE and VIDEO open the same picker, and LOCATION opens the location panel.
            // Other types and null events are ignored.
            if (event != null) {
                if (event.getActionType() == ChatQuickActionType.CHAT) {
                    // 聊天
                    chatFragment.viewBinding.chatView.getInputView().resetInputMode();
                    chatFragment.viewBinding.chatView.postDelayed(() -> KeyboardUtils2.showKeyboard(this.chatFragment.getContext(), this.chatFragment.viewBinding.chatView.getInputView().getViewBinding().chatMessageInputEt), 300);
                } else if (event.getActionType() == ChatQuickActionType.IMAGE) {
                    // 图片
                    chatFragment.showQuickActionDialog();
                } else if (event.getActionType() == ChatQuickActionType.VIDEO) {
                    // 视频
                    chatFragment.showQuickActionDialog();
                } else if (event.getActionType() == ChatQuickActionType.LOCATION) {
                    // 位置
                    chatFragment.getMessageBottomLayout().showLocationPanel();
                }
            }
        }

        @Override
        public String getEventType() {
            return StringPool.decoder.decode(new byte[]{}, new byte[]{});
        }
    }

    // ---- joined from chat/ChatPageFragment$QuickCommentCallback.java ----
    public static class QuickCommentCallback extends RequestCallbackWrapper<List<QuickCommentOptionWrapper>> {
        public final P2PChatFragment chatFragment;
        public final ChatMessageBean messageBean;

        public QuickCommentCallback(P2PChatFragment chatFragment, ChatMessageBean messageBean) {
            this.chatFragment = chatFragment;
            this.messageBean = messageBean;
        }

        public static int compareByExt(QuickCommentOption quickCommentOption, QuickCommentOption t1) {
            // Options with a null ext compare as equal to anything, so they stay where the sort
            // leaves them.
            if (quickCommentOption.getExt() != null && t1.getExt() != null) {
                return quickCommentOption.getExt().compareTo(t1.getExt());
            }
            return 0;
        }

        @Override
        public void onResult(int code, List<QuickCommentOptionWrapper> quickCommentOptionWrapperList, Throwable throwable) {
            // Groups a message's quick comments by emoji. The options are sorted by ext, and each
            // run of equal ext becomes its own wrapper, so exts [b, a, b] become [a] and [b, b].
            // Only code 200 with a list is applied.
            if (code == 200 && quickCommentOptionWrapperList != null) {
                for (QuickCommentOptionWrapper quickCommentOptionWrapper : quickCommentOptionWrapperList) {
                    List<QuickCommentOptionWrapper> list = new ArrayList<>();
                    if (quickCommentOptionWrapper.getQuickCommentList() != null) {
                        List<QuickCommentOption> sourceList = quickCommentOptionWrapper.getQuickCommentList();
                        Collections.sort(sourceList, QuickCommentCallback::compareByExt);
                        String lastExt = null;
                        List<QuickCommentOption> innerList = null;
                        for (QuickCommentOption quickCommentOption : sourceList) {
                            if (lastExt == null || !TextUtils.equals(quickCommentOption.getExt(), lastExt)) {
                                innerList = new ArrayList<>();
                                list.add(new QuickCommentOptionWrapper(quickCommentOptionWrapper.getKey(), innerList, quickCommentOptionWrapper.isModify(), quickCommentOptionWrapper.getTime()));
                                innerList.add(quickCommentOption);
                            } else {
                                innerList.add(quickCommentOption);
                            }
                            lastExt = quickCommentOption.getExt();
                        }
                    }

                    // The grouped list replaces the bean's comments before the item is redrawn.
                    messageBean.setQuickComments(list);
                    if (chatFragment.messageAdapter != null) {
                        chatFragment.messageAdapter.updateMessage(messageBean, StringPool.decoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            } else {
                StringPool.decoder.decode(new byte[]{}, new byte[]{});
                StringPool.decoder.decode(new byte[]{}, new byte[]{});
            }
        }
    }

    // ---- joined from chat/ChatPageFragment$VoiceRecordTouchListener$LeaveConfirmCallback.java ----
    public static class LeaveConfirmCallback implements PopupDialog.Listener {
        public final VoiceRecordTouchListener voiceListener;

        public LeaveConfirmCallback(VoiceRecordTouchListener voiceListener) {
            this.voiceListener = voiceListener;
        }

        @Override
        public void onButtonClick(int index, String tag) {
            // Button 0 of the permission popup requests the overlay permission for the fragment
            // with request code 99.
            if (index == 0) {
                AppUtils2.requestOverlayPermission(voiceListener.chatFragment, 99);
            }
        }
    }

    // ---- joined from chat/ChatPageFragment$VoiceRecordTouchListener.java ----
    public static class VoiceRecordTouchListener implements View.OnTouchListener {
        public final P2PChatFragment chatFragment;

        public VoiceRecordTouchListener(P2PChatFragment chatFragment) {
            this.chatFragment = chatFragment;
        }

        public static void reportError(Throwable error) {
            StringPool.decoder.decode(new byte[]{}, new byte[]{});
            StringPool.decoder.decode(new byte[]{}, new byte[]{});
        }

        public static void confirmLeave(VoiceRecordTouchListener voiceListener, Boolean granted) {
            if (!granted) {
                PopupDialog.showPopupWithListener(voiceListener.chatFragment.getChildFragmentManager(), new PopupDialogInfo.Builder().setContent(StringPool.decoder.decode(new byte[]{}, new byte[]{})).addButton(voiceListener.chatFragment.getString(R.string.go_on), "").addButton(voiceListener.chatFragment.getString(R.string.cancel), "").build(), new LeaveConfirmCallback(voiceListener));
            }
        }

        public static Boolean isVoiceAction(QuickAction quickAction) {
            return TextUtils.equals(quickAction.getType(), QuickAction.Type.voice.name());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Hold-to-talk on the voice button. Pressing starts recording when the voice action is
            // enabled and the permission is held. Moving updates the tip according to whether the
            // finger is over the record area. Releasing inside that area cancels the recording;
            // releasing outside it sends.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // An inactive button means the voice action is locked, so the press asks for
                // unlock instead of recording.
                if (!chatFragment.voiceButton.isActivated()) {
                    // 没有激活
                    chatFragment.requestQuickAction(StringPool.decoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                }
                if (chatFragment.chatConfig != null && CollectionUtils2.isNotEmpty(chatFragment.chatConfig.getQuickActionsObj())) {
                    QuickAction quickAction = kotlin.collections.CollectionsKt.firstOrNull(chatFragment.chatConfig.getQuickActionsObj(), VoiceRecordTouchListener::isVoiceAction);
                    if (quickAction != null && !TextUtils.isEmpty(quickAction.getGotoUrl())) {
                        ChatNavigator.openUrl(chatFragment.getContext(), quickAction.getGotoUrl(), false);
                        return false;
                    }
                }
                // Without the permission, the press requests it and returns. A denial opens the
                // popup, and after granting the user must press again.
                if (!com.calvodor.nayo.lib.util.PermissionHelper.hasPermissions(chatFragment.getContext(), new String[]{StringPool.decoder.decode(new byte[]{}, new byte[]{})})) {
                    RxPermissions rxPermissions = new RxPermissions(chatFragment);
                    rxPermissions.request(StringPool.decoder.decode(new byte[]{}, new byte[]{})).subscribe((Boolean granted) -> confirmLeave(this, granted), VoiceRecordTouchListener::reportError);
                    return false;
                }
                // The recorder is created before the overlay shows and recording starts, and
                // ChatActivity input is disabled for the duration of the recording.
                chatFragment.initAudioRecorder();
                chatFragment.chatViewBinding.llAudioRecord.setVisibility(View.VISIBLE);
                v.setSelected(true);
                if (chatFragment.getActivity() instanceof ChatActivity) {
                    ((ChatActivity) chatFragment.getActivity()).setInputEnabled(false);
                }
                chatFragment.startRecording();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // v is the voice button, so release and move events are ignored while it is
                // inactive.
                if (!v.isActivated()) {
                    return true;
                }
                v.setSelected(false);
                if (chatFragment.getActivity() instanceof ChatActivity) {
                    ((ChatActivity) chatFragment.getActivity()).setInputEnabled(true);
                }
                // The cancel argument is true when the finger is released over the record area.
                chatFragment.stopRecording(chatFragment.isInAudioRecordArea(v, event));
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (!v.isActivated()) {
                    return true;
                }
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                Rect status = new Rect();
                chatFragment.chatViewBinding.llAudioRecord.getGlobalVisibleRect(status);
                if (status.contains((int) rawX, (int) rawY)) {
                    chatFragment.chatViewBinding.tvAudioTip.setText(StringPool.decoder.decode(new byte[]{}, new byte[]{}));
                    chatFragment.chatViewBinding.tvAudioTip.setBackgroundResource(com.netease.yunxin.kit.chatkit.ui.R.drawable.shape_record_view_bottom_bg);
                } else {
                    chatFragment.chatViewBinding.tvAudioTip.setText(StringPool.decoder.decode(new byte[]{}, new byte[]{}));
                    chatFragment.chatViewBinding.tvAudioTip.setBackground(null);
                }
            }
            return true;
        }
    }

}
