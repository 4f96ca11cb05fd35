/*
 * Serializable bean for a gift entry with two ints and three strings, exposed through plain
 * getters and setters.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class CoinGift implements Serializable {
    /**
     * Primitive ints read as 0 until set.
     */
    private int unlockType;
    private String giftIcon;
    private String giftId;
    /**
     * Stored as a String, not a number, so any arithmetic needs parsing by the caller, which fails
     * on null or non-numeric text.
     */
    private String coinAmount;
    private int giftNum;

    public String getCoinAmount() {
        return coinAmount;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public String getGiftId() {
        return giftId;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public int getUnlockType() {
        return unlockType;
    }

    public void setCoinAmount(String coinAmount) {
        this.coinAmount = coinAmount;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setUnlockType(int unlockType) {
        this.unlockType = unlockType;
    }
}
