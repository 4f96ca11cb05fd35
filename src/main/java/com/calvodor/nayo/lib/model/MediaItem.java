/*
 * Serializable media record like MediaEntry that adds a status string, a selection flag and a
 * LockInfo lock. imageUrl may contain the marker from TextPairHelper.encodePair("", "").
 * getShowImageUrl returns the part after that marker, and isBurn and isVideo report whether the
 * marker is present. The part before the marker is not exposed by any getter here.
 */
package com.calvodor.nayo.lib.model;

import android.text.TextUtils;

import java.io.Serializable;

import app.bootstrap.TextPairHelper;

public class MediaItem implements Serializable {

    private boolean isCover;
    private String imageUrl;
    private boolean preBurned;
    private boolean isSpicyBox;
    private boolean checkBurned;
    private String spicyBoxId;
    private String status;

    /**
     * Selection state held alongside the data; within this class only setSelected changes it.
     */
    private boolean isSelected;

    private LockInfo lock;

    public String getImageUrl() {
        return imageUrl;
    }

    public LockInfo getLock() {
        return lock;
    }

    /**
     * Same rule as MediaEntry.getShowImageUrl: the second split piece if there are at least two
     * pieces, else imageUrl unchanged.
     */
    public String getShowImageUrl() {
        if (imageUrl != null) {
            if (imageUrl.contains(TextPairHelper.encodePair("", ""))) {
                String[] split = imageUrl.split(TextPairHelper.encodePair("", ""));
                if (split.length > 1) {
                    return split[1];
                }
            }
        }
        return imageUrl;
    }

    /**
     * Rejects an empty imageUrl through TextUtils.isEmpty, while isVideo here checks only for
     * null, which is the reverse of MediaEntry.
     */
    public boolean isBurn() {
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.contains(TextPairHelper.encodePair("", ""))) {
            return true;
        }
        return false;
    }

    public boolean isPreBurned() {
        return preBurned;
    }

    public String getSpicyBoxId() {
        return spicyBoxId;
    }

    public String getStatus() {
        return status;
    }

    public boolean isCheckBurned() {
        return checkBurned;
    }

    public boolean isCover() {
        return isCover;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSpicyBox() {
        return isSpicyBox;
    }

    public boolean isVideo() {
        if (imageUrl != null && imageUrl.contains(TextPairHelper.encodePair("", ""))) {
            return true;
        }
        return false;
    }

    public void setCheckBurned(boolean checkBurned) {
        this.checkBurned = checkBurned;
    }

    public void setCover(boolean cover) {
        isCover = cover;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLock(LockInfo lock) {
        this.lock = lock;
    }

    public void setPreBurned(boolean preBurned) {
        this.preBurned = preBurned;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSpicyBox(boolean spicyBox) {
        isSpicyBox = spicyBox;
    }

    public void setSpicyBoxId(String spicyBoxId) {
        this.spicyBoxId = spicyBoxId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
