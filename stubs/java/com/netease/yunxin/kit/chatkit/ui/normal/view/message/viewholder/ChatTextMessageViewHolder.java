// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder;

import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatMessageTextViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

/** A text message (and, as plain text, any kind this kit does not draw). */
public class ChatTextMessageViewHolder extends NormalChatBaseMessageViewHolder {
    public ChatMessageTextViewHolderBinding textBinding;

    public ChatTextMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding parent, int viewType) {
        super(parent, viewType);
    }

    @Override
    public void addViewToMessageContainer() {
        textBinding = ChatMessageTextViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
    }

    @Override
    public void onContentShow(ChatMessageBean messageInfo, ChatMessageBean lastMessageInfo) {
        IMMessage message = messageInfo.getMessageData().getMessage();
        String text = message.getContent();
        if (message.getMsgType() != MsgTypeEnum.text && text == null) text = "[" + message.getMsgType().name() + "]";
        textBinding.messageText.setText(text);
    }
}
