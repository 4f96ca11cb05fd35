// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.Map;

public class QuickCommentOption implements Serializable {
    private final String fromAccount;
    private final long replyType;
    private final long time;
    private final String ext;
    private final boolean needPush;
    private final boolean needBadge;
    private final String pushTitle;
    private final String pushContent;
    private final Map<String, Object> pushPayload;

    public QuickCommentOption(String fromAccount, long replyType, long time, String ext, boolean needPush,
            boolean needBadge, String pushTitle, String pushContent, Map<String, Object> pushPayload) {
        this.fromAccount = fromAccount;
        this.replyType = replyType;
        this.time = time;
        this.ext = ext;
        this.needPush = needPush;
        this.needBadge = needBadge;
        this.pushTitle = pushTitle;
        this.pushContent = pushContent;
        this.pushPayload = pushPayload;
    }

    public String getFromAccount() { return fromAccount; }
    public long getReplyType() { return replyType; }
    public long getTime() { return time; }
    public String getExt() { return ext; }
    public boolean isNeedPush() { return needPush; }
    public boolean isNeedBadge() { return needBadge; }
    public String getPushTitle() { return pushTitle; }
    public String getPushContent() { return pushContent; }
    public Map<String, Object> getPushPayload() { return pushPayload; }
}
