package com.calvodor.nayo.lib.model;

import java.io.Serializable;

/** A quick reply (an emoji) on a chat item. */
public class QuickComment implements Serializable {
    private int replyId;
    private String emoji;

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public String getEmoji() {
        return emoji;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }
}
