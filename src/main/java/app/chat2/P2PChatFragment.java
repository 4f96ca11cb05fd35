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
import messageview.MessageView;
import app.chat.presenter.ChatPresenter;
import app.chat.presenter.CoinTransferPresenter;
import app.chat.presenter.ContactPresenter;
import scheduler.SchedulerProvider;
import strings.DecoderHolder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.RequestBody;

public class P2PChatFragment extends ChatP2PFragment implements PopTipsView, GuideBView, MessageView, CoinTransferView {
    public ChatMessageAdapter messageAdapter;
    public BoxTaskAdapter boxTaskAdapter;
    public ImageView voiceButton;
    public ChatPresenter chatPresenter;
    public AnimatorSet animatorSet;
    public Vibrator vibrator;
    public Pair<GiftAttachment, MsgDirectionEnum> giftPair;
    public ChatBottomBoxTaskBinding boxTaskBinding;
    public ChatLoadingBinding loadingBinding;
    public ImageView emojiButton;
    public IAudioRecordCallback audioRecordCallback;
    public MessagePresenter messagePresenter;
    public String guideType;
    public ChatTopHeaderViewBinding headerBinding;
    public ChatBottomQuickMsgBinding quickMsgBinding;
    public String guideExtra;
    public GiftPopMessage giftInfo;
    public CoinTransferPresenter coinTransferPresenter;
    public AudioRecorder audioRecorder;
    public VipMarketingBottomBinding vipMarketingBinding;
    public String nickName;
    public NormalChatViewBinding chatViewBinding;
    public ChatMessage chatConfig;
    public ImageView closeIcon;
    public SingleClickListener singleClickListener;
    public ViewChatBottomHeartBinding heartBinding;
    public ContactPresenter contactPresenter;
    public ContactAdapter contactAdapter;
    public ViewChatBottomCardsBinding cardsBinding;
    public final String childRequestKey = DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
    public final String argumentKey = DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
    public int boxRefreshState = -1;
    public final List<PhoneContactInfo> phoneContacts = new ArrayList<>();
    public final String apiPath = DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
    public boolean pendingShowGuard = false;
    public boolean pendingScroll = false;
    public boolean giftGuideShown = false;
    public final List<BoxTaskItem> boxTaskItems = new ArrayList<>();
    public final AtomicLong lastActionTime = new AtomicLong(-1L);
    public final AtomicBoolean isSending = new AtomicBoolean(false);
    public final Runnable hideHeaderRunnable = new Runnable() {
        @Override
        public void run() {
            headerBinding.ctActNotification.setVisibility(View.GONE);
        }
    };
    public final Runnable hideBannerRunnable = new Runnable() {
        @Override
        public void run() {
            headerBinding.ctActNotificationBig.setVisibility(View.GONE);
        }
    };
    public final Runnable hideBottomRunnable = new Runnable() {
        @Override
        public void run() {
            chatViewBinding.flBottomTop.setVisibility(View.GONE);
        }
    };
    public final AtomicInteger unreadCount = new AtomicInteger(-1);
    public int attachedFragmentCount = 0;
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
    public final Observer<HandleQuickCommentOption> addQuickCommentObserver = new Observer<HandleQuickCommentOption>() {
        @Override
        public void onEvent(HandleQuickCommentOption commentOption) {
            if (commentOption.getKey() != null) {
                String uuid = commentOption.getKey().getUuid();
                ChatMessageBean droidUMessage = messageAdapter.searchMessage(uuid);
                if (droidUMessage != null && !(ActivityStack.Holder.INSTANCE.getTopActivity() instanceof BoxTaskActivity)) {
                    fetchQuickCommentsForBean(droidUMessage);
                }
            }
        }
    };
    public final Observer<HandleQuickCommentOption> quickCommentObserver = new Observer<HandleQuickCommentOption>() {
        @Override
        public void onEvent(HandleQuickCommentOption commentOption) {
            if (commentOption.getKey() != null) {
                String uuid = commentOption.getKey().getUuid();
                ChatMessageBean droidUMessage = messageAdapter.searchMessage(uuid);
                if (droidUMessage != null) {
                    if (droidUMessage.getQuickComments() != null && commentOption.getCommentOption() != null) {
                        QuickCommentOption quickCommentOption = commentOption.getCommentOption();
                        for (int i = droidUMessage.getQuickComments().size() - 1; i >= 0; i--) {
                            QuickCommentOptionWrapper quickCommentOptionWrapper = droidUMessage.getQuickComments().get(i);
                            if (quickCommentOptionWrapper.getQuickCommentList() != null) {
                                for (int j = quickCommentOptionWrapper.getQuickCommentList().size() - 1; j >= 0; j--) {
                                    QuickCommentOption quickCommentOption2 = quickCommentOptionWrapper.getQuickCommentList().get(j);
                                    if (TextUtils.equals(quickCommentOption2.getExt(), quickCommentOption.getExt())
                                            && quickCommentOption2.getReplyType() == quickCommentOption.getReplyType()
                                            && TextUtils.equals(quickCommentOption2.getFromAccount(), quickCommentOption.getFromAccount())) {
                                        quickCommentOptionWrapper.getQuickCommentList().remove(j);
                                    }
                                }
                                if (quickCommentOptionWrapper.getQuickCommentList().isEmpty()) {
                                    droidUMessage.getQuickComments().remove(i);
                                }
                            }
                        }
                    }
                    messageAdapter.updateMessage(droidUMessage, DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}));
                }
            }
        }
    };
    public boolean isForceGiftShow = true;
    public QuestMessage guideDialog = null;
    public final List<ResourceDownloader.Callback> messageListeners = new ArrayList<>();
    public final ArrayList<ResourceDownloader.Callback> downloadListeners = new ArrayList<>();
    public final ArrayList<ResourceDownloader.Callback> guideListeners = new ArrayList<>();

    public static int getAttachedFragmentCount(P2PChatFragment fragment) {
        return fragment.attachedFragmentCount;
    }

    public static String sessionIdOf(P2PChatFragment chatFragment) {
        return chatFragment.sessionID;
    }

    public static QuestMessage getGuideDialog(P2PChatFragment fragment) {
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

    public static ChatBaseViewModel viewModelOf(P2PChatFragment fragment) {
        return fragment.viewModel;
    }

    public static Boolean isVideoMessage(QuickAction checker) {
        return TextUtils.equals(checker.getType(), QuickAction.Type.video.name());
    }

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
        ApiClient.getDefaultInstance().queryContentList(body).subscribeOn(Schedulers.pTk9rQy4nHb6())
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

    public static void handleMediaResult(P2PChatFragment chatFragment, String str, Bundle bundle) {
        List result = (List) bundle.getSerializable(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}));
        int i = bundle.getInt(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}));
        if (result != null) {
            chatFragment.onMediaPicked(i, result);
        }
    }

    public static void setGuideDialog(P2PChatFragment fragment, QuestMessage dialog) {
        fragment.guideDialog = dialog;
    }

    public static String resolveSessionId(P2PChatFragment chatFragment) {
        return chatFragment.sessionID;
    }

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
        fragment.showGiftAttachment(attachment, direction);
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

    public static Boolean isUnreadOutgoing(ChatMessageBean droidUMessage) {
        return droidUMessage != null && droidUMessage.getMessageData() != null && !droidUMessage.getMessageData().getMessage().isRemoteRead() && droidUMessage.getMessageData().getMessage().getDirect() == MsgDirectionEnum.Out;
    }

    public static GiftItem callBuildGiftBean(P2PChatFragment fragment, GiftAttachment attachment, MsgDirectionEnum direction, String filePath) {
        return fragment.buildGiftBean(attachment, direction, filePath);
    }

    public static ChatBaseViewModel chatViewModelOf(P2PChatFragment fragment) {
        return fragment.viewModel;
    }

    public static Boolean isIncoming(ChatMessageBean droidUMessage) {
        return droidUMessage != null && droidUMessage.getMessageData() != null && droidUMessage.getMessageData().getMessage().getDirect() == MsgDirectionEnum.In;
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
}
