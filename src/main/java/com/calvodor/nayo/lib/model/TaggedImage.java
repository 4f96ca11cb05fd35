/*
 * Mutable serializable holder for one image URL with an int maskLock, a tagType string and a list
 * of tag strings, each read and written directly.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class TaggedImage implements Serializable {
    private String imageUrl;
    private int maskLock;
    private String tagType;
    /**
     * Held by reference, so caller-side edits to the tag list show through getTags.
     */
    private List<String> tags;

    public String getImageUrl() {
        return this.imageUrl;
    }

    public int getMaskLock() {
        return this.maskLock;
    }

    public String getTagType() {
        return this.tagType;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMaskLock(int maskLock) {
        this.maskLock = maskLock;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
