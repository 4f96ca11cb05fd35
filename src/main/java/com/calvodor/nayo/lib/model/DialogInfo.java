/*
 * Serializable holder for a dialog's title, a primary and a secondary button with their target
 * URLs, and a list of authority strings. It has only plain getters and setters with no validation,
 * so any field that is never set stays null.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class DialogInfo implements Serializable {

    private String title;
    private String gotoUrl;
    private String btnName;
    private String subGotoUrl;
    private String subBtnName;
    /**
     * Stored by reference, so the getter returns the same list and changes made by callers show
     * through.
     */
    private List<String> authorities;

    public List<String> getAuthorities() {
        return authorities;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }

    public String getSubBtnName() {
        return subBtnName;
    }

    public String getSubGotoUrl() {
        return subGotoUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setAuthorities(List<String> authorities) {
        this.authorities = authorities;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public void setSubBtnName(String subBtnName) {
        this.subBtnName = subBtnName;
    }

    public void setSubGotoUrl(String subGotoUrl) {
        this.subGotoUrl = subGotoUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
