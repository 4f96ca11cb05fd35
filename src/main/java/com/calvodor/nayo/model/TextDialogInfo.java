/*
 * Dialog data made of a title, body text, a list of URL strings, a button group and a maybe-later
 * flag. It is filled and read only through accessors with no checks. urlList is stored and
 * returned by reference, and an unset flag reads false.
 */
package com.calvodor.nayo.model;

import com.calvodor.nayo.lib.model.ButtonGroup;

import java.io.Serializable;
import java.util.List;

public class TextDialogInfo implements Serializable {

    private String title;

    private String text;

    private List<String> urlList;

    private ButtonGroup buttonGroup;
    //是否显示下次再说
    private boolean showMaybeLaterBtn;

    public ButtonGroup getButtonGroup() {
        return buttonGroup;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the list given to setUrlList, not a copy, so changes made by the caller show up
     * here.
     */
    public List<String> getUrlList() {
        return urlList;
    }

    public boolean isShowMaybeLaterBtn() {
        return showMaybeLaterBtn;
    }

    public void setButtonGroup(ButtonGroup buttonGroup) {
        this.buttonGroup = buttonGroup;
    }

    public void setShowMaybeLaterBtn(boolean showMaybeLaterBtn) {
        this.showMaybeLaterBtn = showMaybeLaterBtn;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }
}
