/*
 * Holds one chunk of a streamed AI model call reply: text, chunk timestamp, type and index. They
 * are set once through the public constructor and read through getters. toString keeps the reply
 * text out of logs unless full-content logging is enabled.
 */
package com.netease.nimlib.sdk.v2.ai.model;

import com.netease.nimlib.log.LogSettings;

import java.io.Serializable;

/**
 * AI大模型流式调用块
 */
public class V2NIMAIModelStreamCallChunk implements Serializable {

    private String content; // 回复内容

    private long chunkTime; // 流式回复的时间戳

    private int type; // 消息类型

    private int index; // 流式回复过程中的index

    /**
     * Private, so outside code cannot obtain an instance whose content is null and whose numbers
     * are all zero by default.
     */
    private V2NIMAIModelStreamCallChunk() {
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
     * 获取流式数据块在消息中的index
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
        // Content is printed in full only when full-content logging is enabled; otherwise only
        // its length is printed.
        if (LogSettings.isFullContentEnabled()) {
            // A null content prints as content='null' in this branch.
            return "V2NIMAIModelStreamCallChunk{" +
                    "content='" + content + '\'' +
                    ", chunkTime=" + chunkTime +
                    ", type=" + type +
                    ", index=" + index +
                    '}';
        } else {
            // Reports only the length; null content counts as 0, and "abc" gives contentLength=3.
            return "V2NIMAIModelStreamCallChunk{" +
                    "contentLength=" + (content == null ? 0 : content.length()) +
                    ", chunkTime=" + chunkTime +
                    ", type=" + type +
                    ", index=" + index +
                    '}';
        }
    }

    /**
     * Copies the four arguments without checks, so null content and any int index or type are
     * accepted.
     */
    public V2NIMAIModelStreamCallChunk(String content, long chunkTime, int type, int index) {
        this.content = content;
        this.chunkTime = chunkTime;
        this.type = type;
        this.index = index;
    }
}
