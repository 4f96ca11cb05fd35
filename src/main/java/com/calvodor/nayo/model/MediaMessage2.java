/*
 * Describes one media message with its type, description, message id, url, recipient account, and
 * the other side's avatar and nickname. All of these are Strings with plain getters and setters.
 */
package com.calvodor.nayo.model;

import java.io.Serializable;

public class MediaMessage2 implements Serializable {

    /**
     * The media type is free text, not an enum, so callers must compare strings and nothing here
     * rejects unknown values.
     */
    private String mediaType;
    private String desc;


    /**
     * These fields default to null until their setters run, since no constructor fills them.
     */
    private String msgId;
    private String url;
    private String toAccount;
    private String otherAvatar;
    private String otherNick;

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getToAccount() {
        return toAccount;
    }

    public void setToAccount(String toAccount) {
        this.toAccount = toAccount;
    }

    public String getOtherAvatar() {
        return otherAvatar;
    }

    public void setOtherAvatar(String otherAvatar) {
        this.otherAvatar = otherAvatar;
    }

    public String getOtherNick() {
        return otherNick;
    }

    public void setOtherNick(String otherNick) {
        this.otherNick = otherNick;
    }
}
