/*
 * Carries a user's avatar and verification state as a serializable bean: account id, sex, status
 * strings, level, several URL strings, an avatar GIF and its audit value, plus an int action type.
 * Each getter returns its field unchanged and each setter overwrites it with no validation, so
 * nulls and empty strings pass straight through. String fields start null and actionType starts 0
 * until set.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class UserAvatarStatus implements Serializable {
    /**
     * Statuses and levels are kept as raw strings; the class never parses or compares them, so how
     * their values are read is left to callers.
     */
    private String avatarStatus;
    private String realStatus;
    private String userLevel;
    private String realUrl;
    private String unRealUserLevelUrl;
    private String userLevelUrl;

    private String avatarGif;
    private String sex;
    private String accountId;
    private String avatarGifAudit;
    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int actionType;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAvatarStatus() {
        return avatarStatus;
    }

    public void setAvatarStatus(String avatarStatus) {
        this.avatarStatus = avatarStatus;
    }

    public String getRealStatus() {
        return realStatus;
    }

    public void setRealStatus(String realStatus) {
        this.realStatus = realStatus;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getRealUrl() {
        return realUrl;
    }

    public void setRealUrl(String realUrl) {
        this.realUrl = realUrl;
    }

    public String getUnRealUserLevelUrl() {
        return unRealUserLevelUrl;
    }

    public void setUnRealUserLevelUrl(String unRealUserLevelUrl) {
        this.unRealUserLevelUrl = unRealUserLevelUrl;
    }

    public String getUserLevelUrl() {
        return userLevelUrl;
    }

    public void setUserLevelUrl(String userLevelUrl) {
        this.userLevelUrl = userLevelUrl;
    }

    public String getAvatarGifAudit() {
        return avatarGifAudit;
    }

    public void setAvatarGifAudit(String avatarGifAudit) {
        this.avatarGifAudit = avatarGifAudit;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }
}
