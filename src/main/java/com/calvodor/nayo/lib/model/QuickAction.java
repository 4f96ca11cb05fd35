package com.calvodor.nayo.lib.model;

import java.io.Serializable;

/** A quick action of the chat page as the server sends it: its type, whether it is enabled, and where it leads. */
public class QuickAction implements Serializable {

    public enum Status {
        enable, disable
    }

    public enum Type {
        voice, picture, video, location, boxtask, emoji, chatroom, quests, contact, info, guild, vibrate;

        public String getValue() {
            return name();
        }
    }

    private String type;
    private Status status;
    private String gotoUrl;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }
}
