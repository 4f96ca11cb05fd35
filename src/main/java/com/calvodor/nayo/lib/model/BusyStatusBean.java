/*
 * Carries six text values grouped under a busy type: a title, subtitle and icon, plus separate
 * big-size title and icon. Every field is a String that starts as null, and each has a plain
 * getter and setter with no validation.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class BusyStatusBean implements Serializable {
    private String busyType;
    private String title;
    private String subTitle;
    private String icon;
    /**
     * The big variants are stored independently of title and icon, and nothing here copies or
     * falls back between them.
     */
    private String titleBig;
    private String iconBig;

    public String getBusyType() {
        return busyType;
    }

    public void setBusyType(String busyType) {
        this.busyType = busyType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitleBig() {
        return titleBig;
    }

    public void setTitleBig(String titleBig) {
        this.titleBig = titleBig;
    }

    public String getIconBig() {
        return iconBig;
    }

    public void setIconBig(String iconBig) {
        this.iconBig = iconBig;
    }
}
