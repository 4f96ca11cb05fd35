/*
 * Describes one coin-priced product: its id, quantity, coin cost and duration, plus a selected
 * flag that changes only through its setter.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class CoinProductBean implements Serializable {
    private String productId;
    private int productQuantity;
    /**
     * Cost and quantity are int, so they start at 0 and carry no range checks; durationDays is
     * text and must be parsed before any arithmetic.
     */
    private int coinCost;
    private String durationDays;

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(int productQuantity) {
        this.productQuantity = productQuantity;
    }

    public int getCoinCost() {
        return coinCost;
    }

    public void setCoinCost(int coinCost) {
        this.coinCost = coinCost;
    }

    public String getDurationDays() {
        return durationDays;
    }

    public void setDurationDays(String durationDays) {
        this.durationDays = durationDays;
    }
}
