/*
 * Bundles a prompt's text with a button name and a URL to go to. It is a plain Serializable bean,
 * and its fields stay null until their setters are called.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

/**
 * 动作提示语
 */
public class ActionPrompt implements Serializable{

    private String text;
    private String btnName;
    private String gotoUrl;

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
