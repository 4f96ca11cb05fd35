/*
 * Holds the three strings for a pop-up button: descriptive text, button text and a target url,
 * each with a plain getter and setter.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class PopupButtonBean implements Serializable {
    private String descText;
    private String btnText;
    /**
     * Null until set; the bean does not check that it holds a valid url.
     */
    private String fromGotoUrl;

    public String getDescText() {
        return descText;
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getFromGotoUrl() {
        return fromGotoUrl;
    }

    public void setFromGotoUrl(String fromGotoUrl) {
        this.fromGotoUrl = fromGotoUrl;
    }
}
