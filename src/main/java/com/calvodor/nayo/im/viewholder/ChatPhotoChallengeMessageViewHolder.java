/*
 * Renders a photo-challenge chat message inside the base message container, as a card built from
 * PhotoChallengeItemBinding. The full bind runs the base bind and then bindPhotoChallenge. The
 * payload bind redraws the challenge only when its first payload matches a decoded marker.
 * bindPhotoChallenge reads the cast attachment and the message's local extension map, then picks
 * one of three layouts. Both photos are shown when the map holds a photo path. Without one, a
 * received challenge shows a blurred locked preview with a join action, and a sent one shows a
 * waiting tip.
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
import com.calvodor.nayo.im.attachment.PhotoChallengeAttachment;
import com.calvodor.nayo.lib.model.ChatMessage;

import app.binding.PhotoChallengeItemBinding;

import image.ImageLoader;
import listener.SingleClickListener;
import decoding.DecoderHolder;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ChatPhotoChallengeMessageViewHolder extends NormalChatBaseMessageViewHolder {

    public PhotoChallengeItemBinding binding;
    public ChatPhotoChallengeMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding parent, int viewType) {
        super(parent, viewType);
        // Both the received and sent bubble background resource ids are set to 0 right after the
        // base constructor, so any later background configuration reads 0 for either side.
        properties.receiveMessageBgRes = 0;
        properties.selfMessageBgRes = 0;
    }

    @Override
    public void addViewToMessageContainer() {
        binding = PhotoChallengeItemBinding.inflate(LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean data, ChatMessageBean lastMessage) {
        super.bindData(data, lastMessage);
        bindPhotoChallenge(data);
    }

    private void bindPhotoChallenge(ChatMessageBean data) {
        // The cast assumes this holder is bound only to messages whose attachment is a
        // PhotoChallengeAttachment; a null result returns before any view is touched, leaving
        // whatever a recycled holder last showed.
        PhotoChallengeAttachment attachment = (PhotoChallengeAttachment) A1B.xQz1aBf8ZkLm(data);
        if(attachment == null) return;

        // A non-empty msg id hides the whole card. Because holders are recycled, the other path
        // has to set the root back to VISIBLE explicitly.
        if(!TextUtils.isEmpty(attachment.getMsgId())) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        binding.getRoot().setVisibility(View.VISIBLE);

        boolean received = MessageHelper.isReceivedMessage(data);

        // The optional views are reset before branching so that views from an earlier message do
        // not linger; each branch below turns back on only the ones it needs.
        binding.tvTipsContent.setVisibility(View.GONE);
        binding.ivSelfImage.setVisibility(View.GONE);
        binding.tvActionJoin.setVisibility(View.GONE);
        binding.tvChallengeContent.setText(attachment.getMsg());
        Map<String, Object> map = data.getMessageData().getMessage().getLocalExtension();

        String photoPath = null;
        // hasPhotoPath records that the decoded key is present, not that its value is non-null, so
        // a key mapped to null still takes the photo branch.
        boolean hasPhotoPath = false;
        if(map != null) {
            if(map.containsKey(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
                photoPath = (String) map.get(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                hasPhotoPath = true;
            }
        }

        if(hasPhotoPath) {
            binding.ivSelfImage.setVisibility(View.VISIBLE);
            // For a received message, the photo from the attachment goes into ivOtherImage and the
            // locally stored path into ivSelfImage; for a sent message the two sources are
            // swapped.
            if(received) {
                ImageLoader.load(binding.ivOtherImage, attachment.getPhotoUrl(), 0, 0);
                ImageLoader.load(binding.ivSelfImage, photoPath, 0, 0);
            } else {
                ImageLoader.load(binding.ivOtherImage, photoPath, 0, 0);
                ImageLoader.load(binding.ivSelfImage, attachment.getPhotoUrl(), 0, 0);
            }
        } else {
            // With no stored photo path, the receiver sees the join action, a lock tip and the
            // attachment photo blurred with radius 25 and sampling 3. The sender sees a
            // placeholder shape plus their own photo under a tag tip.
            if(received) {
                binding.tvActionJoin.setVisibility(View.VISIBLE);
                binding.tvTipsContent.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                binding.tvTipsContent.setVisibility(View.VISIBLE);
                binding.tvTipsContent.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_challenge_lock, 0 ,0);
                ImageLoader.loadBlur(binding.ivOtherImage, attachment.getPhotoUrl(), new BlurTransformation(25, 3));
            } else {
                binding.tvTipsContent.setVisibility(View.VISIBLE);
                binding.ivOtherImage.setImageResource(R.drawable.shape_30white_8r);
                // The nickname starts as a decoded default and is replaced by the other party's
                // nickname only when userExtData is a ChatMessage; it then fills the placeholder
                // of the decoded format string.
                String nickname = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                if(userExtData instanceof ChatMessage) {
                    nickname = ((ChatMessage) userExtData).getOtherInfo().getNickName();
                }
                binding.tvTipsContent.setText(String.format(Locale.ENGLISH, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), nickname));
                binding.tvTipsContent.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_photo_challenge_tag1, 0 ,0);
                binding.ivSelfImage.setVisibility(View.VISIBLE);
                ImageLoader.load(binding.ivSelfImage, attachment.getPhotoUrl(), 0, 0);
            }
        }

        // The click listener is attached on every bind whatever branch ran, and forwards taps on
        // ivSelfImage to itemClickListener with the holder's current position. It is wrapped in
        // SingleClickListener with an 800 ms interval.
        binding.ivSelfImage.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onMessageClick(v, position, data);
                }
            }
        });
    }

    @Override
    public void onMessageBackgroundConfig(ChatMessageBean messageBean) {
        super.onMessageBackgroundConfig(messageBean);
    }

    @Override
    public void bindData(ChatMessageBean data, int position, @NonNull List<?> payloads) {
        super.bindData(data, position, payloads);
        // An empty payload list does only the base partial bind; otherwise the challenge is
        // redrawn only when the first payload's toString equals the decoded marker, and later
        // payloads are not checked.
        if (!payloads.isEmpty()) {
            if(TextUtils.equals(payloads.get(0).toString(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
                bindPhotoChallenge(data);
            }
        }
    }
}
