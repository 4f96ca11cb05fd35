package app.chat2;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.ui.GuideMsgUtil;
import com.netease.yunxin.kit.chatkit.ui.common.ChatUtils;
import com.netease.yunxin.kit.chatkit.ui.common.WatchTextMessageDialog;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.page.fragment.ChatP2PFragment;
import com.netease.yunxin.kit.chatkit.ui.view.message.adapter.ChatMessageAdapter;
import com.netease.yunxin.kit.chatkit.ui.view.message.audio.ChatMessageAudioControl;
import com.netease.yunxin.kit.corekit.im.repo.SettingRepo;
import com.calvodor.nayo.R;
import com.calvodor.nayo.im.attachment.AlbumRandomAttachment;
import com.calvodor.nayo.im.attachment.BoxExchangeAttachment;
import com.calvodor.nayo.im.attachment.BoxTaskAttachment;
import com.calvodor.nayo.im.attachment.BoxTaskRespAttachment;
import com.calvodor.nayo.im.attachment.ContactAttachment;
import com.calvodor.nayo.im.attachment.GiftAttachment;
import com.calvodor.nayo.im.attachment.GiftUnlockPhotoAttachment;
import com.calvodor.nayo.im.attachment.MyCardAttachment;
import com.calvodor.nayo.im.attachment.PaidPicAttachment;
import com.calvodor.nayo.im.attachment.PhotoChallengeAttachment;
import com.calvodor.nayo.im.attachment.PremiumContentAttachment;
import com.calvodor.nayo.im.attachment.SnapChatAttachment;
import com.calvodor.nayo.im.attachment.SnapChatVideoAttachment;
import com.calvodor.nayo.im.attachment.VideoCallAttachment;
import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.model.GuideInfoBean;
import com.calvodor.nayo.lib.model.GuideType;
import com.calvodor.nayo.lib.model.PhoneContactInfo;
import com.calvodor.nayo.lib.model.QuickAction;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.utils.ChatNavigator;
import app.pelnovel.ContactInputActivity;
import page.MessageDetailActivity;
import app.chat.LocationPickerActivity;
import app.chat.presenter.ContactPresenter;
import app.dialog.ComboDialog;
import decoding.StringDecoder;
import callback.MessageView;
import decoders.DecoderHolder;
import contract.CoinTransferView;
import contract.GuideBView;
import contract.PopTipsView;
import listener.SingleClickListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import widget.MessageListView;

public class P2PChatFragment extends ChatP2PFragment implements PopTipsView, GuideBView, MessageView, CoinTransferView {
    public final AtomicInteger comboCount;
    public ContactPresenter contactPresenter;
    public ChatMessage chatInfo;
    public SingleClickListener singleClickListener;
    public ChatMessageAdapter messageAdapter;
    @Override
    public void clickMessage(View view, int position, IMMessageInfo messageBean, boolean isMsgClick) {
        if (messageBean != null) {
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
                if (chatInfo != null && messageBean.getMessage().getDirect() == MsgDirectionEnum.In) {
                    QuickAction data = kotlin.collections.QJ4.N0(chatInfo.getQuickActionsObj(), quickAction -> QuickAction.Type.location.getValue().equals(quickAction.getType()));
                    if (data != null && data.getStatus() != QuickAction.Status.enable) {
                        requestQuickAction(QuickAction.Type.location.name());
                        return;
                    }
                }
                LocationPickerActivity.launchWithSource(this, messageBean.getMessage(), 1);
                return;
            }
            if (messageBean.getMessage().getMsgType() == MsgTypeEnum.video) {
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
                        QuickAction data = kotlin.collections.QJ4.N0(chatInfo.getQuickActionsObj(), quickAction -> QuickAction.Type.video.getValue().equals(quickAction.getType()));
                        if (data != null && data.getStatus() != QuickAction.Status.enable) {
                            requestQuickAction(QuickAction.Type.video.name());
                            return;
                        }
                    }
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
                            intent.setClass(context, MessageDetailActivity.class);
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
                            QuickAction data = kotlin.collections.QJ4.N0(chatInfo.getQuickActionsObj(), quickAction -> QuickAction.Type.picture.getValue().equals(quickAction.getType()));
                            if (data != null && data.getStatus() != QuickAction.Status.enable) {
                                requestQuickAction(QuickAction.Type.picture.name());
                                return;
                            }
                        }
                    }
                    ArrayList<IMMessageInfo> img = new ArrayList<>();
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
                                intent.setClass(context, MessageDetailActivity.class);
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
                            QuickAction data = kotlin.collections.QJ4.N0(chatInfo.getQuickActionsObj(), quickAction -> QuickAction.Type.voice.getValue().equals(quickAction.getType()));
                            if (data != null && data.getStatus() != QuickAction.Status.enable) {
                                requestQuickAction(QuickAction.Type.voice.name());
                                return;
                            }
                        }
                    }
                    MessageListView messageListView = chatView.getMessageListView();
                    if (isMsgClick) {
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
                                if (attachment.getShowStates() == 0) {
                                    if (chatInfo == null || chatInfo.getContactMsgStatus() == 1) {
                                        showLoading();
                                        contactPresenter.loadContacts(attachment.getFromAccountId());
                                    } else if (messageBean.getMessage().getDirect() == MsgDirectionEnum.In) {
                                        showLoading();
                                        contactPresenter.requestContact(messageBean, attachment.getFromAccountId());
                                    }
                                } else {
                                    showLoading();
                                    contactPresenter.loadContacts(attachment.getFromAccountId());
                                }
                            } else if (view.getId() == R.id.cl_item_my_card) {
                                if (messageBean.getMessage().getAttachment() instanceof MyCardAttachment) {
                                    MyCardAttachment attachment = (MyCardAttachment) messageBean.getMessage().getAttachment();
                                    IMMessage imMessage = messageBean.getMessage();
                                    // click my visit card
                                    PhoneContactInfo data = attachment.getContactInfos().get(position);
                                    if (imMessage.getDirect() == MsgDirectionEnum.In) {
                                        if (!TextUtils.isEmpty(data.getNumber())) {
                                            if (attachment.getShowStates() == 0) {
                                                if (chatInfo == null || chatInfo.getContactMsgStatus() == 1) {
                                                    openContact(data.getContactType(), data.getNumber());
                                                } else {
                                                    showLoading();
                                                    contactPresenter.requestContact(messageBean, attachment.getFromAccountId());
                                                }
                                            } else {
                                                openContact(data.getContactType(), data.getNumber());
                                            }
                                        } else {
                                            if (attachment.getShowStates() == 0) {
                                                if (chatInfo != null && chatInfo.getContactMsgStatus() != 1) {
                                                    showLoading();
                                                    contactPresenter.requestContact(messageBean, attachment.getFromAccountId());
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

}
