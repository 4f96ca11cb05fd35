/*
 * Holds a serializable record linking two accounts, each with an id and an avatarGif, along with
 * an endTime, a guarded flag and a list of CoinProductBean options. Accessors pass values straight
 * through, so fields not set stay null, 0 or false.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class DuelInfo implements Serializable {
    private String accountId;
    private String avatarGif;
    /**
     * A long with no unit or range check here; it stays 0 until setEndTime is called.
     */
    private long endTime;
    private boolean guarded;
    private String otherAccountId;
    private String otherAvatarGif;
    /**
     * The list reference is stored and returned as is, so changes a caller makes to it later show
     * up in this object.
     */
    private List<CoinProductBean> productOptions;

    public String getAccountId() {
        return this.accountId;
    }

    public String getAvatarGif() {
        return this.avatarGif;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public String getOtherAccountId() {
        return this.otherAccountId;
    }

    public String getOtherAvatarGif() {
        return this.otherAvatarGif;
    }

    public List<CoinProductBean> getProductOptions() {
        return this.productOptions;
    }

    public boolean isGuarded() {
        return this.guarded;
    }

    public void setAccountId(String str) {
        this.accountId = str;
    }

    public void setAvatarGif(String str) {
        this.avatarGif = str;
    }

    public void setEndTime(long j) {
        this.endTime = j;
    }

    public void setGuarded(boolean z) {
        this.guarded = z;
    }

    public void setOtherAccountId(String str) {
        this.otherAccountId = str;
    }

    public void setOtherAvatarGif(String str) {
        this.otherAvatarGif = str;
    }

    public void setProductOptions(List<CoinProductBean> list) {
        this.productOptions = list;
    }
}
