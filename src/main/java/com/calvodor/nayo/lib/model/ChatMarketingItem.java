/*
 * Data holder for one chat marketing entry: type and show-type strings, text, an image link, a
 * target link, an int display time and an optional GiftItem, each with a plain getter and setter.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class ChatMarketingItem implements Serializable{

    private String type;
    private String text;
    private String imgUrl;
    private String gotoUrl;
    /**
     * Defaults to 0 when never set; no unit or range is enforced here.
     */
    private int popShowTime;
    private String showType;
    /**
     * Stays null for entries that carry no gift, since nothing here gives it a default.
     */
    private GiftItem gift;

    public GiftItem getGift() {
        return gift;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getPopShowTime() {
        return popShowTime;
    }

    public String getShowType() {
        return showType;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public void setGift(GiftItem gift) {
        this.gift = gift;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPopShowTime(int popShowTime) {
        this.popShowTime = popShowTime;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }



}
