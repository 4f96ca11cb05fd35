/*
 * Serializable description of a popup: message, icon and image URLs, a target URL, show and style
 * types, and a delay. Every field, including delayTime, is a String. A caller that needs a number
 * must parse it and handle null or non-numeric text itself.
 */
package com.calvodor.nayo.model;

import java.io.Serializable;

public class PopupNotice implements Serializable {
    private String delayTime;
    private String gotoUrl;
    private String iconUrl;
    private String imgUrl;
    private String msg;
    private String showType;
    private String styleType;

    /**
     * Returned exactly as stored, with no parsing or default applied.
     */
    public String getDelayTime() {
        return this.delayTime;
    }

    public String getGotoUrl() {
        return this.gotoUrl;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getShowType() {
        return this.showType;
    }

    public String getStyleType() {
        return this.styleType;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }
}
