/*
 * Serializable bean for a tag with a name, an int icon, optional sub-content text and a checkSame
 * flag, built through one of four constructors or through setters.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class TagItem implements Serializable {
    private String tagName;
    private int icon;
    private String subContent;
    private boolean checkSame;

    /**
     * Explicit no-arg constructor, needed because declaring the other constructors removes the
     * implicit default one.
     */
    public TagItem() {
    }

    public int getIcon() {
        return icon;
    }

    public String getSubContent() {
        return subContent;
    }

    public String getTagName() {
        return tagName;
    }

    public boolean isCheckSame() {
        return checkSame;
    }

    public void setCheckSame(boolean checkSame) {
        this.checkSame = checkSame;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setSubContent(String subContent) {
        this.subContent = subContent;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * The constructors fill fields left to right: (name), (name, icon), (name, icon, subContent).
     * Omitted fields keep 0 or null, and checkSame is false after any constructor.
     */
    public TagItem(String tagName) {
        this.tagName = tagName;
    }

    public TagItem(String tagName, int icon) {
        this.tagName = tagName;
        this.icon = icon;
    }

    public TagItem(String tagName, int icon, String subContent) {
        this.tagName = tagName;
        this.icon = icon;
        this.subContent = subContent;
    }
}
