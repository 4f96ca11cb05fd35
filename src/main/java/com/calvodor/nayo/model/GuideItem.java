/*
 * Holds a guide entry's title and type string, plus a separate int field, guideTypeInt.
 */
package com.calvodor.nayo.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class GuideItem implements Serializable {
    private String title;
    private String type;
    @Expose(serialize = false, deserialize = false)
    private int guideTypeInt;

    public int getGuideTypeInt() {
        return this.guideTypeInt;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public void setGuideTypeInt(int guideTypeInt) {
        this.guideTypeInt = guideTypeInt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
