/*
 * Serializable group of MediaItem2 entries under one BoxInfo, with a topic count and a local type
 * int that starts at 0. topicNum is stored separately and is not kept equal to the list size. The
 * list is null until set.
 */
package com.calvodor.nayo.model;

import com.calvodor.nayo.lib.model.BoxInfo;

import java.io.Serializable;
import java.util.List;

public class TopicBundle implements Serializable {
    private BoxInfo clazzInfo;
    private List<MediaItem2> list;
    private int localType = 0;
    private int topicNum;

    public BoxInfo getClazzInfo() {
        return this.clazzInfo;
    }

    public List<MediaItem2> getList() {
        return this.list;
    }

    public int getLocalType() {
        return this.localType;
    }

    public int getTopicNum() {
        return this.topicNum;
    }

    public void setClazzInfo(BoxInfo clazzInfo) {
        this.clazzInfo = clazzInfo;
    }

    public void setList(List<MediaItem2> list) {
        this.list = list;
    }

    public void setLocalType(int localType) {
        this.localType = localType;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }
}
