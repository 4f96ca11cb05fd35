/*
 * Shows location messages through the chat kit's location holder. Received ones get a lock badge
 * when the first location-type quick action in the holder's ChatMessage data is not enabled.
 * Nothing here blurs or hides the content itself.
 */
package com.calvodor.nayo.im.viewholder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.ChatLocationMessageViewHolder;
import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.model.QuickAction;

import kotlin.collections.CollectionsKt;

public class ChatNormalLocationViewHolder extends ChatLocationMessageViewHolder {
    public ChatNormalLocationViewHolder(@NonNull ChatBaseMessageViewHolderBinding parent, int layoutId) {
        super(parent, layoutId);
    }
    /**
     * Predicate for firstOrNull; it is true when the action's type equals the name of the location
     * constant.
     */
    public static Boolean isLocationMessage(QuickAction e) {
        return TextUtils.equals(e.getType(), QuickAction.Type.location.name());
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
        super.bindData(message, lastMessage);
        // The badge is hidden on every bind after the base binding, so a reused holder drops an
        // earlier badge. Sent messages and missing data leave it hidden.
        baseViewBinding.ivMessageLocked.setVisibility(View.GONE);
        if (MessageHelper.isReceivedMessage(message) && (userExtData instanceof ChatMessage) && (((ChatMessage) userExtData).getQuickActionsObj() != null)) {
            QuickAction quickAction = CollectionsKt.firstOrNull(((ChatMessage) userExtData).getQuickActionsObj(), ChatNormalLocationViewHolder::isLocationMessage);
            // Only the first location action counts, and any status other than enable, null
            // included, shows the badge.
            if (quickAction != null && quickAction.getStatus() != QuickAction.Status.enable){
                baseViewBinding.ivMessageLocked.setVisibility(View.VISIBLE);
            }
        }
    }
}
