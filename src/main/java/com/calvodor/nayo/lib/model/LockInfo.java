/*
 * Serializable holder for lock text plus a button name and target URL, with plain accessors. It
 * has the same fields as MediaEntry.LockBean, but the two are separate types and not
 * interchangeable.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class LockInfo implements Serializable {

    private String text;
    private String gotoUrl;
    private String btnName;

    public String getBtnName() {
        return btnName;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }

    public String getText() {
        return text;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public void setText(String text) {
        this.text = text;
    }
}
