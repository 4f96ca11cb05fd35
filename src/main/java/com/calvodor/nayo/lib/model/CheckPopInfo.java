/*
 * Holds a title, a logo link, a description text and a single ButtonInfo for one popup, each with
 * a plain getter and setter.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class CheckPopInfo implements Serializable {

    private String title;
    private String logo;
    private String checkDesc;
    /**
     * Only one button is held, and it stays null until set.
     */
    private ButtonInfo button;

    public ButtonInfo getButton() {
        return button;
    }

    public String getCheckDesc() {
        return checkDesc;
    }

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public void setButton(ButtonInfo button) {
        this.button = button;
    }

    public void setCheckDesc(String checkDesc) {
        this.checkDesc = checkDesc;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
