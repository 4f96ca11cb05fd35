/*
 * Serializable bag of three notice texts (title, description, button label); each stays null until
 * its setter runs, and the getters return it unchanged.
 */
package com.calvodor.nayo.model;

import java.io.Serializable;

/** Texts of an in-page notice. */
public class NotPageInfo implements Serializable {
    private String title;
    private String desc;
    private String buttonText;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
}
