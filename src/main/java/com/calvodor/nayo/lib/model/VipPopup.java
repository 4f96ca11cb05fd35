/*
 * Serializable content for a VIP purchase popup: banner image, title and text, a VIP button with a
 * sub-label, another button, an avatar GIF URL and a list of ProductsBean offers. Each offer
 * carries a product id, a sale price, a times count, a discount label and a checked flag. Nothing
 * in these classes limits how many offers are checked at once.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class VipPopup implements Serializable {

    private String bannerUrl;
    private String bannerTitle;
    private String bannerText;
    private String vipBtnName;
    private String vipBtnSubName;
    private String btnName;
    private String otherAvatarGif;
    /**
     * Null until setProducts is called; the list is stored by reference, so toggling checked on an
     * element changes the shared object.
     */
    private List<ProductsBean> products;

    public String getBannerText() {
        return bannerText;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getOtherAvatarGif() {
        return otherAvatarGif;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public String getVipBtnName() {
        return vipBtnName;
    }

    public String getVipBtnSubName() {
        return vipBtnSubName;
    }

    public void setBannerText(String bannerText) {
        this.bannerText = bannerText;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public void setOtherAvatarGif(String otherAvatarGif) {
        this.otherAvatarGif = otherAvatarGif;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public void setVipBtnName(String vipBtnName) {
        this.vipBtnName = vipBtnName;
    }

    public void setVipBtnSubName(String vipBtnSubName) {
        this.vipBtnSubName = vipBtnSubName;
    }

    /**
     * productId is a String here, unlike the int productId of PopupConfig.ProductBean; salePrice
     * stays text and is never parsed.
     */
    public static class ProductsBean implements Serializable {

        private String productId;
        private String salePrice;
        /**
         * Primitive int that is 0 when unset; the class puts no range on it.
         */
        private int times;
        private String discountDesc;
        /**
         * Mutable selection state carried alongside the other values; serializing the bean carries
         * this flag too.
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
