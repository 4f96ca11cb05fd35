/*
 * Holds one chunk of a streamed message, with the same five values as the AI variant: text,
 * message timestamp, chunk timestamp, type and index. They are fixed by the public constructor and
 * read through getters. toString prints the full text only when full-content logging is enabled
 * and otherwise prints just the text length.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.log.LogSettings;

import java.io.Serializable;

/**
 * 流式消息块
 */
public class ObveVelStreamChunk implements Serializable {

    /**
     * 回复内容
     */
    private String content;

    /**
     * 消息时间戳
     */
    private long messageTime;

    /**
     * 流式数据块时间戳
     */
    private long chunkTime;

    /**
     * 消息类型
     */
    private int type = 0;

    /**
     * 流式块index
     */
    private int index;

    /**
     * Reachable only inside the class. It gives null content and zero for every numeric field.
     */
    private ObveVelStreamChunk() {
        // no impl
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
     * 获取消息时间戳
     */
    public long getMessageTime() {
        return messageTime;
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
            // Null content prints as content='null' here.
            return "ObveVelStreamChunk{" +
                    "content='" + content + '\'' +
                    ", messageTime=" + messageTime +
                    ", chunkTime=" + chunkTime +
                    ", type=" + type +
                    ", index=" + index +
                    '}';
        } else {
            // content.length() counts UTF-16 chars, so "ab" gives contentLength=2. Null is
            // reported as 0 rather than throwing.
            return "ObveVelStreamChunk{" +
                    "contentLength=" + (content == null ? 0 : content.length()) +
                    ", messageTime=" + messageTime +
                    ", chunkTime=" + chunkTime +
                    ", type=" + type +
                    ", index=" + index +
                    '}';
        }
    }

    /**
     * Performs no validation: index and type are kept as given, and content may be null.
     */
    public ObveVelStreamChunk(String content, long messageTime, long chunkTime, int type, int index
    ) {
        this.content = content;
        this.messageTime = messageTime;
        this.chunkTime = chunkTime;
        this.type = type;
        // index is stored exactly as passed in; the class itself never orders chunks or checks for
        // gaps between indexes.
        this.index = index;
    }
}
