/*
 * Plain holder for a dialog's title, body text and button group, filled through setters and read
 * back through getters. Nothing is checked or defaulted, so any field left unset stays null.
 */
package com.calvodor.nayo.model;

import com.calvodor.nayo.lib.model.ButtonGroup;

import java.io.Serializable;

public class ContentDialogInfo implements Serializable {

    private String title;

    private String content;

    /**
     * The fully qualified type here is the same ButtonGroup that is imported, so the getter and
     * setter exchange one and the same type.
     */
    private com.calvodor.nayo.lib.model.ButtonGroup buttonGroup;

    public com.calvodor.nayo.lib.model.ButtonGroup getButtonGroup() {
        return buttonGroup;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setButtonGroup(ButtonGroup buttonGroup) {
        this.buttonGroup = buttonGroup;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
