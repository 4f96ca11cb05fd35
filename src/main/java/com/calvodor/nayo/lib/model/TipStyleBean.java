/*
 * Holds the content and styling of a tip: a message, button name, left icon and target url, plus
 * four color strings for the button, background and other parts. All eight fields are Strings that
 * start as null, with plain accessors.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class TipStyleBean implements Serializable {

    /**
     * Stored as given, with no url check.
     */
    private String gotoUrl;
    private String msg;
    private String btnName;
    private String leftIcon;
    /**
     * Color values are kept as raw strings; turning them into display colors, and handling null or
     * bad formats, happens outside this class.
     */
    private String btnColor;
    private String anoColor;
    private String backGroundColor;
    private String normalColor;

    public String getGotoUrl() {
        return gotoUrl;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public String getLeftIcon() {
        return leftIcon;
    }

    public void setLeftIcon(String leftIcon) {
        this.leftIcon = leftIcon;
    }

    public String getBtnColor() {
        return btnColor;
    }

    public void setBtnColor(String btnColor) {
        this.btnColor = btnColor;
    }

    public String getAnoColor() {
        return anoColor;
    }

    public void setAnoColor(String anoColor) {
        this.anoColor = anoColor;
    }

    public String getBackGroundColor() {
        return backGroundColor;
    }

    public void setBackGroundColor(String backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    public String getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(String normalColor) {
        this.normalColor = normalColor;
    }
}
