/*
 * Carries a serializable record of one count, one text and three flags, with plain getters and
 * setters. The boolean getters use the is-prefix form, so isHasUseCoin reads hasUseCoin.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class BurnInfo implements Serializable {
    /**
     * Defaults to 0, as the flags default to false and leftText to null, until the matching setter
     * runs; no range check is made, so negative values are kept.
     */
    private int burnNum;
    private boolean hasUnlockByGift;
    private boolean hasUseCoin;
    private String leftText;
    private boolean needShowDiscount;

    public int getBurnNum() {
        return this.burnNum;
    }

    public String getLeftText() {
        return this.leftText;
    }

    public boolean isHasUnlockByGift() {
        return this.hasUnlockByGift;
    }

    public boolean isHasUseCoin() {
        return this.hasUseCoin;
    }

    public boolean isNeedShowDiscount() {
        return this.needShowDiscount;
    }

    public void setBurnNum(int i) {
        this.burnNum = i;
    }

    public void setHasUnlockByGift(boolean z) {
        this.hasUnlockByGift = z;
    }

    public void setHasUseCoin(boolean z) {
        this.hasUseCoin = z;
    }

    public void setLeftText(String str) {
        this.leftText = str;
    }

    public void setNeedShowDiscount(boolean z) {
        this.needShowDiscount = z;
    }
}
