package com.calvodor.nayo.lib.model;

import java.io.Serializable;

/** A tab of the gift panel (server data): its name and its type (a GiftTitleType name). */
public class GiftTitleItem implements Serializable {
    private String name;
    private String titleType;

    public String getName() {
        return name;
    }

    public String getTitleType() {
        return titleType;
    }
}
