/*
 * Groups the settings for a chat page into one serializable object: simple flags and strings,
 * lists of titles, banners and products, and an optional pop-up description. Two nested static
 * classes describe banner entries and the pop-up, and both can be serialized along with the outer
 * object. Accessors only store and return references, so lists set here are shared with the caller
 * rather than copied.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class ChatPageConfig implements Serializable {

    /**
     * Kept as a String rather than a boolean, so any truth test is left to the caller.
     */
    private String showPrivacy;
    /**
     * Boxed Boolean, so it can be null as well as true or false; unboxing the result of getClose
     * into a primitive boolean throws NullPointerException when no value was set.
     */
    private Boolean close;
    private String from;
    private String sex;
    private String avatarGif;
    /**
     * For Java serialization to succeed, each list implementation and element placed in these list
     * fields must itself be serializable.
     */
    private List<TitleBean> titles;
    private List<BannersBean> banners;
    private List<ProductItemBean> products;
    private AfterVipPopBean afterVipPop;
    /**
     * Primitive, so it reads false until set, unlike close, which reads null.
     */
    private boolean titleShow;

    public String getShowPrivacy() {
        return showPrivacy;
    }

    public void setShowPrivacy(String showPrivacy) {
        this.showPrivacy = showPrivacy;
    }

    public Boolean getClose() {
        return close;
    }

    public void setClose(Boolean close) {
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public List<TitleBean> getTitles() {
        return titles;
    }

    public void setTitles(List<TitleBean> titles) {
        this.titles = titles;
    }

    public List<BannersBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }

    public List<ProductItemBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductItemBean> products) {
        this.products = products;
    }

    public AfterVipPopBean getAfterVipPop() {
        return afterVipPop;
    }

    public void setAfterVipPop(AfterVipPopBean afterVipPop) {
        this.afterVipPop = afterVipPop;
    }

    /**
     * Static nested class, so instances hold no reference to a ChatPageConfig and can be built or
     * serialized on their own.
     */
    public static class BannersBean implements Serializable {

        private String name;
        private String text;
        private String type;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Describes a pop-up with a main and a secondary button, each with its own label and target
     * url, plus a list of authority strings.
     */
    public static class AfterVipPopBean  implements Serializable {

        private String title;
        private String btnName;
        private String gotoUrl;
        private String subBtnName;
        private String subGotoUrl;
        /**
         * getAuthorities returns this same list object, so changes made through it are visible in
         * the bean.
         */
        private List<String> authorities;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBtnName() {
            return btnName;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public String getSubBtnName() {
            return subBtnName;
        }

        public void setSubBtnName(String subBtnName) {
            this.subBtnName = subBtnName;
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
