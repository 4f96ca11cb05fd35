/*
 * Serializable post combining text content, the ablum string, a BoxInfo topic class and a
 * UserProfile2 author. Fields are plain references that are set and returned as is, so each getter
 * returns null until its matching setter runs.
 */
package com.calvodor.nayo.model;

import com.calvodor.nayo.lib.model.BoxInfo;

import java.io.Serializable;

public class TopicPost implements Serializable {
    private String ablum;
    private String content;
    private BoxInfo topicClazz;
    private UserProfile2 userInfo;

    public String getAblum() {
        return this.ablum;
    }

    public String getContent() {
        return this.content;
    }

    public BoxInfo getTopicClazz() {
        return this.topicClazz;
    }

    public UserProfile2 getUserInfo() {
        return this.userInfo;
    }

    public void setAblum(String ablum) {
        this.ablum = ablum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTopicClazz(BoxInfo topicClazz) {
        this.topicClazz = topicClazz;
    }

    public void setUserInfo(UserProfile2 userInfo) {
        this.userInfo = userInfo;
    }
}
