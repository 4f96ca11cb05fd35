// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import java.io.Serializable;
import java.util.Map;

/** The message view the app also names under this garbled name; IMMessage extends it. */
public interface ObveVel extends Serializable {
    String getUuid();
    String getSessionId();
    SessionTypeEnum getSessionType();
    String getFromAccount();
    String getFromNick();
    MsgTypeEnum getMsgType();
    MsgStatusEnum getStatus();
    void setStatus(MsgStatusEnum status);
    MsgDirectionEnum getDirect();
    void setDirect(MsgDirectionEnum direct);
    String getContent();
    void setContent(String content);
    long getTime();
    long getServerId();
    MsgAttachment getAttachment();
    void setAttachment(MsgAttachment attachment);
    String getAttachStr();
    AttachStatusEnum getAttachStatus();
    void setAttachStatus(AttachStatusEnum status);
    Map<String, Object> getLocalExtension();
    void setLocalExtension(Map<String, Object> extension);
    Map<String, Object> getRemoteExtension();
    void setRemoteExtension(Map<String, Object> extension);
    String getPushContent();
    void setPushContent(String pushContent);
    Map<String, Object> getPushPayload();
    void setPushPayload(Map<String, Object> pushPayload);
    String getEnv();
    void setEnv(String env);
    void setMsgAck();
    boolean needMsgAck();
    boolean isRemoteRead();
    CustomMessageConfig getConfig();
    void setConfig(CustomMessageConfig config);
    boolean isTheSame(IMMessage other);
}
