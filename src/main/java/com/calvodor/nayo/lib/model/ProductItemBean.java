/*
 * Describes one purchasable product as shown to a user: id, amount, several price strings with
 * currency and unit labels, a validity count and unit, button texts, a discount note and a checked
 * flag. Apart from the flag, every field is a String, so prices and counts arrive already
 * formatted and are stored without parsing or validation.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class ProductItemBean implements Serializable {

    /**
     * Numeric-looking values such as amount, singlePrice and validNums are text; a caller doing
     * arithmetic must parse them and handle null or malformed strings itself.
     */
    private String amount;
    private String buttonDesc;
    private String buttonName;
    /**
     * The only non-String field, false until set; the bean does not ensure that just one item in a
     * list is checked.
     */
    private boolean checked;
    private String currencyLabel;
    private String discountDesc;
    private String formatPrice;
    private String productId;
    /**
     * Total and single prices are stored separately, and nothing here recomputes one from the
     * other.
     */
    private String showTotalPrice;
    private String singlePrice;
    private String singlePriceUnit;
    private String validNums;
    private String validUnit;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getButtonDesc() {
        return buttonDesc;
    }

    public void setButtonDesc(String buttonDesc) {
        this.buttonDesc = buttonDesc;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCurrencyLabel() {
        return currencyLabel;
    }

    public void setCurrencyLabel(String currencyLabel) {
        this.currencyLabel = currencyLabel;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }

    public String getFormatPrice() {
        return formatPrice;
    }

    public void setFormatPrice(String formatPrice) {
        this.formatPrice = formatPrice;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getShowTotalPrice() {
        return showTotalPrice;
    }

    public void setShowTotalPrice(String showTotalPrice) {
        this.showTotalPrice = showTotalPrice;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
    }

    public String getSinglePriceUnit() {
        return singlePriceUnit;
    }

    public void setSinglePriceUnit(String singlePriceUnit) {
        this.singlePriceUnit = singlePriceUnit;
    }

    public String getValidNums() {
        return validNums;
    }

    public void setValidNums(String validNums) {
        this.validNums = validNums;
    }

    public String getValidUnit() {
        return validUnit;
    }

    public void setValidUnit(String validUnit) {
        this.validUnit = validUnit;
    }
}
