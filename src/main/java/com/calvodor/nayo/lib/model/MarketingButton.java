package com.calvodor.nayo.lib.model;

import java.io.Serializable;

/** A button of a marketing popup (server data): its text, the page it opens and a tip under it. */
public class MarketingButton implements Serializable {
    private String name;
    private String gotoUrl;
    private String tips;

    public String getName() {
        return name;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }

    public String getTips() {
        return tips;
    }
}
