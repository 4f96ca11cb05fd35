/*
 * Carries a popup's title, description, a ButtonGroup and a CloseAfterPopConfig through getters
 * and setters, with no logic of its own.
 */
package com.calvodor.nayo.model;

import com.calvodor.nayo.lib.model.ButtonGroup;

import java.io.Serializable;

public class PopupConfig implements Serializable {
    private ButtonGroup buttonGroup;
    /**
     * CloseAfterPopConfig resolves from this same package, since no class of that name is
     * imported. A part absent from the source data stays null.
     */
    private CloseAfterPopConfig closeAfterPop;
    private String desc;
    private String title;

    public ButtonGroup getButtonGroup() {
        return this.buttonGroup;
    }

    public CloseAfterPopConfig getCloseAfterPop() {
        return this.closeAfterPop;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getTitle() {
        return this.title;
    }

    public void setButtonGroup(ButtonGroup buttonGroup) {
        this.buttonGroup = buttonGroup;
    }

    public void setCloseAfterPop(CloseAfterPopConfig closeAfterPop) {
        this.closeAfterPop = closeAfterPop;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
