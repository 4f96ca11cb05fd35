package com.calvodor.nayo.lib.model;

import com.calvodor.nayo.model.PopupDialogInfo;

/** The name some callers use for {@link PopupDialogInfo.ButtonsBean}. */
public class ButtonInfo extends PopupDialogInfo.ButtonsBean {
    public String getBorderColor() {
        return getBorderColorStr();
    }
}
