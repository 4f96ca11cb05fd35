// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.NormalChatMessageAudioViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.audio.ChatMessageAudioControl;

/** A voice message: its length and an unread dot; a tap plays it. */
public class ChatAudioMessageViewHolder extends NormalChatBaseMessageViewHolder {
    public NormalChatMessageAudioViewHolderBinding audioBinding;

    public ChatAudioMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding parent, int viewType) {
        super(parent, viewType);
    }

    @Override
    public void addViewToMessageContainer() {
        audioBinding = NormalChatMessageAudioViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
        audioBinding.container.setOnClickListener(v -> {
            if (currentMessage != null) onAudioContainerClick(v, position, currentMessage);
        });
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
        super.bindData(message, lastMessage);
        long seconds = 0;
        if (message.getMessageData().getMessage().getAttachment() instanceof AudioAttachment) {
            seconds = Math.max(1, ((AudioAttachment) message.getMessageData().getMessage().getAttachment()).getDuration() / 1000);
        }
        audioBinding.tvTime.setText(seconds + "\"");
        boolean unread = MessageHelper.isReceivedMessage(message)
                && message.getMessageData().getMessage().getStatus() == MsgStatusEnum.unread;
        audioBinding.ivUnread.setVisibility(unread ? View.VISIBLE : View.GONE);
    }

    public void onAudioContainerClick(View view, int position, ChatMessageBean messageInfo) {
        ChatMessageAudioControl.getInstance().startPlayAudio(messageInfo.getMessageData(), null);
        audioBinding.ivUnread.setVisibility(View.GONE);
    }
}
