/*
 * Serializable holder for one chat box entry: a BoxType, display name, link URL, icon type, icon
 * background resource and an int state. Construction runs through a chain of three constructors,
 * each shorter one passing 0 for the values it leaves out. No constructor sets state, so it stays
 * 0 until setState is called.
 */
package com.calvodor.nayo.model;

import com.calvodor.nayo.lib.model.BoxType;

import java.io.Serializable;

public class ChatBox implements Serializable {
    private BoxType boxType;
    private int iconBgRes;
    private int iconType;
    private String name;
    private int state;
    private String url;

    /**
     * Same as the four-argument constructor with iconType 0, which in turn passes iconBgRes 0 to
     * the full constructor.
     */
    public ChatBox(BoxType box, String name, String url) {
        this(box, name, url, 0);
    }

    public BoxType getBoxType() {
        return this.boxType;
    }

    public int getIconBgRes() {
        return this.iconBgRes;
    }

    public int getIconType() {
        return this.iconType;
    }

    public String getName() {
        return this.name;
    }

    public int getState() {
        return this.state;
    }

    public String getUrl() {
        return this.url;
    }

    public void setBoxType(BoxType boxType) {
        this.boxType = boxType;
    }

    public void setIconBgRes(int iconBgRes) {
        this.iconBgRes = iconBgRes;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ChatBox(BoxType boxType, String name, String url, int iconType) {
        this(boxType, name, url, iconType, 0);
    }

    /**
     * Every constructor ends here, and fields are stored as given with no null checks.
     */
    public ChatBox(BoxType boxType, String name, String url, int iconType, int iconBgRes) {
        BoxType spicyBox = BoxType.SPICY_BOX;
        this.boxType = boxType;
        this.name = name;
        this.url = url;
        this.iconType = iconType;
        this.iconBgRes = iconBgRes;
    }
}
