/*
 * Wraps a status integer together with an optional GuideInfoBean, which carries its own
 * guideStatus; the two values are stored separately and are never synchronized here.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class GuideStatusBean implements Serializable {
    private int guideStatus;

    private GuideInfoBean guideObj;

    public int getGuideStatus() {
        return guideStatus;
    }

    public GuideInfoBean getGuideObj() {
        return guideObj;
    }

    public void setGuideObj(GuideInfoBean guideObj) {
        this.guideObj = guideObj;
    }

    public void setGuideStatus(int guideStatus) {
        this.guideStatus = guideStatus;
    }
}
