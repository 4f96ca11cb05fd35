/*
 * Renders a burn-after-reading image message inside the shared chat message container.
 * addViewToMessageContainer inflates the item layout into viewBinding, and bindData and
 * onMessageStatus then call load to redraw it from the message currently held by the holder. load
 * picks one of three looks: an incoming unread image is shown blurred, an incoming read one is
 * replaced by a grey placeholder, and an outgoing one is shown plainly. A progress bar stays
 * visible while the message is sending or its attachment is transferring.
 */
package com.calvodor.nayo.im.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.ObveVel;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.model.QuickEmojiActionItem;
import com.netease.yunxin.kit.chatkit.ui.normal.factory.A1B;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.im.attachment.SnapChatAttachment;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.utils.AppUtils;

import app.binding.SnapChatImageItemBinding;
import image.ImageLoader;
import decoding.Decoders;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * snapChat 消息ui
 */
public class ChatSnapChatImageViewHolder extends NormalChatBaseMessageViewHolder {
    /**
     * Assigned only in addViewToMessageContainer, so load and the status callbacks depend on that
     * method having run first.
     */
    public SnapChatImageItemBinding viewBinding;

    public ChatSnapChatImageViewHolder(@NonNull ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
        // The chained assignment sets receiveMessageBgRes to 0 and then copies that same value
        // into selfMessageBgRes, so both directions get the same setting.
        Integer zero = properties.receiveMessageBgRes = 0;
        properties.selfMessageBgRes = zero;
    }

    /**
     * Reads through currentMessage on each call, so callers always see the holder's current
     * binding rather than a cached message.
     */
    private IMMessage getMsgInternal() {
        return currentMessage.getMessageData().getMessage();
    }

    @Override
    public void addViewToMessageContainer() {
        //添加自定义view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing true attaches the inflated layout to the message container directly, which is
        // why no addView call follows.
        viewBinding = SnapChatImageItemBinding.inflate(inflater, getMessageContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
        super.bindData(message, lastMessage);
        // If this yields null the method returns early, leaving the progress bar and image exactly
        // as the previous binding left them.
        SnapChatAttachment attachment = (SnapChatAttachment) A1B.xQz1aBf8ZkLm(message);
        if (attachment == null) {
            return;
        }
        // load does not use the message argument; it reads the message again through
        // getMsgInternal.
        load();
        // Either condition keeps the spinner; the bar is indeterminate because no byte progress is
        // tracked in this holder.
        if (getMsgInternal().getStatus() == MsgStatusEnum.sending || getMsgInternal().getAttachStatus() == AttachStatusEnum.transferring) {
            viewBinding.progressBar.setVisibility(View.VISIBLE);
            viewBinding.progressBar.setIndeterminate(true);
        } else {
            viewBinding.progressBar.setVisibility(View.GONE);
        }
    }

    public final void load() {
        ObveVel message = getMsgInternal();
        SnapChatAttachment attachment = (SnapChatAttachment) message.getAttachment();
        if (attachment == null) return;
        // Both sizes are converted from dp, so the bubble is 124 dp wide and normally 182 dp tall.
        int width = DisplayUtils.dpToPx(getMessageContainer().getContext(), 124);//dp
        int maxHeight = DisplayUtils.dpToPx(getMessageContainer().getContext(), 182);//dp
        int finalH = maxHeight;
        // A received message that is already read collapses to a 124 by 124 dp square, matching
        // the grey placeholder drawn below.
        if (message.getDirect() == MsgDirectionEnum.In && message.getStatus() == MsgStatusEnum.read) {
            finalH = width;
        }
        FrameLayout.LayoutParams imgParams = (FrameLayout.LayoutParams) viewBinding.rootView.getLayoutParams();
        imgParams.width = width;
        imgParams.height = finalH;
        viewBinding.thumbnail.setLayoutParams(imgParams);
        // These defaults are reset on every call because the holder is reused for other messages,
        // and each branch below only turns on what it needs.
        viewBinding.tvBurned.setVisibility(View.GONE);
        viewBinding.playIcon.setImageResource(R.mipmap.icon_edit_burn_tag);
        viewBinding.ivImgCover.setVisibility(View.GONE);
        if (message.getDirect() == MsgDirectionEnum.In) {
            viewBinding.tvBurned.setVisibility(View.VISIBLE);
            viewBinding.tvBurned.setTextColor(Color.WHITE);
            viewBinding.tvBurned.setText(Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}));
            if (message.getStatus() == MsgStatusEnum.read) {//已经阅读的话
                viewBinding.tvBurned.setText(Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}));
                viewBinding.tvBurned.setTextColor(ContextCompat.getColor(getMessageContainer().getContext(), R.color.color_888888));
                viewBinding.thumbnail.setImageResource(R.drawable.shape_f4f4f4_8r);
                viewBinding.playIcon.setImageResource(R.mipmap.icon_burn_tag_gray);
            } else {
                viewBinding.ivImgCover.setVisibility(View.VISIBLE);
                // Path is tried first, then the thumbnail path, then the remote URL; for example,
                // a received image with no local file or thumbnail is loaded from its URL.
                String path = attachment.getPath();
                if (TextUtils.isEmpty(path)) {
                    path = attachment.getThumbPath();
                }
                if (TextUtils.isEmpty(path)) {
                    path = attachment.getUrl();
                }
                // BlurTransformation(25, 3) blurs with radius 25 after downsampling by 3, so the
                // unread content stays hidden until it is opened.
                ImageLoader.loadTransformed(viewBinding.thumbnail, path, new BlurTransformation(25, 3));
                viewBinding.ivImgCover.setVisibility(View.VISIBLE);
            }
        } else {
            // Outgoing images use the same path, thumbnail path, URL fallback as the unread
            // branch, but are loaded without blur.
            String path = attachment.getPath();
            if (TextUtils.isEmpty(path)) {
                path = attachment.getThumbPath();
            }
            if (TextUtils.isEmpty(path)) {
                path = attachment.getUrl();
            }
            ImageLoader.load(viewBinding.thumbnail, path, 0, 0);
        }
    }

    @Override
    public void onMessageStatus(ChatMessageBean data) {
        super.onMessageStatus(data);
        // Redrawing on every status change lets a message that has just turned read switch to the
        // grey placeholder straight away.
        load();
        // This only hides the bar; it never shows it, so a bar made visible by bindData stays up
        // until both conditions clear.
        if (getMsgInternal().getStatus() != MsgStatusEnum.sending && getMsgInternal().getAttachStatus() != AttachStatusEnum.transferring) {
            viewBinding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public List<QuickEmojiActionItem> transQuickEmojis() {
        //返回快捷表情数据
        return AppUtils.getQuickEmojiItems();
    }
}
