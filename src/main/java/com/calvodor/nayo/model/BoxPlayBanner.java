/*
 * Pairs one banner string with a list of BoxItem entries. Both are stored and returned as given,
 * and the list stays null until setBoxplayList is called.
 */
package com.calvodor.nayo.model;

import java.io.Serializable;
import java.util.List;

public class BoxPlayBanner implements Serializable {

    private String banner;
    private List<BoxItem> boxplayList;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public List<BoxItem> getBoxplayList() {
        return boxplayList;
    }

    public void setBoxplayList(List<BoxItem> boxplayList) {
        this.boxplayList = boxplayList;
    }
}
