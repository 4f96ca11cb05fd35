/*
 * Models one topic entry whose media url is split into MediaPhoto entries on first use, each
 * tagged with the topic id and the current unlock flag. A BoxType field picks the box kind for the
 * box-kind checks, and an UnlockType decides whether unlocking is needed.
 */
package com.calvodor.nayo.lib.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.bootstrap.TextPairHelper;

/**
 * This class do a topic entity model
 */
public class TopicItem implements Serializable {

    /**
     * Lazy cache for getPhotoList; once built, later changes to mediaUrl, topicId or unlocked are
     * not reflected.
     */
    private List<MediaPhoto> photoList = null;

    private String id;
    private UnlockType unlockType;
    private boolean unlocked;
    /**
     * When null, every box-kind check below returns false.
     */
    private BoxType type;
    private String topicId;
    private String icon;
    private String mediaUrl;
    private String desc;
    private String name;

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getName() {
        return name;
    }

    public List<MediaPhoto> getPhotoList() {
        if (photoList == null) {
            photoList = new ArrayList<>();
            if (!TextUtils.isEmpty(mediaUrl)) {
                String[] photos = mediaUrl.split(TextPairHelper.encodePair("", ""));
                for (String url : photos) {
                    MediaPhoto photo = new MediaPhoto();
                    photo.setUrl(url);
                    // The photo id comes from topicId, not id, so all photos of one item share it.
                    photo.setPhotoId(getTopicId());
                    photo.setUnlock(unlocked);
                    photoList.add(photo);
                }
            }
        }
        return photoList;
    }

    public String getTopicId() {
        return topicId;
    }

    public UnlockType getUnlockType() {
        return unlockType;
    }

    /**
     * 是否是相册宝箱
     */
    public boolean isAlbumBox() {
        // The album check is true only for BoxType.RANDOM_BOX.
        return type == BoxType.RANDOM_BOX;
    }

    /**
     * 是否是挑战宝箱
     */
    public boolean isChallengeBox() {
        return type == BoxType.CHALLENGE_BOX;
    }

    /**
     * is need unlocked
     */
    public boolean isNeedUnlocked() {
        // Needs unlock unless it is already unlocked or unlockType is NONE; a null unlockType
        // counts as needing unlock. Example: unlocked false with a null type gives true, and with
        // NONE gives false.
        return !unlocked && !(unlockType != null && unlockType == UnlockType.NONE);
    }

    /**
     * 是否是调味宝箱
     * @return true or false
     */
    public boolean isSpicyBox() {
        return type == BoxType.SPICY_BOX;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setUnlockType(UnlockType unlockType) {
        this.unlockType = unlockType;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }


}
