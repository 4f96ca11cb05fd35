/*
 * Renders a heart tip as a centered notice instead of a normal chat bubble. bindData picks the
 * attachment's to-text for received messages and its from-text for sent ones, colors it with a
 * span through SpanTextUtils and sets a rounded background. The overridden hooks hide both avatars
 * and the status view, center the message container and the top and bottom groups with a
 * horizontal bias of 0.5, and replace the content layer background.
 */
package com.calvodor.nayo.im.viewholder;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.NimMsgItemHeartTipLayoutBinding;

import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.factory.A1B;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.im.attachment.HeartTipsAttachment;
import com.calvodor.nayo.utils.SpanTextUtils;

import decoding.Messages;

public class ChatHeartTipsMessageViewHolder extends NormalChatBaseMessageViewHolder {

    public NimMsgItemHeartTipLayoutBinding binding;

    public ChatHeartTipsMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding parent, int viewType) {
        super(parent, viewType);
    }

    @Override
    public void addViewToMessageContainer() {
        binding = NimMsgItemHeartTipLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
        super.bindData(message, lastMessage);
        // A missing attachment leaves the views as the previous bind set them.
        HeartTipsAttachment attachment = (HeartTipsAttachment) A1B.xQz1aBf8ZkLm(message);
        if (attachment == null) {
            return;
        }
        String fromText = attachment.getFromText();
        String toText = attachment.getToText();
        boolean isReceivedMessage = MessageHelper.isReceivedMessage(message);
        // Received messages show the to-text and sent ones the from-text.
        String msgText = isReceivedMessage ? toText : fromText;
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
        // color string.
        int fromColor = Color.parseColor(Messages.DECODER.decode(new byte[]{}, new byte[]{}));


        ForegroundColorSpan fromColorSpan = new ForegroundColorSpan(fromColor);
        //最终的显示文本设置即可。
        binding.tvNimTipContent.setText(SpanTextUtils.buildSpannedText(msgText, false, fromColorSpan));


        // Set on every bind so a reused holder always shows the tip background.
        binding.rootView.setBackgroundResource(R.drawable.shape_d3d3_8r);

    }

    @Override
    public void onCommonViewVisibleConfig(ChatMessageBean messageBean) {
        super.onCommonViewVisibleConfig(messageBean);
        // Runs after super so these GONE settings override whatever the base holder made visible.
        baseViewBinding.otherUserAvatar.setVisibility(View.GONE);
        baseViewBinding.myAvatar.setVisibility(View.GONE);
        baseViewBinding.messageStatus.setVisibility(View.GONE);
    }

    @Override
    public void onLayoutConfig(ChatMessageBean messageBean) {
        // Super is not called, so only these three biases are set; each cast requires the view to
        // sit in a ConstraintLayout.
        ConstraintLayout.LayoutParams messageContainerLayoutParams = (ConstraintLayout.LayoutParams) baseViewBinding.messageContainer.getLayoutParams();
        ConstraintLayout.LayoutParams messageListLayoutParams = (ConstraintLayout.LayoutParams) baseViewBinding.messageTopGroup.getLayoutParams();
        ConstraintLayout.LayoutParams messageBottomLayoutParams = (ConstraintLayout.LayoutParams) baseViewBinding.messageBottomGroup.getLayoutParams();
        // A bias of 0.5 centers each view between its horizontal constraints for both directions.
        messageContainerLayoutParams.horizontalBias = 0.5f;
        messageListLayoutParams.horizontalBias = 0.5f;
        messageBottomLayoutParams.horizontalBias = 0.5f;
    }

    @Override
    public void onMessageBackgroundConfig(ChatMessageBean messageBean) {
        super.onMessageBackgroundConfig(messageBean);
        // Applied after super so this background replaces the one the base holder set.
        baseViewBinding.contentWithTopLayer.setBackground(properties.aLk8mXw3vJs1());
    }
}
