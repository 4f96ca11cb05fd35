package com.calvodor.nayo.lib.model;

import java.io.Serializable;

/** A bottom tip after a reward or a trial was granted: texts and the uses left. */
public class BottomTipBean implements Serializable {
    private String title;
    private String subTitle;
    private String buttonName;
    private int times;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getButtonName() {
        return buttonName;
    }

    public int getTimes() {
        return times;
    }
}
