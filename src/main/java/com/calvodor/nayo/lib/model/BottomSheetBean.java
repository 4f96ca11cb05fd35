package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

/** A bottom action sheet the server sends: title, text and up to two buttons. */
public class BottomSheetBean implements Serializable {
    private String title;
    private String desc;
    private List<ButtonInfo> buttons;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public List<ButtonInfo> getButtons() {
        return buttons;
    }
}
