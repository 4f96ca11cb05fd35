/*
 * Serializable bean carrying dialog text: a title, a description and a list of button labels, each
 * with a plain accessor.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class DialogContent implements Serializable {
    private String title;
    private String desc;
    /**
     * Stored and returned by reference, and null until set, so callers should check it before
     * reading.
     */
    private List<String> btnText;

    public List<String> getBtnText() {
        return btnText;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public void setBtnText(List<String> btnText) {
        this.btnText = btnText;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
