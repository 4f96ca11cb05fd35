/*
 * Serializable popup configuration holding a background image URL, a close flag, a product to
 * offer and an AfterPopBean with content for a follow-up popup. Both nested beans are also
 * Serializable, so the whole object graph can be serialized together, for example into a Bundle
 * extra.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class PopupConfig implements Serializable {

    private AfterPopBean afterPop;
    private ProductBean product;
    private String backgroundImgUrl;
    /**
     * Primitive boolean, so it is false when never set.
     */
    private boolean close;

    public AfterPopBean getAfterPop() {
        return afterPop;
    }

    public String getBackgroundImgUrl() {
        return backgroundImgUrl;
    }

    public ProductBean getProduct() {
        return product;
    }

    public boolean isClose() {
        return close;
    }

    public void setAfterPop(AfterPopBean afterPop) {
        this.afterPop = afterPop;
    }

    public void setBackgroundImgUrl(String backgroundImgUrl) {
        this.backgroundImgUrl = backgroundImgUrl;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    /**
     * Holds a title, body text, a button name with its btnUrl, and a separate normalUrl; all
     * values are stored as given.
     */
    public static class AfterPopBean implements Serializable {

        private String title;
        private String content;
        private String btnName;
        private String btnUrl;
        private String normalUrl;

        public String getBtnName() {
            return btnName;
        }

        public String getBtnUrl() {
            return btnUrl;
        }

        public String getContent() {
            return content;
        }

        public String getNormalUrl() {
            return normalUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public void setBtnUrl(String btnUrl) {
            this.btnUrl = btnUrl;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setNormalUrl(String normalUrl) {
            this.normalUrl = normalUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * productId is an int and is 0 when unset, while amount is kept as text and not parsed here.
     * This differs from VipPopup.ProductsBean, whose productId is a String.
     */
    public static class ProductBean implements Serializable {

        private int productId;
        private String amount;

        public String getAmount() {
            return amount;
        }

        public int getProductId() {
            return productId;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }
    }
}
