/*
 * Serializable bean holding display text, an int index, a URL string and a list of PostItem
 * topics, all with plain accessors.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class GuideInfo implements Serializable {
    private String text;
    private int guideIndex;
    private String gotoUrl;
    /**
     * Serializing a GuideInfo writes each PostItem in this list, so PostItem must be Serializable
     * for an instance with topics to serialize.
     */
    private List<PostItem> topics;

    public String getGotoUrl() {
        return gotoUrl;
    }

    public int getGuideIndex() {
        return guideIndex;
    }

    public String getText() {
        return text;
    }

    public List<PostItem> getTopics() {
        return topics;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public void setGuideIndex(int guideIndex) {
        this.guideIndex = guideIndex;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTopics(List<PostItem> topics) {
        this.topics = topics;
    }
}
