/*
 * Serializable pair of a content string and a goto URL; both start null and change only through
 * the setters.
 */
package com.calvodor.nayo.model;

import java.io.Serializable;

public class ContentLink implements Serializable {
    private String content;
    private String gotoUrl;

    public String getContent() {
        return this.content;
    }

    public String getGotoUrl() {
        return this.gotoUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }
}
