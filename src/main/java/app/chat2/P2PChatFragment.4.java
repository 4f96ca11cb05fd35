package app.chat2;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.ObveVel;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.ui.GuideMsgUtil;
import com.netease.yunxin.kit.chatkit.ui.normal.page.fragment.ChatP2PFragment;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.ContactType;
import com.calvodor.nayo.im.attachment.AlbumRandomAttachment;
import com.calvodor.nayo.im.attachment.BoxExchangeAttachment;
import com.calvodor.nayo.im.attachment.BoxTaskAttachment;
import com.calvodor.nayo.im.attachment.ContactAttachment;
import com.calvodor.nayo.im.attachment.GiftAttachment;
import com.calvodor.nayo.im.attachment.GiftUnlockPhotoAttachment;
import com.calvodor.nayo.im.attachment.PaidPicAttachment;
import com.calvodor.nayo.im.attachment.PhotoChallengeAttachment;
import com.calvodor.nayo.im.attachment.PremiumContentAttachment;
import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.model.GuideInfoBean;
import com.calvodor.nayo.lib.model.GuideType;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.ListUtils;
import com.calvodor.nayo.lib.util.SpanTextBuilder;
import com.calvodor.nayo.model.PelnoVelPushMessage;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.model.MediaMessage2;
import com.calvodor.nayo.utils.ChatNavigator;
import app.pelnovel.PelnoVelAlbumActivity;
import app.pelnovel.PhotoChallengeActivity;
import app.pelnovel.ReplyAnimActivity;
import app.pelnovel.PagAnimActivity;
import app.pelnovel.QuickCommentActivity;
import app.chat.PaidPicActivity;
import app.preview.GiftPreviewActivity;
import app.preview.PreviewDialog;
import app.dialog.GiftDialog2;
import app.dialog.BottomPopupDialog;
import app.chat.presenter.CoinTransferPresenter;
import app.main.MessageTextFormatter;
import decoding.StringDecoder;
import decoders.DecoderHolder;
import views.PopTipsView;
import views.GuideBView;
import views.CoinTransferView;
import messageviews.MessageView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class P2PChatFragment extends ChatP2PFragment implements PopTipsView, GuideBView, MessageView, CoinTransferView {
    public CoinTransferPresenter taskPresenter;
    public ChatMessage chatConfig;
    public final FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks;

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

    public final void onContactClick(IMMessageInfo messageInfo, ContactAttachment attachment) {
        if (chatConfig != null && ListUtils.isNotEmpty(chatConfig.getGiftGuideMsg())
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
            chatView.getMessageListView().gWq9mPj4dNr6(messageInfo.getMessage().getUuid());
            requestContactUnlock(messageInfo, attachment.getFromAccountId(), attachment.getContactType());
            return;
        }
        showContact(attachment.getContactType(), attachment.getNumber());
    }

    public final void onGiftUnlockPhotoClick(IMMessageInfo messageInfo, View view) {
        if (view.getId() == R.id.tv_unlock_btn) {
            GiftUnlockPhotoAttachment attachment = (GiftUnlockPhotoAttachment) messageInfo.getMessage().getAttachment();
            String id = attachment.getId();
            int coinAmount = attachment.getCoinAmount();
            int sendNumber = attachment.getSendNumber();
            String msgId = messageInfo.getMessage().getUuid();
            showLoading();
            taskPresenter.unlockGiftPhoto(sessionID, id, coinAmount, sendNumber, msgId);
        } else {
            ArrayList<IMMessage> mPreviewMessageList = new ArrayList<>();
            mPreviewMessageList.add(messageInfo.getMessage());
            GiftPreviewActivity.startPreview(getActivity(), mPreviewMessageList, 0);
        }
    }

    public final void onGiftClick(IMMessageInfo messageInfo) {
        GiftAttachment attachment = (GiftAttachment) messageInfo.getMessage().getAttachment();
        if (getContext() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) getContext();
            // 调整 Drawable 大小
            Drawable iconDrawable = ContextCompat.getDrawable(activity, R.mipmap.icon_gift_intimacy);
            int iconSize = DisplayUtils.dpToPx(activity, 20.0F); // dp 转 px
            if (iconDrawable != null) {
                iconDrawable.setBounds(0, 0, iconSize, iconSize);
            }
            int intimacyAmount = attachment.getFromAmount();
            int showIntimacyAmount = intimacyAmount;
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
                        if (index == 0) {
                            final boolean isGuardEnable = chatConfig != null && chatConfig.isGuardEnable();
                            GiftDialog2.showWithGuard(activity.getSupportFragmentManager(), messageInfo.getMessage().getSessionId(), isGuardEnable);
                        }
                    });
        }
    }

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
            if (!isIn && chatConfig != null && chatConfig.getShowBoxPhoto() != null && !chatConfig.getShowBoxPhoto().isShow() && !TextUtils.isEmpty(chatConfig.getShowBoxPhoto().getGotoUrl())) {
                ChatNavigator.openUrl(getContext(), chatConfig.getShowBoxPhoto().getGotoUrl(), false);
                return;
            }
            photo = (String) map.get(decoder.decode(new byte[]{}, new byte[]{}));
            if (map.containsKey(decoder.decode(new byte[]{}, new byte[]{}))
                    && TextUtils.equals(decoder.decode(new byte[]{}, new byte[]{}),
                    (String) map.get(decoder.decode(new byte[]{}, new byte[]{})))) {
                StringBuilder buffer = androidx.camera.video.HG8.xQz1aBf8ZkLm(photo);
                photo = MessageTextFormatter.formatMessage(decoder, new byte[]{}, new byte[]{}, buffer, photo);
            }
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
            QuickCommentActivity.startFromFragment(this, mediaMessage);
        } else if (isIn) {
            // 先判断是否限制回复
            if (chatConfig != null && chatConfig.getShowBoxPhoto() != null && !chatConfig.getShowBoxPhoto().isShow() && !TextUtils.isEmpty(chatConfig.getShowBoxPhoto().getGotoUrl())) {
                ChatNavigator.openUrl(getContext(), chatConfig.getShowBoxPhoto().getGotoUrl(), false);
                return;
            }
            showQuestDialog(String.valueOf(attachment.getLogId()), attachment.getId(), message);
        }
    }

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

}
