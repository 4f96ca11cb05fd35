/*
 * Draws a chat message bubble for an album-random attachment, choosing one of three layouts. If
 * the message's local extension holds a card URL under a decoded key, both image views show
 * photos, swapped by message direction. Otherwise a received message shows the attachment photo
 * blurred with a lock tip and the join action, and a sent message shows a tip naming the other
 * user beside its own photo. The layout is inflated once into the base holder's container; a full
 * bind goes through bindData(message, messageAfter), and a payload bind re-runs the content only
 * for one matching payload.
 */
package com.calvodor.nayo.im.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.factory.A1B;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.im.attachment.AlbumRandomAttachment;
import com.calvodor.nayo.lib.model.ChatMessage;

import app.binding.NimMsgItemAlbumRandomBinding;
import listener.SingleClickListener;
import image.ImageLoader;
import decoding.DecoderHolder;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ChatAlbumRandomMessageViewHolder extends NormalChatBaseMessageViewHolder {

    public NimMsgItemAlbumRandomBinding binding;

    public ChatAlbumRandomMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding parent,
                                     int isReceivedStyle) {
        super(parent, isReceivedStyle);

        // Both bubble background resources are set to 0 for received and sent messages, so these
        // properties give this custom layout no bubble drawable.
        properties.receiveMessageBgRes = 0;
        properties.selfMessageBgRes = 0;
    }

    @Override
    public void addViewToMessageContainer() {
        // The inflated layout is attached straight to the container, and binding must exist before
        // bindMessageContent runs, since that method uses it without a null check.
        binding = NimMsgItemAlbumRandomBinding.inflate(LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean messageAfter) {
        super.bindData(message, messageAfter);
        // The base binding runs first, so this content is applied on top of whatever the base
        // holder set up.
        bindMessageContent(message);
    }

    public final void bindMessageContent(ChatMessageBean message) {
        // A null attachment returns before any view is touched, so a recycled holder keeps the
        // visibility from its previous bind.
        AlbumRandomAttachment attachment = (AlbumRandomAttachment) A1B.xQz1aBf8ZkLm(message);
        if (attachment == null)
            return;
        // A non-empty msgId hides the whole item and also skips the click listener setup below.
        if (!TextUtils.isEmpty(attachment.getMsgId())) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        binding.getRoot().setVisibility(View.VISIBLE);

        boolean isReceivedMessage = MessageHelper.isReceivedMessage(message);
        // These three views are reset to GONE on every bind because holders are recycled; each
        // branch below turns back on only the views it uses.
        binding.tvTipsContent.setVisibility(View.GONE);
        binding.ivSelfImage.setVisibility(View.GONE);
        binding.tvActionJoin.setVisibility(View.GONE);

        Map<String, Object> localExtension = message.getMessageData().getMessage().getLocalExtension();
        // The value stored under the key is cast to String. A received message puts the attachment
        // photo in ivOtherImage and the card in ivSelfImage; a sent message swaps them.
        if (localExtension != null && localExtension.containsKey(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
            String getCardUrl = (String) localExtension.get(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            binding.ivSelfImage.setVisibility(View.VISIBLE);
            if (isReceivedMessage) {
                ImageLoader.load(binding.ivOtherImage, attachment.getPhotoUrl(), 0, 0);
                ImageLoader.load(binding.ivSelfImage, getCardUrl, 0, 0);
            } else {
                ImageLoader.load(binding.ivOtherImage, getCardUrl, 0, 0);
                ImageLoader.load(binding.ivSelfImage, attachment.getPhotoUrl(), 0, 0);
            }
        } else if (isReceivedMessage) {
            binding.tvActionJoin.setVisibility(View.VISIBLE);
            binding.tvTipsContent.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            binding.tvTipsContent.setVisibility(View.VISIBLE);
            binding.tvTipsContent.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_box_lock, 0, 0);

            ImageLoader.loadTransformed(binding.ivOtherImage, attachment.getPhotoUrl(), new BlurTransformation(25, 3));
        } else {
            binding.tvTipsContent.setVisibility(View.VISIBLE);
            binding.ivOtherImage.setImageResource(R.drawable.shape_30white_8r);
            // The name starts as a decoded default and is replaced by the other party's nickname
            // only when userExtData is a ChatMessage.
            String userName = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            if (userExtData instanceof ChatMessage) {
                ChatMessage model = (ChatMessage) userExtData;
                userName = model.getOtherInfo().getNickName();
            }

            // Locale.ENGLISH keeps the formatted tip independent of the device locale.
            binding.tvTipsContent.setText(String.format(Locale.ENGLISH, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), userName));
            binding.tvTipsContent.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_album_box_tag1, 0, 0);

            binding.ivSelfImage.setVisibility(View.VISIBLE);
            ImageLoader.load(binding.ivSelfImage, attachment.getPhotoUrl(), 0, 0);
        }

        // The listener is set again on every bind and captures this bind's message, while position
        // is read from the holder's field when the click happens. The value 300 is passed to
        // SingleClickListener.
        binding.ivSelfImage.setOnClickListener(new SingleClickListener(300) {
            @Override
            public void onSingleClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onMessageClick(view, position, message);
                }
            }
        });
    }

    /**
     * Only delegates, so the zeroed background properties from the constructor are what the base
     * class sees.
     */
    @Override
    public void onMessageBackgroundConfig(ChatMessageBean message) {
        super.onMessageBackgroundConfig(message);
    }

    @Override
    public void bindData(ChatMessageBean data, int position, @NonNull List<?> payloads) {
        super.bindData(data, position, payloads);
        // With an empty payload list only the base binding runs. The content is re-bound only when
        // the first payload's string equals the decoded marker.
        if (!payloads.isEmpty()) {
            if (TextUtils.equals(payloads.get(0).toString(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
                bindMessageContent(data);
            }
        }
    }

}
