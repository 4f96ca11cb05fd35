/*
 * Renders text messages through the chat kit's text holder, but switches to a custom rendering
 * when the message has a communication-type gift guide. onContentShow remembers the previous
 * message and picks the rendering. onGuideInfoChange replays onContentShow with that remembered
 * neighbour, so a guide update makes the choice again.
 */
package com.calvodor.nayo.im.viewholder;

import androidx.annotation.NonNull;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.yunxin.kit.chatkit.ui.GuideMsgUtil;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.ChatTextMessageViewHolder;
import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.model.GuideType;
import com.calvodor.nayo.lib.util.CollectionUtils2;

public class ChatNormalTextViewHolder extends ChatTextMessageViewHolder {

    /**
     * Set by each onContentShow call and reused by onGuideInfoChange. It is null until the first
     * call, and in that case null is passed on.
     */
    public ChatMessageBean lastMessageBean;

    public ChatNormalTextViewHolder(@NonNull ChatBaseMessageViewHolderBinding parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    public void onContentShow(ChatMessageBean messageInfo, ChatMessageBean lastMessageInfo) {
        lastMessageBean = lastMessageInfo;
        if (userExtData instanceof ChatMessage) {
            ChatMessage chatMessage = (ChatMessage) userExtData;
            // The custom path needs both a non-empty gift guide list and a COMMUNICATION guide
            // matched to this message. Anything else, including userExtData that is not a
            // ChatMessage, uses the base rendering.
            if (CollectionUtils2.isNotEmpty(chatMessage.getGiftGuideMsg()) && GuideMsgUtil.getTypedMessageGuide(messageInfo.getMessageData().getMessage(), chatMessage.getGiftGuideMsg(), GuideType.COMMUNICATION) != null) {
                renderTextMessage(messageInfo, lastMessageInfo);
            } else {
                super.onContentShow(messageInfo, lastMessageInfo);
            }
        } else {
            super.onContentShow(messageInfo, lastMessageInfo);
        }
    }

    @Override
    public void onGuideInfoChange(ChatMessageBean messageBean) {
        super.onGuideInfoChange(messageBean);
        // Runs after the base handler, so the rendering choice is made again with the updated
        // guide state.
        onContentShow(messageBean, lastMessageBean);
    }

    /**
     * Text messages are drawn from their push content with expressions recognised, not from the
     * message text. Other message types show the unsupported-message tip.
     */
    public final void renderTextMessage(ChatMessageBean messageBean, ChatMessageBean lastMsg) {
        if (messageBean.getMessageData().getMessage().getMsgType() == MsgTypeEnum.text) {
            MessageHelper.identifyExpression(
                    textBinding.getRoot().getContext(),
                    textBinding.messageText,
                    messageBean.getMessageData().getMessage(),
                    messageBean.getMessageData().getMessage().getPushContent());
        } else {
            textBinding.messageText.setText(
                    parent.getContext()
                            .getResources()
                            .getString(R.string.chat_message_not_support_tips));
        }
    }



}
