/*
 * Holds one gift pop-up message: display text, a type string, a sender in from, the gift's icon
 * and id, and a coin amount. Every method is a plain getter or setter with no validation, so unset
 * strings stay null and coinAmount stays 0.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class GiftPopMessage implements Serializable {

    private String popText;

    private String type;

    /**
     * Kept as an int here, whereas GiftItem stores its coinAmount as a String.
     */
    private int coinAmount;

    private String from;

    private String giftIcon;

    private String giftId;

    public int getCoinAmount() {
        return coinAmount;
    }

    public String getFrom() {
        return from;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getPopText() {
        return popText;
    }

    public String getType() {
        return type;
    }

    public void setCoinAmount(int coinAmount) {
        this.coinAmount = coinAmount;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setPopText(String popText) {
        this.popText = popText;
    }

    public void setType(String type) {
        this.type = type;
    }

}
