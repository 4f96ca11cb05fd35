package com.calvodor.nayo.lib.model;

import java.io.Serializable;

/** A title of a server list (server data): a tab of the VIP purchase dialog, with its subtitle. */
public class TitleBean implements Serializable {
    private String title;
    private String subTitle;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
