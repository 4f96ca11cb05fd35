// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder;

import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.NormalChatMessageLocationViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

/** A location message: the place's address; a tap goes to the page. */
public class ChatLocationMessageViewHolder extends NormalChatBaseMessageViewHolder {
    public NormalChatMessageLocationViewHolderBinding locationBinding;

    public ChatLocationMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding parent, int viewType) {
        super(parent, viewType);
    }

    @Override
    public void addViewToMessageContainer() {
        locationBinding = NormalChatMessageLocationViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
        locationBinding.locationClick.setOnClickListener(v -> {
            if (itemClickListener != null && currentMessage != null) itemClickListener.onMessageClick(v, position, currentMessage);
        });
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
        super.bindData(message, lastMessage);
        if (message.getMessageData().getMessage().getAttachment() instanceof LocationAttachment) {
            LocationAttachment attachment = (LocationAttachment) message.getMessageData().getMessage().getAttachment();
            locationBinding.locationItemTitle.setText(attachment.getAddress());
            locationBinding.locationItemAddress.setText(attachment.getLatitude() + ", " + attachment.getLongitude());
        }
    }
}
