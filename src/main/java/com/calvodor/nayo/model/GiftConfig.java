/*
 * Holds one gift configuration: an int type, a double ratio and an int coin amount. Nothing here
 * combines them, so any use of ratio with giftCoin happens in callers.
 */
package com.calvodor.nayo.model;

import java.io.Serializable;

public class GiftConfig implements Serializable {

    private int configType;
    private double ratio;
    private int giftCoin;

    public int getConfigType() {
        return configType;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public int getGiftCoin() {
        return giftCoin;
    }

    public void setGiftCoin(int giftCoin) {
        this.giftCoin = giftCoin;
    }
}
