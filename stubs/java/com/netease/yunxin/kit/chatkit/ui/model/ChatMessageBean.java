// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.model;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.QuickCommentOptionWrapper;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;
import java.io.Serializable;
import java.util.List;

/** One row of the chat list: the message, its quick comments, its load progress and whether it was withdrawn. */
public class ChatMessageBean implements Serializable {
    /** View type of a custom message: this plus the attachment's type (custom 16 shows as 1016). */
    public static final int CUSTOM_VIEW_TYPE_BASE = 1000;

    private IMMessageInfo messageData;
    private List<QuickCommentOptionWrapper> quickComments;
    private boolean revoked;
    private float loadProgress;
    private boolean showTime;

    public ChatMessageBean(IMMessageInfo messageData) {
        this.messageData = messageData;
    }

    public IMMessageInfo getMessageData() { return messageData; }
    public void setMessageData(IMMessageInfo messageData) { this.messageData = messageData; }
    public List<QuickCommentOptionWrapper> getQuickComments() { return quickComments; }
    public void setQuickComments(List<QuickCommentOptionWrapper> quickComments) { this.quickComments = quickComments; }
    public boolean isRevoked() { return revoked; }
    public void setRevoked(boolean revoked) { this.revoked = revoked; }
    public float getLoadProgress() { return loadProgress; }
    public void setLoadProgress(float loadProgress) { this.loadProgress = loadProgress; }
    public boolean isShowTime() { return showTime; }
    public void setShowTime(boolean showTime) { this.showTime = showTime; }

    public int getViewType() {
        if (messageData == null || messageData.getMessage() == null) return MsgTypeEnum.undef.getValue();
        if (messageData.getMessage().getMsgType() == MsgTypeEnum.custom) {
            Object attachment = messageData.getMessage().getAttachment();
            if (attachment instanceof CustomAttachment) {
                return CUSTOM_VIEW_TYPE_BASE + ((CustomAttachment) attachment).getType();
            }
            // custom messages that carry a picture or a video (the app's burn-after-read ones, its codes 6 and 5)
            if (attachment instanceof VideoAttachment) return CUSTOM_VIEW_TYPE_BASE + 6;
            if (attachment instanceof ImageAttachment) return CUSTOM_VIEW_TYPE_BASE + 5;
        }
        return messageData.getMessage().getMsgType().getValue();
    }

    public boolean isSameMessage(ChatMessageBean other) {
        return other != null && other.messageData != null && messageData != null
                && messageData.getMessage().isTheSame(other.messageData.getMessage());
    }
}
