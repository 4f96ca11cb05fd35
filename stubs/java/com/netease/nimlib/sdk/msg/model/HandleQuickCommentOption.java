// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class HandleQuickCommentOption implements Serializable {
    private final MessageKey key;
    private final QuickCommentOption commentOption;

    public HandleQuickCommentOption(MessageKey key, QuickCommentOption commentOption) {
        this.key = key;
        this.commentOption = commentOption;
    }

    public MessageKey getKey() { return key; }
    public QuickCommentOption getCommentOption() { return commentOption; }
}
