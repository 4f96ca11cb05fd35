// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.model;

import java.io.Serializable;

/** A quick-comment emoji shown on a message: the emoji text, the reply type it is sent as, and whether it is picked. */
public class QuickEmojiActionItem implements Serializable {
    private String emoji;
    private long replyId;
    private boolean selected;

    public QuickEmojiActionItem() {
    }

    public QuickEmojiActionItem(String emoji, long replyId) {
        this.emoji = emoji;
        this.replyId = replyId;
    }

    public String getEmoji() { return emoji; }
    public void setEmoji(String emoji) { this.emoji = emoji; }
    public long getReplyId() { return replyId; }
    public void setReplyId(long replyId) { this.replyId = replyId; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
