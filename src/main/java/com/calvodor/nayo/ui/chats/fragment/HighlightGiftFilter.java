/*
 * Predicate over NIM IMMessage values. It is true only for an incoming message whose attachment is
 * a GiftAttachment with getToHightLightGift true.
 */
package com.calvodor.nayo.ui.chats.fragment;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.calvodor.nayo.im.attachment.GiftAttachment;

import functions.Function1;

public class HighlightGiftFilter implements Function1<IMMessage, Boolean> {
    public final RecentChatsFragment recentChatsFragment;  // 外部类实例的引用

    public HighlightGiftFilter(RecentChatsFragment recentChatsFragment) {
        this.recentChatsFragment = recentChatsFragment;
    }

    @Override
    public Boolean invoke(IMMessage message) {
        // Null and outgoing messages return false before the attachment is read.
        if (
                message != null
                        && message.getDirect() == MsgDirectionEnum.In
        ) {
            Object attachment = message.getAttachment();

            return (attachment instanceof GiftAttachment)
                    && ((GiftAttachment) attachment).getToHightLightGift();
        } else {
            return false;
        }
    }
}
