// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import java.io.Serializable;
import java.util.Map;

public class CustomNotification implements Serializable {
    private String sessionId;
    private SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    private String fromAccount;
    private String content;
    private long time;
    private boolean sendToOnlineUserOnly = true;
    private String apnsText;
    private Map<String, Object> pushPayload;

    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public SessionTypeEnum getSessionType() { return sessionType; }
    public void setSessionType(SessionTypeEnum sessionType) { this.sessionType = sessionType; }
    public String getFromAccount() { return fromAccount; }
    public void setFromAccount(String fromAccount) { this.fromAccount = fromAccount; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public boolean isSendToOnlineUserOnly() { return sendToOnlineUserOnly; }
    public void setSendToOnlineUserOnly(boolean value) { this.sendToOnlineUserOnly = value; }
    public String getApnsText() { return apnsText; }
    public void setApnsText(String apnsText) { this.apnsText = apnsText; }
    public Map<String, Object> getPushPayload() { return pushPayload; }
    public void setPushPayload(Map<String, Object> pushPayload) { this.pushPayload = pushPayload; }
}
