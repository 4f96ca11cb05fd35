// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.List;

public class QuickCommentOptionWrapper implements Serializable {
    private final MessageKey key;
    private final List<QuickCommentOption> quickCommentList;
    private final boolean modify;
    private final long time;

    public QuickCommentOptionWrapper(MessageKey key, List<QuickCommentOption> quickCommentList, boolean modify, long time) {
        this.key = key;
        this.quickCommentList = quickCommentList;
        this.modify = modify;
        this.time = time;
    }

    public MessageKey getKey() { return key; }
    public List<QuickCommentOption> getQuickCommentList() { return quickCommentList; }
    public boolean isModify() { return modify; }
    public long getTime() { return time; }
}
