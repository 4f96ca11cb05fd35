package com.calvodor.nayo.model;

import java.io.Serializable;

/** What to show after a popup is closed. */
public class CloseAfterPopConfig implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
