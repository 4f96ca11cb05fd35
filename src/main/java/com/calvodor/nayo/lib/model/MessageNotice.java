/*
 * Carries a notice with a type, text, target link, an optional source and an optional PopupCard.
 * The constructor sets only type, gotoUrl and text, so from and msgLockPop stay null until their
 * setters run.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class MessageNotice implements Serializable {
    private String gotoUrl;

    private String text;

    private String type;

    private String from;

    private PopupCard msgLockPop;

    /**
     * Only constructor, so every instance starts with these three values; the argument order is
     * type, link, then text, unlike the field order.
     */
    public MessageNotice(String type, String gotoUrl, String text) {
        this.type = type;
        this.gotoUrl = gotoUrl;
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public PopupCard getMsgLockPop() {
        return msgLockPop;
    }

    public void setMsgLockPop(PopupCard msgLockPop) {
        this.msgLockPop = msgLockPop;
    }
}
