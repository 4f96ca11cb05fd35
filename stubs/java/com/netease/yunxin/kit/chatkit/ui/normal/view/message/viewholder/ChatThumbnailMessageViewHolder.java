// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.NormalChatMessageThumbnailViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import java.io.File;
import jp.wasabeef.glide.transformations.BlurTransformation;

/** A picture-like message (image, video): a thumbnail, blurred when locked, with a progress ring while sending. */
public abstract class ChatThumbnailMessageViewHolder extends NormalChatBaseMessageViewHolder {
    public NormalChatMessageThumbnailViewHolderBinding binding;

    public ChatThumbnailMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding parent, int viewType) {
        super(parent, viewType);
    }

    @Override
    public void addViewToMessageContainer() {
        binding = NormalChatMessageThumbnailViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
        super.bindData(message, lastMessage);
        load(message, false);
    }

    @Override
    public void onMessageStatus(ChatMessageBean data) {
        super.onMessageStatus(data);
        IMMessage message = data.getMessageData().getMessage();
        boolean busy = message.getStatus() == MsgStatusEnum.sending || message.getAttachStatus() == AttachStatusEnum.transferring;
        binding.progressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onProgressUpdate(ChatMessageBean data) {
        binding.progressBar.setProgress((int) data.getLoadProgress());
    }

    /** Shows the thumbnail: the local file if there is one, else the url. */
    public void load(ChatMessageBean message, boolean isBlurMode) {
        Object source = thumbnailOf(message.getMessageData().getMessage());
        if (source == null) {
            binding.thumbnail.setImageDrawable(null);
            return;
        }
        RequestBuilder<?> request = Glide.with(binding.thumbnail).load(source);
        if (isBlurMode) request = request.transform(new BlurTransformation(25, 3));
        request.into(binding.thumbnail);
    }

    protected Object thumbnailOf(IMMessage message) {
        if (!(message.getAttachment() instanceof FileAttachment)) return null;
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        if (!TextUtils.isEmpty(attachment.getPath()) && new File(attachment.getPath()).exists()) return new File(attachment.getPath());
        return TextUtils.isEmpty(attachment.getUrl()) ? null : attachment.getUrl();
    }
}
