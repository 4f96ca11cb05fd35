/*
 * Groups a BoxCreateInfo with a list of MediaItem2 entries and a separate total count.
 */
package com.calvodor.nayo.model;

import java.io.Serializable;
import java.util.List;

public class BoxCreateResult implements Serializable {
    private BoxCreateInfo boxCreate;
    private List<MediaItem2> urlList;
    /**
     * Stored apart from urlList and never derived from it, so nothing here keeps it equal to
     * urlList.size().
     */
    private int urlTotal;

    public BoxCreateInfo getBoxCreate() {
        return this.boxCreate;
    }

    public List<MediaItem2> getUrlList() {
        return this.urlList;
    }

    public int getUrlTotal() {
        return this.urlTotal;
    }

    public void setBoxCreate(BoxCreateInfo boxCreate) {
        this.boxCreate = boxCreate;
    }

    public void setUrlList(List<MediaItem2> urlList) {
        this.urlList = urlList;
    }

    public void setUrlTotal(int urlTotal) {
        this.urlTotal = urlTotal;
    }
}
