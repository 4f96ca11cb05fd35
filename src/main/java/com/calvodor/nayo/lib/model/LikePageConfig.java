/*
 * Collects the settings for a like page: text and flag fields, a single banner, a list of extra
 * banners, titles, products and a dialog description. Its nested BannerBean is used for both the
 * single banner and the banner list. Getters and setters store and return references without
 * copying.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class LikePageConfig implements Serializable {

    private String showPrivacy;
    /**
     * Primitive boolean here, so an unset value reads false; ChatPageConfig keeps its close flag
     * as a nullable Boolean instead.
     */
    private boolean close;
    private String from;
    private String avatarGif;
    private BannerBean banner;
    private List<TitleBean> titles;
    private boolean titleShow;
    /**
     * Elements share the BannerBean type with the banner field, so a change to that class affects
     * both places.
     */
    private List<BannerBean> svipBanners;
    /**
     * For Java serialization, whatever object is stored here must itself be serializable, or
     * writing the config fails with NotSerializableException.
     */
    private DialogInfo afterLikedPop;
    private List<ProductItemBean> products;

    public String getShowPrivacy() {
        return showPrivacy;
    }

    public void setShowPrivacy(String showPrivacy) {
        this.showPrivacy = showPrivacy;
    }

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public boolean isTitleShow() {
        return titleShow;
    }

    public void setTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public BannerBean getBanner() {
        return banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public List<TitleBean> getTitles() {
        return titles;
    }

    public void setTitles(List<TitleBean> titles) {
        this.titles = titles;
    }

    public List<BannerBean> getSvipBanners() {
        return svipBanners;
    }

    public void setSvipBanners(List<BannerBean> svipBanners) {
        this.svipBanners = svipBanners;
    }

    public DialogInfo getAfterLikedPop() {
        return afterLikedPop;
    }

    public void setAfterLikedPop(DialogInfo afterLikedPop) {
        this.afterLikedPop = afterLikedPop;
    }

    public List<ProductItemBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductItemBean> products) {
        this.products = products;
    }

    /**
     * Static nested class holding an image url, text and name; it carries no link to the enclosing
     * config.
     */
    public static class BannerBean implements Serializable {

        private String imgUrl;
        private String text;
        private String name;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
