/*
 * Stores one fan interaction guide record: a status code, two account ids, a list of GuideInfoBean
 * entries and a long time value. It has no logic beyond getters and setters.
 */
package com.calvodor.nayo.model;

import com.calvodor.nayo.lib.model.GuideInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * 粉丝的互动引导
 */
public class FansGuide implements Serializable {

    /**
     * An int status code that defaults to 0 when never set.
     */
    private int guideStatus;
    private String fansAcccountId;
    private String realAccountId;
    private List<GuideInfoBean> guides;
    /**
     * Stored as a long, so it can hold large values such as millisecond timestamps; the unit is
     * decided by whoever sets it.
     */
    private long time;

    public int getGuideStatus() {
        return guideStatus;
    }

    public void setGuideStatus(int guideStatus) {
        this.guideStatus = guideStatus;
    }

    public String getFansAcccountId() {
        return fansAcccountId;
    }

    public void setFansAcccountId(String fansAcccountId) {
        this.fansAcccountId = fansAcccountId;
    }

    public String getRealAccountId() {
        return realAccountId;
    }

    public void setRealAccountId(String realAccountId) {
        this.realAccountId = realAccountId;
    }

    public List<GuideInfoBean> getGuides() {
        return guides;
    }

    public void setGuides(List<GuideInfoBean> guides) {
        this.guides = guides;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
