// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder;

import android.view.View;
import androidx.annotation.NonNull;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import java.util.Locale;

/** A video message: its thumbnail and its length. */
public class ChatVideoMessageViewHolder extends ChatThumbnailMessageViewHolder {
    public ChatVideoMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding parent, int viewType) {
        super(parent, viewType);
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
        super.bindData(message, lastMessage);
        if (message.getMessageData().getMessage().getAttachment() instanceof VideoAttachment) {
            long seconds = ((VideoAttachment) message.getMessageData().getMessage().getAttachment()).getDuration() / 1000;
            binding.duration.setVisibility(View.VISIBLE);
            binding.duration.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        } else {
            binding.duration.setVisibility(View.GONE);
        }
    }
}
