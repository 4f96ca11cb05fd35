package com.calvodor.nayo.model;

import java.io.Serializable;

/** One row of the tag picker: a group header (type 0) or a tag that can be selected. */
public class SelectableTag implements Serializable {
    private String tagName;
    private boolean select;
    private int type;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
