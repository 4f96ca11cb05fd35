/*
 * Models one media entry whose url may join two links with a separator from
 * TextPairHelper.encodePair; getVideoUrl returns the part before it and getShowUrl the part after,
 * each falling back to the raw url.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.Locale;

import app.bootstrap.TextPairHelper;

/**
 * This entity class do a photo model
 */
public class MediaPhoto implements Serializable {

    private String photoId;
    private String url;
    private boolean isUnlock;
    private String challengeTask;

    public String getChallengeTask() {
        return challengeTask;
    }

    public String getPhotoId() {
        return photoId;
    }

    public String getShowUrl() {
        if (url != null && url.contains(TextPairHelper.encodePair("", ""))) {
            String[] split = url.split(TextPairHelper.encodePair("", ""));
            // split drops trailing empty parts, so "A<sep>B" gives "B", while "A<sep>" yields one
            // part and the raw url is returned.
            if (split.length > 1) {
                return split[1];
            }
        }
        return url;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        if (url != null && url.contains(TextPairHelper.encodePair("", ""))) {
            String[] split = url.split(TextPairHelper.encodePair("", ""));
            // A url equal to the separator splits into zero parts; this guard returns the raw url
            // instead of indexing an empty array.
            if (split.length > 0) {
                return split[0];
            }
        }
        return url;
    }

    public boolean isUnlock() {
        return isUnlock;
    }

    /**
     * False for a null url; otherwise true if the lower-cased url ends with one encoded token or
     * the url contains another.
     */
    public boolean isVideoByEnd() {
        return url != null && (url.toLowerCase(Locale.ENGLISH).endsWith(TextPairHelper.encodePair("", ""))
                || url.contains(TextPairHelper.encodePair("", "")));
    }

    public void setChallengeTask(String challenge) {
        this.challengeTask = challenge;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public void setUnlock(boolean unlock) {
        isUnlock = unlock;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
