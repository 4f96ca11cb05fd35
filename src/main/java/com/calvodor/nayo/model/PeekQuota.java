/*
 * Serializable holder for peek allowance data: a bought-unlimited flag, a remaining count, an
 * unlimited count and a title. Nothing ties the counts to the flag, so callers decide which one
 * applies. The ints start at 0, the flag false and the title null.
 */
package com.calvodor.nayo.model;

import java.io.Serializable;

public class PeekQuota implements Serializable {
    private boolean buyUnlimitedPeek;
    private int peekTimes;
    private String takePeekTitle;
    private int unlimitedPeekTimes;

    public int getPeekTimes() {
        return this.peekTimes;
    }

    public String getTakePeekTitle() {
        return this.takePeekTitle;
    }

    public int getUnlimitedPeekTimes() {
        return this.unlimitedPeekTimes;
    }

    public boolean isBuyUnlimitedPeek() {
        return this.buyUnlimitedPeek;
    }

    public void setBuyUnlimitedPeek(boolean buyUnlimitedPeek) {
        this.buyUnlimitedPeek = buyUnlimitedPeek;
    }

    public void setPeekTimes(int peekTimes) {
        this.peekTimes = peekTimes;
    }

    public void setTakePeekTitle(String takePeekTitle) {
        this.takePeekTitle = takePeekTitle;
    }

    public void setUnlimitedPeekTimes(int unlimitedPeekTimes) {
        this.unlimitedPeekTimes = unlimitedPeekTimes;
    }
}
