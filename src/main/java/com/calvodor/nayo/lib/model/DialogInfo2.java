/*
 * Describes a dialog as a title, description text and a list of ButtonInfo entries; the button
 * list is stored as given, so its order and size come entirely from the caller.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class DialogInfo2 implements Serializable {
    private String title;
    private String desc;
    private List<ButtonInfo> buttons;

    public List<ButtonInfo> getButtons() {
        return buttons;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public void setButtons(List<ButtonInfo> buttons) {
        this.buttons = buttons;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
