/*
 * Plain data holder for a popup with a banner image link, a title, content, a main button label
 * and a second button with its own sub-label and target link, plus one nested ProductBean carrying
 * an id, a price kept as text and an int count. Every field is written and read only through its
 * setter and getter, with no checks or defaults, so strings and the product stay null and the
 * count stays 0 until set.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class BannerPopInfo implements Serializable{

    private String bannerUrl;
    private String title;
    private String content;
    private String buttonName;
    private String subButtonName;
    private String subButtonSubName;
    private String subButtonGotoUrl;
    /**
     * Its type is a nested Serializable class, so serializing a BannerPopInfo with a product set
     * does not fail on this field.
     */
    private ProductBean product;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getContent() {
        return content;
    }

    public ProductBean getProduct() {
        return product;
    }

    public String getSubButtonGotoUrl() {
        return subButtonGotoUrl;
    }

    public String getSubButtonName() {
        return subButtonName;
    }

    public String getSubButtonSubName() {
        return subButtonSubName;
    }

    public String getTitle() {
        return title;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public void setSubButtonGotoUrl(String subButtonGotoUrl) {
        this.subButtonGotoUrl = subButtonGotoUrl;
    }

    public void setSubButtonName(String subButtonName) {
        this.subButtonName = subButtonName;
    }

    public void setSubButtonSubName(String subButtonSubName) {
        this.subButtonSubName = subButtonSubName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class ProductBean implements Serializable{

        private String productId;
        /**
         * The price is stored as text, so any formatting or parsing is left to the caller.
         */
        private String salePrice;
        private int times;

        public String getProductId() {
            return productId;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public int getTimes() {
            return times;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public void setTimes(int times) {
            this.times = times;
        }
    }
}
