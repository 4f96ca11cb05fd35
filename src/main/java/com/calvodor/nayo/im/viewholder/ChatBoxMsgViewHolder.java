/*
 * Draws a box-exchange chat message whose background colour and title icon come from the
 * attachment's box type. The two participants' media URLs are swapped between the image views by
 * message direction. A video tag marks the media in ivOtherImage, and a tip text shows only when
 * non-empty. The layout is inflated once into the base container and filled by bindData(message,
 * messageAfter). onLayoutConfig changes the container's width rule after the base layout runs, and
 * quick emoji reactions come from AppUtils.
 */
package com.calvodor.nayo.im.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.model.QuickEmojiActionItem;
import com.netease.yunxin.kit.chatkit.ui.normal.factory.A1B;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.im.attachment.BoxExchangeAttachment;
import com.calvodor.nayo.utils.AppUtils;

import app.binding.NimBoxExchangeBinding;
import listener.SingleClickListener;
import image.ImageLoader;

import java.util.List;

public class ChatBoxMsgViewHolder extends NormalChatBaseMessageViewHolder {

    public NimBoxExchangeBinding binding;

    public ChatBoxMsgViewHolder(@NonNull ChatBaseMessageViewHolderBinding parent,
                                     int isReceivedStyle) {
        super(parent, isReceivedStyle);

        properties.receiveMessageBgRes = 0;
        properties.selfMessageBgRes = 0;
    }

    @Override
    public void addViewToMessageContainer() {
        // The layout is attached straight to the container; binding must exist before
        // bindBoxContent, which uses it without a null check.
        binding = NimBoxExchangeBinding.inflate(LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean messageAfter) {
        super.bindData(message, messageAfter);
        bindBoxContent(message);
    }

    private void bindBoxContent(ChatMessageBean message) {
        // A null attachment returns before any view changes, leaving a recycled holder's previous
        // state in place.
        BoxExchangeAttachment attachment = (BoxExchangeAttachment) A1B.xQz1aBf8ZkLm(message);
        if (attachment == null)
            return;

        // A non-empty msgId hides the whole item and skips the listener setup.
        if (!TextUtils.isEmpty(attachment.getMsgId())) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        binding.getRoot().setVisibility(View.VISIBLE);

        binding.tvSubContent.setVisibility(View.GONE);

        int bgResource = R.drawable.shape_ff3166_12r;
        int iconResource = R.mipmap.icon_spicy_box_msg_tag;

        // Type 1 sets shape_ff14af_12r, the photo challenge icon and a visible challenge-task
        // subtitle. Type 2 changes only colour and icon. Any other value, such as 3, keeps the
        // defaults set above.
        if (attachment.getBoxType() == 1) {
            bgResource = R.drawable.shape_ff14af_12r;
            iconResource = R.mipmap.icon_photo_challenge_title;
            binding.tvSubContent.setText(attachment.getChallengeTask());

            binding.tvSubContent.setVisibility(View.VISIBLE);
        }else if (attachment.getBoxType() == 2) {
            bgResource = R.drawable.shape_7414ff_12r;
            iconResource = R.mipmap.icon_album_random_title;
        }
        binding.clContainer.setBackgroundResource(bgResource);
        binding.tvPhotoTitle.setImageResource(iconResource);

        boolean isReceivedMessage = MessageHelper.isReceivedMessage(message);

        binding.ivSelfImage.setVisibility(View.VISIBLE);
        // The tag is reset first, then shown only if the media placed in ivOtherImage is a video:
        // the other URL for received messages, the user URL for sent ones.
        binding.ivVideoTag.setVisibility(View.GONE);
        if (isReceivedMessage) {
            ImageLoader.load(binding.ivOtherImage, attachment.getOtherShowUrl(), 0, 0);
            ImageLoader.load(binding.ivSelfImage, attachment.getUserShowUrl(), 0, 0);
            if (attachment.isOtherUrlVideo())
                binding.ivVideoTag.setVisibility(View.VISIBLE);
        } else {
            ImageLoader.load(binding.ivOtherImage, attachment.getUserShowUrl(), 0, 0);
            ImageLoader.load(binding.ivSelfImage, attachment.getOtherShowUrl(), 0, 0);
            if (attachment.isUserUrlVideo())
                binding.ivVideoTag.setVisibility(View.VISIBLE);
        }

        // The tip is hidden before the text is set, so an empty or null text leaves no blank
        // space.
        binding.tvBoxTips.setVisibility(View.GONE);
        String text = isReceivedMessage ? attachment.getToMsg() : attachment.getMsg();
        binding.tvBoxTips.setText(text);
        if (!TextUtils.isEmpty(text))
            binding.tvBoxTips.setVisibility(View.VISIBLE);

        // The listener is set again on each bind with this bind's message; position is read when
        // the click happens.
        binding.ivSelfImage.setOnClickListener(new SingleClickListener(300) {
            @Override
            public void onSingleClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onMessageClick(view, position, message);
                }
            }
        });

    }


    @Override
    public void onLayoutConfig(ChatMessageBean data) {
        super.onLayoutConfig(data);

        // This runs after the base layout so it overrides that setting. A default width of 0 is
        // ConstraintLayout's spread mode, so a MATCH_CONSTRAINT container fills the space between
        // its constraints.
        if (baseViewBinding.messageContainer.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) baseViewBinding.messageContainer.getLayoutParams();
            params.matchConstraintDefaultWidth = 0;
        }
    }

    @Override
    public void onMessageBackgroundConfig(ChatMessageBean message) {
        super.onMessageBackgroundConfig(message);

    }

    /**
     * Only delegates, so payload updates never re-bind the box content.
     */
    @Override
    public void bindData(ChatMessageBean data, int position, @NonNull List<?> payloads) {
        super.bindData(data, position, payloads);
    }

    @Override
    public List<QuickEmojiActionItem> transQuickEmojis() {
        return AppUtils.getQuickEmojiItems();
    }

}
