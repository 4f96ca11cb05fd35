package app.chat2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.factory.A1B;
import com.netease.yunxin.kit.chatkit.ui.normal.page.fragment.ChatP2PFragment;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.calvodor.nayo.enums.DownloadType;
import com.calvodor.nayo.im.attachment.AlbumRandomAttachment;
import com.calvodor.nayo.im.attachment.BurnUnlockAttachment;
import com.calvodor.nayo.im.attachment.GiftAttachment;
import com.calvodor.nayo.im.attachment.HeartTipsAttachment;
import com.calvodor.nayo.im.attachment.IntimacyTipsAttachment;
import com.calvodor.nayo.im.attachment.PhotoChallengeAttachment;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.GiftItem;
import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.model.BadgeType;
import com.calvodor.nayo.lib.model.QuickAction;
import com.calvodor.nayo.lib.util.ActivityStack;
import com.calvodor.nayo.lib.util.ListUtils;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.LoadingDialog;
import com.calvodor.nayo.model.GiftEffectInfo;
import com.calvodor.nayo.model.CheckDialogConfig;
import com.calvodor.nayo.model.ContentDialogInfo;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.utils.PermissionHelper;
import com.calvodor.nayo.utils.ResourceDownloader;

import app.chat.ChatActivity;
import app.binding.ChatBottomQuickMsgBinding;
import app.binding.ViewChatBottomHeartBinding;
import app.dialog.ChoosePicDialog;
import app.dialog.ComboDialog;
import app.dialog.BottomDialogFragment;
import app.dialog.TaskRewardDialog;
import app.event.ModelEvent;
import config.ConfigKeys;
import codec.StringDecoder;
import strings.DecoderHolder;
import view.PopTipsView;
import view.GuideView;
import view.CoinTransferView;
import message.MessageView;
import widget.SingleClickListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class P2PChatFragment extends ChatP2PFragment implements PopTipsView, CoinTransferView, MessageView, GuideView {

    public String otherId;
    public ViewChatBottomHeartBinding giftBinding2;
    public ChatBottomQuickMsgBinding binding;
    public final AtomicInteger unreadCount;

    public final ArrayList<ResourceDownloader.Callback> downloadListeners;

    public AnimatorSet animatorSet;
    public Vibrator vibrator;
    public ChatMessage chatConfig;

    public final String childRequestKey;


    public SingleClickListener boxTaskListAdapter;
    public int attachedFragmentCount;

    public final Runnable hideBannerRunnable;

    @Override
    public void onReceiveMessage(FetchResult<List<ChatMessageBean>> result) {
        if (result != null) {
            if (result.getData() != null && !result.getData().isEmpty()) {
                ChatMessageBean chatMsg = result.getData().get(0);
                sendReadReceipt(chatMsg);
                if (getActivity() instanceof ChatActivity) {
                    if (chatConfig != null && chatConfig.getOtherInfo() != null && chatConfig.getOtherInfo().getActiveType() != 3) {
                        chatConfig.getOtherInfo().setActiveType(3);
                        chatConfig = AppUtils.updateChatConfig(chatConfig);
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
                        if (A1B.xQz1aBf8ZkLm(chatMsg) instanceof AlbumRandomAttachment && !TextUtils.isEmpty(((AlbumRandomAttachment) A1B.xQz1aBf8ZkLm(chatMsg)).getMsgId())
                                || A1B.xQz1aBf8ZkLm(chatMsg) instanceof PhotoChallengeAttachment && !TextUtils.isEmpty(((PhotoChallengeAttachment) A1B.xQz1aBf8ZkLm(chatMsg)).getMsgId())) {
                            return;
                        }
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
                            showGiftAttachment(attachment, chatMsg.getMessageData().getMessage().getDirect());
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
                                        refreshActions(false, true);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            super.onReceiveMessage(result);
            binding.root.setVisibility(View.GONE);
            if (ListUtils.isNotEmpty(result.getData())) {
                updateGuideBanner();
            }


        }
    }


    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }


    @Override
    public void onResume() {
        super.onResume();
        updateGuideBanner();
    }



    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        byte[] bs = {};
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
        if (savedInstanceState == null) {
            loadInitialData();
            return;
        }
        byte[] bs = {};
        boolean recreated = savedInstanceState.getBoolean(DecoderHolder.INSTANCE.decode(bs, new byte[]{}));
        if (recreated) {
            showLoadingAndRequest(otherId);
        } else {
            loadInitialData();
        }
    }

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

    public final void showQuickActionDialog() {
        QuickAction action = kotlin.collections.QJ4.N0(chatConfig.getQuickActionsObj(),
                item -> TextUtils.equals(item.getType(), QuickAction.Type.picture.name()));
        boolean noAction = action == null;
        ChoosePicDialog picDialog = ChoosePicDialog.createWithVideoUrl(noAction, true, action != null ? action.getGotoUrl() : null, childRequestKey);
        if (action != null && action.getStatus() != QuickAction.Status.enable) {
            picDialog.setup(true, false, sessionID);
        }
        picDialog.maxCount = 9;
        byte[] bs = {};
        picDialog.show(getChildFragmentManager(), DecoderHolder.INSTANCE.decode(bs, new byte[]{}));
    }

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
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE)); // 50ms 的振动
            } else {
                vibrator.vibrate(50);
            }
        }
    }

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
        giftBinding2.loveHeart.play();
    }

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


}
