// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder;

import androidx.annotation.NonNull;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;

public class ChatImageMessageViewHolder extends ChatThumbnailMessageViewHolder {
    public ChatImageMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding parent, int viewType) {
        super(parent, viewType);
    }
}
