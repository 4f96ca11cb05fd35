/*
 * Renders a gift-locked photo or video message in the chat list. The base holder calls
 * addViewToMessageContainer to inflate this layout into the message container, then bindData,
 * which passes the message to bindPhoto. bindPhoto reads the GiftUnlockPhotoAttachment and
 * switches between two states: a locked state with a blurred thumbnail, the needed gift count and
 * an unlock button, and an unlocked state where those overlays are hidden and the thumbnail loads
 * without blur. A tap on the unlock button is passed on to the list's item click listener and is
 * not handled here.
 */
package com.calvodor.nayo.im.viewholder;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import app.binding.NimMsgGiftLockImageBinding;

import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.model.QuickEmojiActionItem;
import com.netease.yunxin.kit.chatkit.ui.normal.factory.A1B;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.im.attachment.GiftUnlockPhotoAttachment;
import com.calvodor.nayo.utils.AppUtils;

import image.ImageLoader;
import listener.SingleClickListener;
import decoding.Messages;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ChatGiftLockPhotoMessageViewHolder extends NormalChatBaseMessageViewHolder {

    /**
     * Assigned only in addViewToMessageContainer; bindPhoto dereferences it, so binding must not
     * run before inflation.
     */
    public NimMsgGiftLockImageBinding binding;

    public ChatGiftLockPhotoMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding parent, int viewType) {
        super(parent, viewType);

        // Sets both the received and sent bubble background resources to 0, so this card does not
        // get the shared bubble background.
        properties.receiveMessageBgRes = 0;
        properties.selfMessageBgRes = 0;
    }

    @Override
    public void addViewToMessageContainer() {
        // Passing true attaches the inflated view straight into the message container.
        binding = NimMsgGiftLockImageBinding.inflate(LayoutInflater.from(parent.getContext()), getMessageContainer(), true);

    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
        super.bindData(message, lastMessage);


        bindPhoto(message);
    }

    private void bindPhoto(ChatMessageBean message) {
        // With no attachment the method returns before touching any view, so a recycled holder
        // keeps what the previous message set.
        GiftUnlockPhotoAttachment attachment = (GiftUnlockPhotoAttachment) A1B.xQz1aBf8ZkLm(message);
        if (attachment == null) {
            return;
        }
        // Reset to GONE first because holders are reused; only video attachments turn the tip icon
        // back on.
        binding.ivTipIcon.setVisibility(View.GONE);
        if (attachment.isVideo()) {
            binding.ivTipIcon.setVisibility(View.VISIBLE);
        }
        ImageLoader.loadImage(binding.ivGiftImage, attachment.getNormalUrl(), 0, 0);

        // The send number is the format argument of the decoded pattern.
        binding.tvNeedGiftCount.setText(String.format(Messages.DECODER.decode(new byte[]{}, new byte[]{}), attachment.getSendNumber()));
        binding.ivLockTag.setImageResource(R.mipmap.icon_locked_white_tag);
        // Stays null on the unlocked path, so the thumbnail load below gets no transformation
        // there.
        BlurTransformation blurTransformation = null;
        // Lock state is decided by the attachment against the underlying IM message, not by a
        // field of the bean.
        if (attachment.isUnlock(message.getMessageData().getMessage())) {
            binding.ivLockTag.setImageResource(R.mipmap.icon_unlock_white_tag);

            binding.ivGiftImage.setVisibility(View.GONE);
            binding.tvNeedGiftCount.setVisibility(View.GONE);
            binding.tvUnlockBtn.setVisibility(View.GONE);
            binding.ivLockCover.setVisibility(View.GONE);
        } else {
            // Radius 25 with sampling 3 blurs the thumbnail while it is locked.
            blurTransformation = new BlurTransformation(25, 3);
            binding.ivGiftImage.setVisibility(View.VISIBLE);
            binding.tvNeedGiftCount.setVisibility(View.VISIBLE);
            binding.tvUnlockBtn.setVisibility(View.VISIBLE);
            binding.ivLockCover.setVisibility(View.VISIBLE);

        }

        // Runs on both paths, so the thumbnail is always loaded, blurred or not.
        ImageLoader.loadTransformed(binding.ivLockImage, attachment.getThumbUrl(), blurTransformation);


        // A new listener replaces the old one on each bind and captures this bind's message; taps
        // within 800 ms of the last are dropped.
        binding.tvUnlockBtn.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onMessageClick(v, position, message);
                }
            }
        });

    }

    @Override
    public List<QuickEmojiActionItem> transQuickEmojis() {
        // Quick emoji actions come from the app's shared list, not from the base holder.
        return AppUtils.getQuickEmojiItems();
    }


}
