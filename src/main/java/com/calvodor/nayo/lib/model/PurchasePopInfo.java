/*
 * Data holder for a purchase popup: a banner link, title, content, a buy button label, a second
 * button with a sub-label and target link, and a list of ProductsBean offers. Each offer carries a
 * product id, a price and discount text, an int count and a checked flag. Fields move only through
 * getters and setters with no checks, so nothing here keeps exactly one offer checked or the list
 * non-empty.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class PurchasePopInfo implements Serializable {

    private String bannerUrl;
    private String title;
    private String content;
    private String buyButtonName;
    private String secondButtonName;
    private String secondButtonSubName;
    private String secondButtonGotoUrl;
    /**
     * Stored and returned by reference and null until set, so callers that iterate it must handle
     * null.
     */
    private List<ProductsBean> products;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getBuyButtonName() {
        return buyButtonName;
    }

    public String getContent() {
        return content;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public String getSecondButtonGotoUrl() {
        return secondButtonGotoUrl;
    }

    public String getSecondButtonName() {
        return secondButtonName;
    }

    public String getSecondButtonSubName() {
        return secondButtonSubName;
    }

    public String getTitle() {
        return title;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setBuyButtonName(String buyButtonName) {
        this.buyButtonName = buyButtonName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public void setSecondButtonGotoUrl(String secondButtonGotoUrl) {
        this.secondButtonGotoUrl = secondButtonGotoUrl;
    }

    public void setSecondButtonName(String secondButtonName) {
        this.secondButtonName = secondButtonName;
    }

    public void setSecondButtonSubName(String secondButtonSubName) {
        this.secondButtonSubName = secondButtonSubName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Serializable like its outer class, so the whole popup with its offers can be serialized.
     */
    public static class ProductsBean implements Serializable {

        private String productId;
        /**
         * The price and the discount are kept as display strings; no numeric parsing happens here.
         */
        private String salePrice;
        private String discountDesc;
        private int times;
        /**
         * Defaults to false; calling setChecked on one offer does not clear the others.
         */
        private boolean checked;

        public String getDiscountDesc() {
            return discountDesc;
        }

        public String getProductId() {
            return productId;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public int getTimes() {
            return times;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setDiscountDesc(String discountDesc) {
            this.discountDesc = discountDesc;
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
