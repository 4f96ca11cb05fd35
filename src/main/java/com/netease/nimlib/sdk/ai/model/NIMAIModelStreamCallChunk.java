/*
 * Holds one piece of a streamed AI model reply: its text, timestamp, type and position in the
 * stream. The public four-argument constructor sets all values, and the class has no setters, so
 * the getters return exactly what the constructor received.
 */
package com.netease.nimlib.sdk.ai.model;

import java.io.Serializable;

/**
 * AI大模型流式调用块
 */
public class NIMAIModelStreamCallChunk implements Serializable {

    private String content; // 回复内容

    private long chunkTime; // 流式回复的时间戳

    private int type; // 消息类型

    private int index; // 流式回复过程中的index

    /**
     * Leaves content null and the numeric fields at zero. Because it is private, outside callers
     * must use the four-argument constructor.
     */
    private NIMAIModelStreamCallChunk() {
    }

    /**
     * 获取流式数据块时间戳
     */
    public long getChunkTime() {
        return chunkTime;
    }

    /**
     * 获取回复内容
     */
    public String getContent() {
        return content;
    }

    /**
     * 获取index
     */
    public int getIndex() {
        return index;
    }

    /**
     * 获取消息类型
     */
    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        // Prints content in full whatever the logging settings are; a null content appears as
        // content='null'.
        return "NIMAIModelStreamCallChunk{" +
                "content='" + content + '\'' +
                ", chunkTime=" + chunkTime +
                ", type=" + type +
                ", index=" + index +
                '}';
    }

    /**
     * Stores the arguments as given, with no checks, so content may be null and index or type may
     * be any int.
     */
    public NIMAIModelStreamCallChunk(String content, long chunkTime, int type, int index) {
        this.content = content;
        this.chunkTime = chunkTime;
        this.type = type;
        this.index = index;
    }
}
