/*
 * Serializable wrapper around a list of MediaPost, stored by reference and null until setList is
 * called.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class ItemList implements Serializable {


    private List<MediaPost> list;

    public List<MediaPost> getList() {
        return list;
    }

    public void setList(List<MediaPost> list) {
        this.list = list;
    }
}
