package app.chat2;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import androidx.fragment.app.FragmentManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.ui.GuideMsgUtil;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.NormalChatViewBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.model.QuickEmojiActionItem;
import com.netease.yunxin.kit.chatkit.ui.normal.page.fragment.ChatP2PFragment;
import com.netease.yunxin.kit.common.ui.action.ActionItem;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.calvodor.nayo.im.attachment.ContactAttachment;
import com.calvodor.nayo.im.attachment.HeartTipsAttachment;
import com.calvodor.nayo.im.attachment.IntimacyTipsAttachment;
import com.calvodor.nayo.im.attachment.TimelyNewsAttachment;
import com.calvodor.nayo.im.attachment.TipFullAttachment;
import com.calvodor.nayo.im.attachment.TipsAttachment;
import com.calvodor.nayo.lib.model.ChatShareInfo;
import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.model.ReceiptData;
import com.calvodor.nayo.lib.model.QuickAction;
import com.calvodor.nayo.lib.model.InviteInfo;
import com.calvodor.nayo.lib.model.PhoneContact;
import com.calvodor.nayo.lib.model.GuideType;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.model.QuestMessage;
import com.calvodor.nayo.model.BoxTaskMessage;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.ResourceDownloader;

import app.main2.NayoApplication;
import app.pelnovel.BoxTaskActivity;

import app.chat.ChatActivity;
import app.binding.ViewChatBottomCardsBinding;
import app.dialog.ChoosePicDialog;
import app.dialog.PopTipsDialogFragment;
import app.dialog.PopTipsDialog;
import app.dialog.CoinRechargeDialog;
import app.preview.PreviewDialog;
import app.base.BaseDialogFragment;
import app.chat.presenter.ContactPresenter;
import app.chat.presenter.ChatPresenter;
import app.presenter2.MessagePresenter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.strings.DecoderHolder;
import app.msgview.MessageView;
import app.views.PopTipsView;
import app.views.GuideBView;
import app.views.CoinTransferView;
import kotlin.collections.QJ4;

public class P2PChatFragment extends ChatP2PFragment implements PopTipsView, GuideBView, MessageView, CoinTransferView {
    public final String argumentKey;
    public boolean pendingScroll;
    public Vibrator vibrator;
    public AnimatorSet animatorSet;
    public NormalChatViewBinding chatViewBinding;
    public ContactPresenter contactPresenter;
    public ChatPresenter guidePresenter;
    public MessagePresenter exchangePresenter;
    public IAudioRecordCallback audioRecordCallback;
    public final Runnable hideBottomRunnable;
    public ChatMessage chatConfig;
    public ViewChatBottomCardsBinding contactBinding;
    public PendingQuest guideDialog;
    public final List<ResourceDownloader.Callback> messageListeners;
    public final ArrayList<ResourceDownloader.Callback> downloadListeners;
    public final ArrayList<ResourceDownloader.Callback> guideListeners;
    public final FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks;

    @Override
    public void showPopTips(InviteInfo resp) {
        if (resp != null && resp.getPopTips() != null) {
            if (TextUtils.isEmpty(resp.getPopTips().getSubBtnName())) {
                PopTipsDialogFragment.show(getChildFragmentManager(), resp.getPopTips());
            } else {
                PopTipsDialog.showPopTips(getChildFragmentManager(), resp.getPopTips(), sessionID);
            }
        }
    }

    public final void requestQuickAction(String type) {
        showLoading();
        contactPresenter.updateContactType(sessionID, type);
    }

    @Override
    public void onTipsMessageBound(IMMessageInfo messageInfo, ChatShareInfo item) {

    }

    public final void clearPendingAction() {

    }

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

    public final void showQuestDialog(final String logId, String questId, IMMessage message) {
        BaseDialogFragment fragment = ChoosePicDialog.createWithMaxAndResult(false, false, 1, argumentKey);
        guideDialog = new PendingQuest(logId, questId, message);
        byte[] rsa = {};
        fragment.show(getParentFragmentManager(), DecoderHolder.Messages.decodeString(rsa, new byte[]{}));
    }

    @Override
    public void onContactCardUpdated(IMMessageInfo messageInfo, PhoneContact ret) {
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
        if (resp != null && CollectionUtils2.isNotEmpty(resp.getImages())) {
            PreviewDialog.openFromUrls(getContext(), resp.getImages(), 0);
        }
    }

    @Override
    public void onCopyMessage(ChatMessageBean messageBean) {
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
        if (code == 112) {
            CoinRechargeDialog.showWithTaskId(getParentFragmentManager(), taskId);
        }
    }

    @Override
    public boolean onInputClick(Context context, View view, String action, ActionItem item) {
        boolean handled;
        byte[] rsa = {};
        String rsa1 = DecoderHolder.Messages.decodeString(rsa, new byte[]{});
        if (TextUtils.equals(rsa1, action)) {
            handled = true;
            if (chatConfig == null || !CollectionUtils2.isNotEmpty(chatConfig.getQuickActionsObj())) {
                return super.onInputClick(context, view, action, item);
            }
            QuickAction quickAction = QJ4.N0(chatConfig.getQuickActionsObj(), it -> it.getType() == QuickAction.Type.chatroom);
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
        if (TextUtils.equals(key5, action)) {
            if (chatConfig != null && CollectionUtils2.isNotEmpty(chatConfig.getQuickActionsObj())) {
                QuickAction quickAction = QJ4.N0(chatConfig.getQuickActionsObj(), it -> it.getType() == QuickAction.Type.quests);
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
                QuickAction quickAction = QJ4.N0(chatConfig.getQuickActionsObj(), it -> it.getType() == QuickAction.Type.contact);
                if (quickAction != null && !TextUtils.isEmpty(quickAction.getGotoUrl())) {
                    ChatNavigator.openUrl(context, quickAction.getGotoUrl(), false);
                    return false;
                }
            }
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
                    QuickAction quickAction = QJ4.N0(chatConfig.getQuickActionsObj(), it -> it.getType() == QuickAction.Type.info);
                    if (quickAction != null && !TextUtils.isEmpty(quickAction.getGotoUrl())) {
                        ChatNavigator.openUrl(context, quickAction.getGotoUrl(), false);
                        return false;
                    }
                }
                if (getActivity() instanceof ChatActivity) {
                    ((ChatActivity) getActivity()).requestUserInfo();
                }
                return handled;
            }
            String key2 = DecoderHolder.Messages.decodeString(new byte[]{}, new byte[]{});
            if (TextUtils.equals(key2, action)) {
                if (chatConfig != null && CollectionUtils2.isNotEmpty(chatConfig.getQuickActionsObj())) {
                    QuickAction quickAction = QJ4.N0(chatConfig.getQuickActionsObj(), it -> it.getType() == QuickAction.Type.guild);
                    if (quickAction != null && !TextUtils.isEmpty(quickAction.getGotoUrl())) {
                        ChatNavigator.openUrl(context, quickAction.getGotoUrl(), false);
                        return false;
                    }
                }
                openGuardPage();
            }


            return handled;
        }

    }

    @Override
    public void onLoadMessage(FetchResult<List<ChatMessageBean>> listFetchResult) {
        super.onLoadMessage(listFetchResult);
        if (pendingScroll) {
            pendingScroll = false;
            chatView.getMessageListView().scrollToBottom();
        }
        updateGuideBanner();

        if(listFetchResult!=null&&listFetchResult.getData()!=null){
            List<ChatMessageBean> origin = listFetchResult.getData();
            ChatMessageBean lastOne = (ChatMessageBean) QJ4.E1(origin, b -> b.getMessageData().getMessage().getDirect() == MsgDirectionEnum.In);
            if(lastOne!=null){
                ChatMessageBean lastMessage = (ChatMessageBean) QJ4.N0(origin, b -> true);
                if(lastMessage!=null&&(lastOne.getMessageData().getMessage().getTime()>=lastMessage.getMessageData().getMessage().getTime())){
                    sendReadReceipt(lastOne);
                }
            }

            // Tip-style notices are left out of the quick-comment query
            ArrayList<IMMessage> filter = new ArrayList<>();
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
        addQuickComment3(item.getEmoji(),message,item.getReplyId());
        return true;
    }

    @Override
    public void onDestroyView() {
        registerQuickCommentObserver(false);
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

}
