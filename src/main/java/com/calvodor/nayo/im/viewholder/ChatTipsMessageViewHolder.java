/*
 * Shows a tip row whose attachment is cast to TipsAttachment. bindData takes the to-side icon and
 * text for received messages and the from-side ones for sent messages, loads the icon, and renders
 * the text through RichTextHelper as tappable tagged text. The remaining overrides hide avatars,
 * status and time, and swap the bubble background.
 */
package com.calvodor.nayo.im.viewholder;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.factory.A1B;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.calvodor.nayo.im.attachment.TipsAttachment;
import com.calvodor.nayo.utils.RichTextHelper;

import app.binding.NimMsgTipsBinding;

import image.ImageLoader;

public class ChatTipsMessageViewHolder extends NormalChatBaseMessageViewHolder {
    public NimMsgTipsBinding tipsBinding;

    public ChatTipsMessageViewHolder(
            @NonNull ChatBaseMessageViewHolderBinding baseViewBinding, int viewType) {
        super(baseViewBinding, viewType);
    }

    @Override
    public void addViewToMessageContainer() {
         // Attaches the tips layout to the message container; bindData relies on tipsBinding being
         // set here first.
         tipsBinding = NimMsgTipsBinding.inflate(LayoutInflater.from(parent.getContext()),getMessageContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean data, ChatMessageBean lastMessage) {
        super.bindData(data,lastMessage);
        // No attachment means the icon and text views are left as a previous bind left them.
        TipsAttachment attachment = (TipsAttachment) A1B.xQz1aBf8ZkLm(data);
        if(attachment == null){
            return;
        }
        String icon;
        String content;
        // Direction picks the pair: a received message shows the to-side icon and text, and a sent
        // message shows the from-side pair.
        if (MessageHelper.isReceivedMessage(data)) {
            icon = attachment.getToIcon();
            content = attachment.getToText();
        }else{
            icon = attachment.getFromIcon();
            content = attachment.getFromText();
        }
        ImageLoader.loadImage(tipsBinding.nimTipsIcon, icon, 0, 0);
        RichTextHelper.setClickableTagText(parent.getContext(), tipsBinding.nimTipsContent, content, 0);
        // LinkMovementMethod is what lets clickable spans in the text react to taps; without it
        // the tagged text would render but ignore touches.
        tipsBinding.nimTipsContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onCommonViewVisibleConfig(ChatMessageBean messageInfo) {
        super.onCommonViewVisibleConfig(messageInfo);
        baseViewBinding.otherUserAvatar.setVisibility(View.GONE);
        baseViewBinding.myAvatar.setVisibility(View.GONE);
        baseViewBinding.messageStatus.setVisibility(View.GONE);
        // Besides avatars and status, this tip also hides the time label, which the full tip
        // holder leaves to the base class.
        baseViewBinding.tvTime.setVisibility(View.GONE);
    }


    @Override
    public void onMessageBackgroundConfig(ChatMessageBean messageInfo) {
        super.onMessageBackgroundConfig(messageInfo);
        // Applied after super so this background overrides the direction-based bubble.
        baseViewBinding.contentWithTopLayer.setBackground(properties.aLk8mXw3vJs1());
    }
}
