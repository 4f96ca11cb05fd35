/*
 * Holds one guide record: a string id, an integer code and status, a person string, start and end
 * times as long, a short url and an auto-unlock flag. All accessors read and write fields directly
 * with no checks, so the class does not enforce that the end time follows the start time.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class GuideInfoBean implements Serializable {

    private String id;
    private int guideCode;
    private int guideStatus;
    private String guidePerson;
    private long guideStartTime;
    private long guideEndTime;
    private String shortUrl;
    /**
     * Field-based mappers see this property as isAutoUnlock, while JavaBeans introspection of
     * isAutoUnlock and setAutoUnlock names it autoUnlock.
     */
    private boolean isAutoUnlock;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getGuideCode() {
        return guideCode;
    }

    public void setGuideCode(int guideCode) {
        this.guideCode = guideCode;
    }

    public int getGuideStatus() {
        return guideStatus;
    }

    public void setGuideStatus(int guideStatus) {
        this.guideStatus = guideStatus;
    }

    public String getGuidePerson() {
        return guidePerson;
    }

    public void setGuidePerson(String guidePerson) {
        this.guidePerson = guidePerson;
    }

    public long getGuideStartTime() {
        return guideStartTime;
    }

    public void setGuideStartTime(long guideStartTime) {
        this.guideStartTime = guideStartTime;
    }

    public long getGuideEndTime() {
        return guideEndTime;
    }

    public void setGuideEndTime(long guideEndTime) {
        this.guideEndTime = guideEndTime;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public boolean isAutoUnlock() {
        return isAutoUnlock;
    }

    public void setAutoUnlock(boolean autoUnlock) {
        isAutoUnlock = autoUnlock;
    }
}
