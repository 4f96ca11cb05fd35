/*
 * Pairs a display string with a list of ButtonInfo entries; the list is stored and returned by
 * reference, so it may be null and every holder shares the same instance.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class ButtonGroup implements Serializable {

    private String display;
    private List<ButtonInfo> buttons;

    public List<ButtonInfo> getButtons() {
        return buttons;
    }

    public String getDisplay() {
        return display;
    }

    public void setButtons(List<ButtonInfo> buttons) {
        this.buttons = buttons;
    }

    public void setDisplay(String display) {
        this.display = display;
    }
}
