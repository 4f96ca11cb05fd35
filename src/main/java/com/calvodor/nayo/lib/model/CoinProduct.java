/*
 * Holds one purchasable coin package as plain fields with getters and setters, and is Serializable
 * so a whole instance can be passed as one object. No method reads another field or checks a
 * value, so each setter stores exactly what it is given, including null.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class CoinProduct implements Serializable {
    private String id;
    /**
     * Amounts and prices are kept as strings, so any arithmetic or comparison needs parsing by the
     * caller; this class never converts them.
     */
    private String coinAmount;
    private String giveCoinAmount;
    private String realAmount;
    private String formatPrice;
    private String currencyLabel;
    private boolean bestSelection;
    private String guideDesc;
    /**
     * Selection state that the class never sets itself; it stays false until setChecked is called.
     */
    private boolean isChecked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoinAmount() {
        return coinAmount;
    }

    public void setCoinAmount(String coinAmount) {
        this.coinAmount = coinAmount;
    }

    public String getGiveCoinAmount() {
        return giveCoinAmount;
    }

    public void setGiveCoinAmount(String giveCoinAmount) {
        this.giveCoinAmount = giveCoinAmount;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public String getFormatPrice() {
        return formatPrice;
    }

    public void setFormatPrice(String formatPrice) {
        this.formatPrice = formatPrice;
    }

    public String getCurrencyLabel() {
        return currencyLabel;
    }

    public void setCurrencyLabel(String currencyLabel) {
        this.currencyLabel = currencyLabel;
    }

    public boolean isBestSelection() {
        return bestSelection;
    }

    public void setBestSelection(boolean bestSelection) {
        this.bestSelection = bestSelection;
    }

    public String getGuideDesc() {
        return guideDesc;
    }

    public void setGuideDesc(String guideDesc) {
        this.guideDesc = guideDesc;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
