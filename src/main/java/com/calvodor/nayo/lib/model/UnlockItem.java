/*
 * Serializable bean describing an unlockable item. It holds id, account, target and
 * boxTopicClazzId strings, text content, a media URL, targetType and unlockType strings, and like
 * and unlock counts, each with a plain getter and setter.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class UnlockItem implements Serializable {

    private String accountId;
    private String boxTopicClazzId;
    private String content;
    private String id;
    /**
     * likeNum and unlockNum are primitive ints, so an unset count reads 0 and cannot be told apart
     * from a real zero.
     */
    private int likeNum;
    private String mediaUrl;
    /**
     * targetId and targetType are set separately, and nothing here keeps them consistent.
     */
    private String targetId;
    private String targetType;
    private int unlockNum;
    /**
     * A String here, while CoinGift stores its unlockType as an int, so values moving between the
     * two need conversion.
     */
    private String unlockType;

    public String getAccountId() {
        return accountId;
    }

    public String getBoxTopicClazzId() {
        return boxTopicClazzId;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public int getUnlockNum() {
        return unlockNum;
    }

    public String getUnlockType() {
        return unlockType;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setBoxTopicClazzId(String boxTopicClazzId) {
        this.boxTopicClazzId = boxTopicClazzId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setUnlockNum(int unlockNum) {
        this.unlockNum = unlockNum;
    }

    public void setUnlockType(String unlockType) {
        this.unlockType = unlockType;
    }
}
