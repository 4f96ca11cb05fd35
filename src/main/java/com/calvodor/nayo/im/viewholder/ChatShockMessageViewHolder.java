/*
 * Shows a shock (vibration) notice as a centered line of text with no avatar, status or time.
 * bindData chooses the string by message direction and, for received messages, by the sex field of
 * the ShockAttachment. The layout hooks center the container and both groups and replace the
 * background with properties.aLk8mXw3vJs1().
 */
package com.calvodor.nayo.im.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.factory.A1B;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.im.attachment.ShockAttachment;

import app.binding.ShockMessageItemBinding;

public class ChatShockMessageViewHolder extends NormalChatBaseMessageViewHolder {
    public ShockMessageItemBinding binding;
    public ChatShockMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding parent, int viewType) {
        super(parent, viewType);
    }

    @Override
    public void addViewToMessageContainer() {
        binding = ShockMessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean data, ChatMessageBean lastMessage) {
        super.bindData(data, lastMessage);
        // The cast assumes only ShockAttachment messages reach this holder; a null attachment
        // returns without changing the text.
        ShockAttachment shockAttachment = (ShockAttachment) A1B.xQz1aBf8ZkLm(data);
        if (shockAttachment == null){
            return;
        }
        boolean received = MessageHelper.isReceivedMessage(data);
        Context context = parent.getContext();
        // A null context also returns early, leaving the text from any earlier bind.
        if (context == null){
            return;
        }

        int sex = shockAttachment.getSex();

        // A received message with sex 1 uses the "he" string, and any other value, such as 0 or 2,
        // uses the "she" string. Sent messages always use the "you" string, whatever the sex.
        if (received) {
            if (sex == 1) {
                binding.tvTextBodyShock.setText(context.getString(R.string.he_send_a_shock));
            } else {
                binding.tvTextBodyShock.setText(context.getString(R.string.she_send_a_shock));
            }
        } else {
            // setText with a resource id resolves the string itself, so no context lookup is
            // needed here.
            binding.tvTextBodyShock.setText(R.string.you_send_vibration);
        }
    }

    @Override
    public void onCommonViewVisibleConfig(ChatMessageBean messageBean) {
        super.onCommonViewVisibleConfig(messageBean);

        baseViewBinding.otherUserAvatar.setVisibility(View.GONE);
        baseViewBinding.myAvatar.setVisibility(View.GONE);
        baseViewBinding.messageStatus.setVisibility(View.GONE);
        // Unlike the premium-content holder, the time label is hidden too, leaving only the notice
        // text.
        baseViewBinding.tvTime.setVisibility(View.GONE);
    }

    @Override
    public void onLayoutConfig(ChatMessageBean messageBean) {
        // super.onLayoutConfig is not called; a bias of 0.5 on the container and both groups
        // centers the notice horizontally.
        ConstraintLayout.LayoutParams containerParams = (ConstraintLayout.LayoutParams) baseViewBinding.messageContainer.getLayoutParams();
        ConstraintLayout.LayoutParams topGroupParams = (ConstraintLayout.LayoutParams) baseViewBinding.messageTopGroup.getLayoutParams();
        ConstraintLayout.LayoutParams bottomGroupParams = (ConstraintLayout.LayoutParams) baseViewBinding.messageBottomGroup.getLayoutParams();

        containerParams.horizontalBias = 0.5f;
        topGroupParams.horizontalBias = 0.5f;
        bottomGroupParams.horizontalBias = 0.5f;
    }

    @Override
    public void onMessageBackgroundConfig(ChatMessageBean messageBean) {
        super.onMessageBackgroundConfig(messageBean);
        // The background is set after the base configuration so it replaces whatever the base
        // applied.
        baseViewBinding.contentWithTopLayer.setBackground(properties.aLk8mXw3vJs1());
    }
}
