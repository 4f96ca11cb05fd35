/*
 * Describes one citation reference inside an AI model reply, with six descriptive fields. Equality
 * and hashing compare all six fields. toString prints every field, but sends the url through
 * LogMask.maskUrl unless full-content logging is enabled. Values are set only through the public
 * constructor; the getters just read them back.
 */
package com.netease.nimlib.sdk.ai.model;

import com.netease.nimlib.log.LogSettings;
import com.netease.nimlib.util.LogMask;

import java.io.Serializable;
import java.util.Objects;

/**
 * AI大模型回复消息中的角标引用
 */
public class NIMAIRAGInfo implements Serializable {

    /**
     * The empty-string and zero defaults only survive when the private constructor is used. The
     * public constructor overwrites them, and that includes overwriting them with null.
     */
    private String name = "";

    /**
     * 引用的icon
     */
    private String icon = "";

    /**
     * 引用的标题
     */
    private String title = "";

    /**
     * 引用的描述
     */
    private String description = "";

    /**
     * 引用的时间戳
     */
    private long time = 0;

    /**
     * 引用的跳转链接
     */
    private String url = "";

    /**
     * Keeps every string field at "" and time at 0.
     */
    private NIMAIRAGInfo() {}

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(obj instanceof NIMAIRAGInfo)) {
            return false;
        }

        NIMAIRAGInfo that = (NIMAIRAGInfo) obj;
        // time is a primitive and is compared with ==. Objects.equals treats two null strings as
        // equal, so instances built with null fields can still be equal.
        return time == that.time
                && Objects.equals(name, that.name)
                && Objects.equals(icon, that.icon)
                && Objects.equals(title, that.title)
                && Objects.equals(description, that.description)
                && Objects.equals(url, that.url);
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal objects hash alike. A field added to one
        // method must also be added to the other.
        return Objects.hash(name, icon, title, description, time, url);
    }

    @Override
    public String toString() {
        // Only the url differs between the two branches; name, icon, title and description print
        // in full in both.
        if (LogSettings.isFullContentEnabled()) {
            return "NIMAIRAGInfo{" +
                    "name='" + name + '\'' +
                    ", icon='" + icon + '\'' +
                    ", title='" + title + '\'' +
                    ", description='" + description + '\'' +
                    ", time=" + time +
                    ", url='" + url + '\'' +
                    '}';
        } else {
            return "NIMAIRAGInfo{" +
                    "name='" + name + '\'' +
                    ", icon='" + icon + '\'' +
                    ", title='" + title + '\'' +
                    ", description='" + description + '\'' +
                    ", time=" + time +
                    ", url='" + LogMask.maskUrl(url) + '\'' +
                    '}';
        }
    }

    /**
     * Performs no null checks, so any argument may replace the "" defaults with null.
     */
    public NIMAIRAGInfo(String name, String icon, String title, String description, long time, String url) {
        this.name = name;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.time = time;
        this.url = url;
    }
}
