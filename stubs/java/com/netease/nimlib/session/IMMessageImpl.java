// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.session;

import android.text.TextUtils;
import com.netease.nimlib.LocalIm;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.util.Map;
import java.util.UUID;

public class IMMessageImpl implements IMMessage {
    private String uuid = UUID.randomUUID().toString().replace("-", "");
    private String sessionId;
    private SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    private String fromAccount;
    private String fromNick;
    private MsgTypeEnum msgType = MsgTypeEnum.text;
    private MsgStatusEnum status = MsgStatusEnum.draft;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private String content;
    private long time = System.currentTimeMillis();
    private long serverId;
    private MsgAttachment attachment;
    private String attachStr;
    private AttachStatusEnum attachStatus = AttachStatusEnum.def;
    private Map<String, Object> localExtension;
    private Map<String, Object> remoteExtension;
    private String pushContent;
    private Map<String, Object> pushPayload;
    private String env;
    private boolean msgAck;
    private boolean remoteRead;
    private CustomMessageConfig config;

    @Override public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    @Override public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    @Override public SessionTypeEnum getSessionType() { return sessionType; }
    public void setSessionType(SessionTypeEnum sessionType) { this.sessionType = sessionType; }
    @Override public String getFromAccount() { return fromAccount; }
    public void setFromAccount(String fromAccount) { this.fromAccount = fromAccount; }
    @Override public String getFromNick() { return fromNick; }
    public void setMsgFromNick(String fromNick) { this.fromNick = fromNick; }
    @Override public MsgTypeEnum getMsgType() { return msgType; }
    public void setMsgType(int value) { this.msgType = MsgTypeEnum.typeOfValue(value); }
    @Override public MsgStatusEnum getStatus() { return status; }
    @Override public void setStatus(MsgStatusEnum status) { this.status = status; }
    @Override public MsgDirectionEnum getDirect() { return direct; }
    @Override public void setDirect(MsgDirectionEnum direct) { this.direct = direct; }
    @Override public String getContent() { return content; }
    @Override public void setContent(String content) { this.content = content; }
    @Override public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    @Override public long getServerId() { return serverId; }
    public void setServerId(long serverId) { this.serverId = serverId; }

    @Override
    public MsgAttachment getAttachment() {
        if (attachment == null && !TextUtils.isEmpty(attachStr)) {
            attachment = LocalIm.parseAttachment(msgType, attachStr);
        }
        return attachment;
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
        this.attachStr = attachment == null ? null : attachment.toJson(false);
    }

    @Override
    public String getAttachStr() {
        return attachment != null ? attachment.toJson(false) : attachStr;
    }

    public void setAttachStr(String attachStr) {
        this.attachStr = attachStr;
        this.attachment = null;
    }

    @Override public AttachStatusEnum getAttachStatus() { return attachStatus; }
    @Override public void setAttachStatus(AttachStatusEnum status) { this.attachStatus = status; }
    @Override public Map<String, Object> getLocalExtension() { return localExtension; }
    @Override public void setLocalExtension(Map<String, Object> extension) { this.localExtension = extension; }
    @Override public Map<String, Object> getRemoteExtension() { return remoteExtension; }
    @Override public void setRemoteExtension(Map<String, Object> extension) { this.remoteExtension = extension; }
    @Override public String getPushContent() { return pushContent; }
    @Override public void setPushContent(String pushContent) { this.pushContent = pushContent; }
    @Override public Map<String, Object> getPushPayload() { return pushPayload; }
    @Override public void setPushPayload(Map<String, Object> pushPayload) { this.pushPayload = pushPayload; }
    @Override public String getEnv() { return env; }
    @Override public void setEnv(String env) { this.env = env; }
    @Override public void setMsgAck() { this.msgAck = true; }
    @Override public boolean needMsgAck() { return msgAck; }
    @Override public boolean isRemoteRead() { return remoteRead; }
    public void setRemoteRead(boolean remoteRead) { this.remoteRead = remoteRead; }
    @Override public CustomMessageConfig getConfig() { return config; }
    @Override public void setConfig(CustomMessageConfig config) { this.config = config; }

    @Override
    public boolean isTheSame(IMMessage other) {
        return other != null && TextUtils.equals(uuid, other.getUuid());
    }
}
