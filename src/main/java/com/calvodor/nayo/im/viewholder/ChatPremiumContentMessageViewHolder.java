/*
 * Renders a premium-content chat message as a centered card with no avatars or status. The card
 * holds a type title, an optional body line, an optional media preview and an optional
 * recommendation line. The preview is blurred unless the message's local extension map holds a
 * decoded key whose value, in string form, equals a decoded marker; a tag marks videos. The
 * overridden layout hooks hide avatars and status, center the container and both groups, and
 * replace the background with properties.aLk8mXw3vJs1().
 */
package com.calvodor.nayo.im.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.factory.A1B;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.im.attachment.PremiumContentAttachment;

import app.binding.NimMsgItemPremiumContentBinding;

import image.ImageLoader;
import listener.SingleClickListener;
import decoding.DecoderHolder;

import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ChatPremiumContentMessageViewHolder extends NormalChatBaseMessageViewHolder {

    public NimMsgItemPremiumContentBinding binding;

    public ChatPremiumContentMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding parent, int viewType) {
        super(parent, viewType);
    }

    @Override
    public void addViewToMessageContainer() {
        binding = NimMsgItemPremiumContentBinding.inflate(LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean data, ChatMessageBean lastMessage) {
        super.bindData(data, lastMessage);
        // The cast assumes only PremiumContentAttachment messages reach this holder; a null
        // attachment returns before any view changes.
        PremiumContentAttachment attachment = (PremiumContentAttachment) A1B.xQz1aBf8ZkLm(data);
        if(attachment == null) return;

        binding.tvMsgTitle.setText(attachment.getContentType());

        // TextUtils.isEmpty is true for both null and "", so either hides the body line instead of
        // leaving a blank row.
        if(TextUtils.isEmpty(attachment.getTitle())) {
            binding.tvMsgContent.setVisibility(View.GONE);
        } else {
            binding.tvMsgContent.setVisibility(View.VISIBLE);
            binding.tvMsgContent.setText(attachment.getTitle());
        }

        // Media and the video tag are reset to GONE first so a recycled holder that showed a video
        // does not keep them for a message without a resource URL.
        binding.flMedia.setVisibility(View.GONE);
        binding.ivTag.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(attachment.getResourceUrl())) {
            binding.flMedia.setVisibility(View.VISIBLE);
            boolean openPremiumContent = false;

            Map<String, Object> map = data.getMessageData().getMessage().getLocalExtension();
            if(map != null) {
                if (map.containsKey(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
                    // String.valueOf turns a null mapped value into the text "null" instead of
                    // throwing, and only a value whose string form equals the decoded marker
                    // counts as opened.
                    if (String.valueOf(map.get(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))).equals(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
                        openPremiumContent = true;
                    }
                }
            }

            // A locked preview gets a blur of radius 20 and sampling 3; an opened one passes null
            // in place of a transformation. Both use the default light photo as the placeholder.
            BlurTransformation mBlurTransformation = openPremiumContent ? null : new BlurTransformation(20, 3);
            ImageLoader.loadWithPlaceholder(binding.ivImage, attachment.getResourceUrl(), R.mipmap.ic_photo_default_light, mBlurTransformation);
            if(attachment.isVideo()) {
                binding.ivTag.setVisibility(View.VISIBLE);
            }
        }

        // Reset before the check for the same recycling reason as the media views.
        binding.tvRecContent.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(attachment.getRecReason())) {
            binding.tvRecContent.setText(attachment.getRecReason());
            binding.tvRecContent.setVisibility(View.VISIBLE);
        }

        // A new listener replaces the old one on each bind, so taps on the content block report
        // the current data and position to itemClickListener.
        binding.llContent.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onMessageClick(v, position, data);
                }
            }
        });
    }

    @Override
    public void onCommonViewVisibleConfig(ChatMessageBean messageBean) {
        super.onCommonViewVisibleConfig(messageBean);

        baseViewBinding.otherUserAvatar.setVisibility(View.GONE);
        baseViewBinding.myAvatar.setVisibility(View.GONE);
        baseViewBinding.messageStatus.setVisibility(View.GONE);
    }

    @Override
    public void onLayoutConfig(ChatMessageBean messageBean) {
        // super.onLayoutConfig is not called, so only these three biases are set. A bias of 0.5
        // centers the container and the top and bottom groups horizontally.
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
        // The background is set after the base configuration so it overrides whatever the base
        // applied to contentWithTopLayer.
        baseViewBinding.contentWithTopLayer.setBackground(properties.aLk8mXw3vJs1());
    }
}
