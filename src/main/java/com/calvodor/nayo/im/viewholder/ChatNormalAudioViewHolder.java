/*
 * Extends the chat kit's audio message holder to lock voice messages from the other party while
 * the matching quick action is not enabled. bindData and onAudioContainerClick each look up the
 * first QuickAction of type voice in the ChatMessage extra data. When such an action exists and
 * its status is not enable, bindData shows the lock icon, and a click goes to itemClickListener
 * instead of the base audio handling. Sent messages, missing extra data and the absence of a voice
 * action leave the base behavior unchanged.
 */
package com.calvodor.nayo.im.viewholder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.ChatAudioMessageViewHolder;
import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.model.QuickAction;

import kotlin.collections.CollectionsKt;

public class ChatNormalAudioViewHolder extends ChatAudioMessageViewHolder {
    public ChatNormalAudioViewHolder(@NonNull ChatBaseMessageViewHolderBinding baseViewBinding, int viewType) {
        super(baseViewBinding, viewType);
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
        super.bindData(message, lastMessage);
        // The lock icon is hidden at the start of each bind so a recycled holder does not keep it
        // from a previously locked message.
        baseViewBinding.ivMessageLocked.setVisibility(View.GONE);
        if (MessageHelper.isReceivedMessage(message)) {
            if (userExtData instanceof ChatMessage) {
                if (((ChatMessage) userExtData).getQuickActionsObj() != null) {
                    // firstOrNull returns the first action whose type equals the voice name, or
                    // null when none matches; only that first match is checked, even if several
                    // voice actions are present.
                    QuickAction action = CollectionsKt.firstOrNull(((ChatMessage) userExtData).getQuickActionsObj(),
                            item -> TextUtils.equals(item.getType(), QuickAction.Type.voice.name()));
                    if (action != null && action.getStatus() != QuickAction.Status.enable) {
                        baseViewBinding.ivMessageLocked.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onAudioContainerClick(View view, int position, ChatMessageBean messageInfo) {
        if (MessageHelper.isReceivedMessage(messageInfo)) {
            if (userExtData instanceof ChatMessage) {
                if (((ChatMessage) userExtData).getQuickActionsObj() != null) {
                    QuickAction action = CollectionsKt.firstOrNull(((ChatMessage) userExtData).getQuickActionsObj(),
                            item -> TextUtils.equals(item.getType(), QuickAction.Type.voice.name()));
                    if (action != null && action.getStatus() != QuickAction.Status.enable) {
                        // For a locked message the click goes to itemClickListener and returns
                        // before super, so the base audio click handling is skipped.
                        itemClickListener.onMessageClick(view, position, messageInfo);
                        return;
                    }
                }
            }
        }
        super.onAudioContainerClick(view, position, messageInfo);
    }
}
