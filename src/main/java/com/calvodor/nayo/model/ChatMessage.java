/*
 * Wraps one chat message for passing around the app: an IMMessage from the imported nimlib SDK,
 * along with local fields such as a file path, the other side's id and avatar, text, a source
 * string and a random-send flag. It only stores and returns values.
 */
package com.calvodor.nayo.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

public class ChatMessage implements Serializable {

    /**
     * Java serialization of a ChatMessage also writes this object, so it succeeds only if the
     * stored IMMessage instance is itself serializable.
     */
    private IMMessage message; //im消息
    /**
     * A plain int code that defaults to 0; its values are interpreted by callers, not here.
     */
    private int type;
    private String filePath; //本地文件地址
    private String otherId; //聊天对方的id
    private String otherAvatar; //聊天对方的头像
    private String msg; //消息内容
    private String from;
    private boolean sendRandom;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public IMMessage getMessage() {
        return message;
    }

    public void setMessage(IMMessage message) {
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOtherId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public String getOtherAvatar() {
        return otherAvatar;
    }

    public void setOtherAvatar(String otherAvatar) {
        this.otherAvatar = otherAvatar;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public boolean isSendRandom() {
        return sendRandom;
    }

    public void setSendRandom(boolean sendRandom) {
        this.sendRandom = sendRandom;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
