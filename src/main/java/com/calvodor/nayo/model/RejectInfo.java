/*
 * Holds a rejection's reason, the other account's id and an avatarGif string as a plain
 * serializable bean with getters, setters and no checks on any value.
 */
package com.calvodor.nayo.model;

import java.io.Serializable;

public class RejectInfo implements Serializable {
    private String avatarGif;
    private String otherAccountId;
    private String reason;

    public String getAvatarGif() {
        return this.avatarGif;
    }

    public String getOtherAccountId() {
        return this.otherAccountId;
    }

    public String getReason() {
        return this.reason;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public void setOtherAccountId(String otherAccountId) {
        this.otherAccountId = otherAccountId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
