package com.calvodor.nayo.model;

import java.io.Serializable;

/** One slot of my spicy box: a photo (blank 1), an empty slot to add to, or a locked slot. */
public class BoxItem implements Serializable {
    public enum BoxState {
        ADD, LOCK
    }

    private String id;
    private String url;
    private int blank;
    private BoxState boxState = BoxState.ADD;

    public BoxItem() {
    }

    public BoxItem(BoxState boxState) {
        this.boxState = boxState;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getBlank() {
        return blank;
    }

    public void setBlank(int blank) {
        this.blank = blank;
    }

    public BoxState getBoxState() {
        return boxState;
    }
}
