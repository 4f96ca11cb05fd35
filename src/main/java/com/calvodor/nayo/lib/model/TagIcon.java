/*
 * Serializable bean pairing a tag name with an int icon resource, an optional icon name and a
 * checkStrong flag.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class TagIcon implements Serializable {
    private String tagName;
    private int iconRes;
    private String iconName;
    private boolean checkStrong;

    /**
     * Leaves tagName and iconName null, iconRes 0 and checkStrong false. Declaring it keeps a
     * no-arg constructor available alongside the two-argument one.
     */
    public TagIcon() {
    }

    public boolean isCheckStrong() {
        return checkStrong;
    }

    public void setCheckStrong(boolean checkStrong) {
        this.checkStrong = checkStrong;
    }

    public String getIconName() {
        return iconName;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTagName() {
        return tagName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Sets only tagName and iconRes. iconName stays null and checkStrong stays false.
     */
    public TagIcon(String tagName, int iconRes) {
        this.tagName = tagName;
        this.iconRes = iconRes;
    }
}
