package app.chat2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.HandleQuickCommentOption;
import com.netease.yunxin.kit.chatkit.ui.databinding.NormalChatViewBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.page.fragment.ChatP2PFragment;
import com.netease.yunxin.kit.chatkit.ui.view.message.adapter.ChatMessageAdapter;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.BoxTaskItem;
import com.calvodor.nayo.lib.model.PhoneContactInfo;
import com.calvodor.nayo.lib.model.GiftPopMessage;
import com.calvodor.nayo.lib.model.AvatarBoardInfo;
import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.model.GuideInfoBean;
import com.calvodor.nayo.lib.model.PopupButtonBean;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.model.FansGuide;
import com.calvodor.nayo.utils.PermissionHelper;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.ResourceDownloader;

import app.chat.ChatActivity;
import app.binding.ChatLoadingBinding;
import app.binding.ChatBottomBoxTaskBinding;
import app.binding.ViewChatBottomCardsBinding;
import app.binding.ViewChatBottomHeartBinding;
import app.binding.ChatTopHeaderViewBinding;
import app.binding.ChatBottomQuickMsgBinding;
import app.binding.VipMarketingBottomBinding;
import app.dialog.GiftDialog2;
import app.dialog.GiftPopupDialog;
import dialog.BoxTaskGuideDialog;
import app.presenter2.MessagePresenter;
import app.chat.presenter.ContactPresenter;
import app.event.OtherUserEvent;
import app.adapter2.BoxTaskAdapter;
import app.adapter2.ContactAdapter;
import app.chat.p2p.ChatP2PMarketingViewModel;
import messages.MessageView;
import strings.DecoderHolder;
import contract.PopTipsView;
import contract.GuideBView;
import contract.CoinTransferView;
import listener.SingleClickListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class P2PChatFragment extends ChatP2PFragment implements PopTipsView, GuideBView, MessageView, CoinTransferView {

    public ChatMessageAdapter messageAdapter;
    public BoxTaskAdapter boxTaskAdapter;
    public ImageView closeIcon;
    public ContactPresenter contactPresenter;
    public ChatLoadingBinding errorView;
    public ViewChatBottomCardsBinding contactBinding;
    public ImageView emojiButton;
    public IAudioRecordCallback audioRecordCallback;
    public MessagePresenter exchangePresenter;
    public ChatTopHeaderViewBinding headerBinding;
    public ChatBottomBoxTaskBinding boxTaskBinding;
    public String guideType;
    public GiftPopMessage giftInfo;
    public AudioRecorder audioRecorder;
    public VipMarketingBottomBinding giftBinding;
    public NormalChatViewBinding chatViewBinding;
    public ChatMessage chatConfig;
    public ImageView actionIcon;
    public SingleClickListener boxTaskListAdapter;
    public ChatBottomQuickMsgBinding binding;
    public ContactAdapter contactAdapter;
    public ViewChatBottomHeartBinding giftBinding2;
    public final List<PhoneContactInfo> guideItems;
    public boolean pendingShowGuard;
    public boolean giftGuideShown;
    public final List<BoxTaskItem> boxList;
    public final AtomicLong lastActionTime;
    public final AtomicInteger unreadCount;
    public final Observer<HandleQuickCommentOption> addQuickCommentObserver;
    public final Observer<HandleQuickCommentOption> removeQuickCommentObserver;
    public final List<ResourceDownloader.Callback> messageListeners;
    public final ArrayList<ResourceDownloader.Callback> downloadListeners;
    public final ArrayList<ResourceDownloader.Callback> guideListeners;

    private void registerQuickCommentObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeAddQuickComment(addQuickCommentObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeRemoveQuickComment(removeQuickCommentObserver, register);
    }

    private void openGuardPage() {
        // Hide the keyboard before the guard dialog opens.
        Activity activity = getActivity();
        if (activity != null && activity.getWindow() != null) {
            WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                    .hide(WindowInsetsCompat.Type.ime());
        }
        boolean guardEnable = chatConfig != null && chatConfig.isGuardEnable();
        GiftDialog2.show(getChildFragmentManager(), sessionID, guardEnable);
    }

    public final void initAudioRecorder() {
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder(getContext(), RecordType.AAC, 60, audioRecordCallback);
        }
    }

    public final void applyChatInfo(ChatMessage info) {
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
        checkPendingGift();
        observeBoxTasks();
        viewBinding.flLoading.setVisibility(View.GONE);
        viewBinding.chatView.setVisibility(View.VISIBLE);

        chatConfig = info;
        chatConfig.setLocalTimeOffset(chatConfig.getTime() - System.currentTimeMillis());
        if (viewModel instanceof ChatP2PMarketingViewModel) {
            final ChatP2PMarketingViewModel chatP2PMarketingViewModel = (ChatP2PMarketingViewModel) viewModel;
            chatP2PMarketingViewModel.setUserInfo(chatConfig);
        }
        messageAdapter.setUserExtData(chatConfig);
        messageAdapter.notifyDataSetChanged();
        headerBinding.tvActNimP2pNotificationTitle.setText(String.format(DecoderHolder.Messages.get(new byte[]{}, new byte[]{}),
                chatConfig.getOtherInfo().getNickName()));
        headerBinding.tvActNimP2pNotificationTitleBig.setText(String.format(DecoderHolder.Messages.get(new byte[]{}, new byte[]{}),
                chatConfig.getOtherInfo().getNickName()));

        if (getActivity() instanceof ChatActivity) {
            ((ChatActivity) getActivity()).bindUserTop(chatConfig);
            ((ChatActivity) getActivity()).setTipsVisible(false);
        }

        getMessageBottomLayout().getViewBinding().tvBoxTask.setVisibility(View.GONE);

        refreshActions(true, false);
        getMessageBottomLayout().yXq1nVt4dLs8(chatConfig.getGifNames());

        if (pendingShowGuard) {
            openGuardPage();
            pendingShowGuard = false;
        }

        if (chatConfig.isCheckGetGiftQuickInfo()
                && chatConfig.getMaInfo() == null) {
            loadGuideDetail();
        }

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
        if (chatConfig != null && !TextUtils.isEmpty(chatConfig.getBoxTaskTips())) {
            chatViewBinding.flTaskGuide.setVisibility(View.VISIBLE);
            chatViewBinding.tvTaskTips.setText(chatConfig.getBoxTaskTips());
        }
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

        loadGiftGuide();

        final PopupButtonBean btnInfo = info.getMaInfo();
        if (btnInfo != null) {
            showGiftGuide(btnInfo.getDescText(), btnInfo.getBtnText(), btnInfo.getFromGotoUrl());
        } else {
            giftBinding.rootView.setVisibility(View.GONE);
        }
    }

    public final void updateMessage(ChatMessageBean msg) {
        messageAdapter.updateMessage(msg, DecoderHolder.Messages.get(new byte[]{}, new byte[]{}));
    }

    public void updateGiftGuides(FansGuide guides) {
        DecoderHolder.Messages.get(new byte[]{}, new byte[]{});
        DecoderHolder.Messages.get(new byte[]{}, new byte[]{});
        Objects.toString(chatConfig != null ? chatConfig.getGiftGuideMsg() : null);
        if (chatConfig != null) {
            chatConfig.setTime(guides.getTime());
            chatConfig.setLocalTimeOffset(guides.getTime() - System.currentTimeMillis());

            ArrayList<GuideInfoBean> guideInfos = new ArrayList<>();
            if (guides.getGuideStatus() == 0) {
                if (CollectionUtils2.isNotEmpty(chatConfig.getGiftGuideMsg())
                        && CollectionUtils2.isNotEmpty(guides.getGuides())) {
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
}
