/*
 * Holds one tip's title, content, int icon value, optional button name and guard flag. The shorter
 * constructors delegate to the five-argument one, which is where fields are set at construction.
 */
package com.calvodor.nayo.model;

import java.io.Serializable;

public class TipItem implements Serializable {

    private String title;

    private String content;

    private int iconRes;
    private String btnName;
    private boolean isGuard;

    /**
     * Leaves every field at its default: null strings, an icon of 0 and a guard flag of false.
     */
    public TipItem() {
    }

    /**
     * Passes null for btnName and false for isGuard. For example, new TipItem("a", "b", 5) yields
     * btnName null and a guard flag of false.
     */
    public TipItem(String title, String content, int iconRes) {
        this(title,content,iconRes,null,false);
    }


    public TipItem(String title, String content, int iconRes, boolean isGuard) {
        this(title,content,iconRes,null,isGuard);
    }

    public TipItem(String title, String content, int iconRes, String btnName, boolean isGuard) {
        this.title = title;
        this.content = content;
        this.iconRes = iconRes;
        this.btnName = btnName;
        this.isGuard = isGuard;
    }

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public boolean isGuard() {
        return isGuard;
    }

    /**
     * The parameter is named guard, so assigning to isGuard needs no this prefix.
     */
    public void setGuard(boolean guard) {
        isGuard = guard;
    }
}
