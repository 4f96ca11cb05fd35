/*
 * Holds a topic count and a list of TopicItem entries; the count is set separately and is not
 * derived from or checked against the list size.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

/**
 * This class do a topic list model
 */
public class TopicList implements Serializable {


    private int topicNum;
    private List<TopicItem> items;

    public List<TopicItem> getItems() {
        return items;
    }

    public int getTopicNum() {
        return topicNum;
    }

    public void setItems(List<TopicItem> items) {
        this.items = items;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }
}
