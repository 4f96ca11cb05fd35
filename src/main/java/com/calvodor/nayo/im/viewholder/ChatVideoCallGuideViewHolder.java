/*
 * Shows a video call guide message with a title and an action button, and forwards taps on the
 * button to the list's item click listener as a message click.
 */
package com.calvodor.nayo.im.viewholder;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.factory.A1B;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.calvodor.nayo.im.attachment.VideoCallAttachment;

import app.binding.VideoCallMsgBinding;

import listener.SingleClickListener;

/**
 * 视频通话引导
 */
public class ChatVideoCallGuideViewHolder extends NormalChatBaseMessageViewHolder {
    public VideoCallMsgBinding videoCallGuideBinding;

    public ChatVideoCallGuideViewHolder(
            @NonNull ChatBaseMessageViewHolderBinding baseViewBinding, int viewType) {
        super(baseViewBinding, viewType);
        // Both bubble background resources are cleared so neither a sent nor a received guide gets
        // the normal chat bubble from the base properties.
        properties.receiveMessageBgRes = 0;
        properties.selfMessageBgRes = 0;
    }

    @Override
    public void addViewToMessageContainer() {
        // Must run before bindData, which writes to this binding without a null check.
        videoCallGuideBinding = VideoCallMsgBinding.inflate(LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean data, ChatMessageBean lastMessage) {
        super.bindData(data,lastMessage);
        // Without an attachment the title, button text and listener are not updated for this bind.
        VideoCallAttachment attachment = (VideoCallAttachment) A1B.xQz1aBf8ZkLm(data);
        if(attachment == null){
            return;
        }
        videoCallGuideBinding.tvCallContent.setText(attachment.getTitle());
        videoCallGuideBinding.tvCallAction.setText(attachment.getBtnName());
        // SingleClickListener wraps the tap; the guide holder starts no call itself and only
        // reports the click upward.
        videoCallGuideBinding.tvCallAction.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(final View v) {
                // The listener may be unset, in which case taps are ignored; otherwise it receives
                // the view, the holder's position and the bound message.
                if (itemClickListener != null) {
                    itemClickListener.onMessageClick(v, position, data);
                }
            }
        });
    }

}
