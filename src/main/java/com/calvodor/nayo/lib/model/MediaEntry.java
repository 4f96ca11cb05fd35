/*
 * Serializable media record whose imageUrl can pack two URLs around a marker string obtained from
 * TextPairHelper.encodePair("", ""). getShowImageUrl, isBurn, isVideo and getVideoUrl each test
 * for that marker and, when it is present, split on it: getVideoUrl returns the part before it and
 * getShowImageUrl the part after. The remaining fields are plain flags, a box id and a LockBean,
 * set and read without logic.
 */
package com.calvodor.nayo.lib.model;

import android.text.TextUtils;

import java.io.Serializable;

import app.bootstrap.TextPairHelper;

public class MediaEntry implements Serializable {

    private boolean isCover;
    private boolean isSpicyBox;
    private boolean checkBurned;
    private boolean preBurned;
    private String spicyBoxId;
    private String imageUrl;
    private LockBean lock;

    public String getImageUrl() {
        return imageUrl;
    }

    public LockBean getLock() {
        return lock;
    }

    /**
     * Returns the piece after the marker when the split yields at least two pieces; otherwise it
     * returns the raw imageUrl, including null. For imageUrl built as A, marker, B the result is
     * B. For A followed by the marker, split drops the trailing empty piece, so the whole string
     * comes back.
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
     * True only for a non-null imageUrl containing the marker; isVideo uses the same test but also
     * rejects an empty string.
     */
    public boolean isBurn() {
        if (imageUrl != null && imageUrl.contains(TextPairHelper.encodePair("", ""))) {
            return true;
        }
        return false;
    }

    public String getSpicyBoxId() {
        return spicyBoxId;
    }

    public boolean isCheckBurned() {
        return checkBurned;
    }

    public boolean isCover() {
        return isCover;
    }

    public boolean isPreBurned() {
        return preBurned;
    }

    public boolean isSpicyBox() {
        return isSpicyBox;
    }

    public boolean isVideo() {
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.contains(TextPairHelper.encodePair("", ""))) {
            return true;
        }
        return false;
    }

    /**
     * Returns the piece before the marker, which is empty when imageUrl starts with it; returns ""
     * when imageUrl is null or lacks the marker.
     */
    public String getVideoUrl() {
        if (imageUrl != null && imageUrl.contains(TextPairHelper.encodePair("", ""))) {
            String[] split = imageUrl.split(TextPairHelper.encodePair("", ""));
            return split[0];
        }

        return "";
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

    public void setLock(LockBean lock) {
        this.lock = lock;
    }

    public void setPreBurned(boolean preBurned) {
        this.preBurned = preBurned;
    }

    public void setSpicyBox(boolean spicyBox) {
        isSpicyBox = spicyBox;
    }

    public void setSpicyBoxId(String spicyBoxId) {
        this.spicyBoxId = spicyBoxId;
    }

    public static class LockBean implements Serializable {

        private String text;
        private String gotoUrl;
        private String btnName;

        public String getBtnName() {
            return btnName;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public String getText() {
            return text;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

}
