/*
 * Describes one button as a serializable bean of ten String fields: name, tips and icon, a goto
 * URL, a discount URL with discountSmallBtn, the noVipBtn text and URL pair, optType and busyType.
 * Each setter stores its argument as given and each getter returns it, so a field never set stays
 * null and readers must handle that.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class ButtonInfo2 implements Serializable {
    private String btnName;
    private String btnTips;
    /**
     * Kept apart from gotoUrl, so the button can carry two targets; nothing in this class picks
     * between them.
     */
    private String discountGotoUrl;
    private String discountSmallBtn;
    private String gotoUrl;
    private String noVipBtnGotoUrl;
    private String noVipBtnText;
    /**
     * Held as a plain String rather than an enum, so any value, including one no caller expects,
     * is accepted here.
     */
    private String optType;
    private String btnIcon;
    private String busyType;

    public String getBtnIcon() {
        return this.btnIcon;
    }

    public String getBtnName() {
        return this.btnName;
    }

    public String getBtnTips() {
        return this.btnTips;
    }

    public String getBusyType() {
        return this.busyType;
    }

    public String getDiscountGotoUrl() {
        return this.discountGotoUrl;
    }

    public String getDiscountSmallBtn() {
        return this.discountSmallBtn;
    }

    public String getGotoUrl() {
        return this.gotoUrl;
    }

    public String getNoVipBtnGotoUrl() {
        return this.noVipBtnGotoUrl;
    }

    public String getNoVipBtnText() {
        return this.noVipBtnText;
    }

    public String getOptType() {
        return this.optType;
    }

    public void setBtnIcon(String str) {
        this.btnIcon = str;
    }

    public void setBtnName(String str) {
        this.btnName = str;
    }

    public void setBtnTips(String str) {
        this.btnTips = str;
    }

    public void setBusyType(String str) {
        this.busyType = str;
    }

    public void setDiscountGotoUrl(String str) {
        this.discountGotoUrl = str;
    }

    public void setDiscountSmallBtn(String str) {
        this.discountSmallBtn = str;
    }

    public void setGotoUrl(String str) {
        this.gotoUrl = str;
    }

    public void setNoVipBtnGotoUrl(String str) {
        this.noVipBtnGotoUrl = str;
    }

    public void setNoVipBtnText(String str) {
        this.noVipBtnText = str;
    }

    public void setOptType(String str) {
        this.optType = str;
    }
}
