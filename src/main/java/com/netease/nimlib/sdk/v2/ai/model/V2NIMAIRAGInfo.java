/*
 * Describes one citation reference in an AI model reply through six fields. equals and hashCode
 * both cover all six fields, so instances work as keys in hash-based collections. toString prints
 * every field and masks only the url, through LogMask.maskUrl, when full-content logging is off.
 */
package com.netease.nimlib.sdk.v2.ai.model;

import com.netease.nimlib.log.LogSettings;
import com.netease.nimlib.util.LogMask;

import java.io.Serializable;
import java.util.Objects;

/**
 * AI大模型回复消息中的角标引用
 */
public class V2NIMAIRAGInfo implements Serializable {

    /**
     * The "" defaults only hold for the private constructor; the public constructor may replace
     * them with null.
     */
    private String name = "";

    private String icon = "";

    private String title = "";

    private String description = "";

    /**
     * Zero is the default when no time is supplied, through the private constructor only.
     */
    private long time = 0;

    private String url = "";

    /**
     * Keeps all the declared defaults.
     */
    private V2NIMAIRAGInfo() {}

    @Override
    public boolean equals(Object obj) {
        // The instanceof check also handles null, so equals(null) returns false.
        if (!(obj instanceof V2NIMAIRAGInfo)) {
            return false;
        }
        V2NIMAIRAGInfo that = (V2NIMAIRAGInfo) obj;
        // Objects.equals makes null fields compare equal to null, so two references both built
        // with a null url still match.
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
        // Lists the same six fields as equals, which keeps equal instances hashing alike. Keep
        // both methods in step when adding a field.
        return Objects.hash(name, icon, title, description, time, url);
    }

    @Override
    public String toString() {
        // Both branches print name, icon, title and description in full; only the url is treated
        // differently.
        if (LogSettings.isFullContentEnabled()) {
            return "V2NIMAIRAGInfo{" +
                    "name='" + name + '\'' +
                    ", icon='" + icon + '\'' +
                    ", title='" + title + '\'' +
                    ", description='" + description + '\'' +
                    ", time=" + time +
                    ", url='" + url + '\'' +
                    '}';
        } else {
            return "V2NIMAIRAGInfo{" +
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
     * Accepts null for any string argument, and the null then replaces the "" default.
     */
    public V2NIMAIRAGInfo(String name, String icon, String title, String description, long time, String url) {
        this.name = name;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.time = time;
        this.url = url;
    }
}
