/*
 * Describes one product offer as a serializable bean: id, currency label, original and sale prices
 * with their display texts, a seconds value, a button name, a banner list, and a nested
 * AfterVipPopBean with a title, button names, goto URLs and an authority list. All accessors only
 * read or replace fields; nothing computes prices, changes leftSeconds on its own or checks that
 * fields agree with each other.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class VipProduct implements Serializable {

    /**
     * banners
     */
    private List<String> banners;
    private String productId;
    private String currencyLabel;
    /**
     * Prices are strings, so comparing or subtracting them needs parsing by the caller; a plain
     * string comparison of "9" and "10" would rank "9" higher.
     */
    private String originalPrice;
    private String salePrice;
    /**
     * Primitive int defaulting to 0; nothing in this class decreases it over time, so its value
     * changes only through setLeftSeconds.
     */
    private int leftSeconds;
    private String salePriceText;
    private String originalPriceText;

    private String buttonName;

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    private AfterVipPopBean afterVipPop;

    public AfterVipPopBean getAfterVipPop() {
        return afterVipPop;
    }

    public void setAfterVipPop(AfterVipPopBean afterVipPop) {
        this.afterVipPop = afterVipPop;
    }

    /**
     * Returns the stored list itself; both the banners and the authorities lists are shared with
     * callers rather than copied.
     */
    public List<String> getBanners() {
        return banners;
    }

    public void setBanners(List<String> banners) {
        this.banners = banners;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCurrencyLabel() {
        return currencyLabel;
    }

    public void setCurrencyLabel(String currencyLabel) {
        this.currencyLabel = currencyLabel;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public int getLeftSeconds() {
        return leftSeconds;
    }

    public void setLeftSeconds(int leftSeconds) {
        this.leftSeconds = leftSeconds;
    }

    public String getSalePriceText() {
        return salePriceText;
    }

    public void setSalePriceText(String salePriceText) {
        this.salePriceText = salePriceText;
    }

    public String getOriginalPriceText() {
        return originalPriceText;
    }

    public void setOriginalPriceText(String originalPriceText) {
        this.originalPriceText = originalPriceText;
    }

    /**
     * Static nested type, serializable on its own; its two button-name strings and two URL strings
     * are independent fields, and nothing here requires any of them to be set together.
     */
    public static class AfterVipPopBean implements Serializable {

        private String title;
        private String subBtnName;
        private String gotoUrl;
        private String btnName;
        private String subGotoUrl;
        /**
         * List reference kept as passed; null until set, so callers iterating it must check for
         * null first.
         */
        private List<String> authorities;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubBtnName() {
            return subBtnName;
        }

        public void setSubBtnName(String subBtnName) {
            this.subBtnName = subBtnName;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public String getBtnName() {
            return btnName;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public String getSubGotoUrl() {
            return subGotoUrl;
        }

        public void setSubGotoUrl(String subGotoUrl) {
            this.subGotoUrl = subGotoUrl;
        }

        public List<String> getAuthorities() {
            return authorities;
        }

        public void setAuthorities(List<String> authorities) {
            this.authorities = authorities;
        }
    }


}
