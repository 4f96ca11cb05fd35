/*
 * Serializable media entry with an id, like count and flags. Its two derived methods inspect
 * mediaUrl using strings produced at call time by DecoderHolder.Messages.
 */
package com.calvodor.nayo.model;

import decoding.StringDecoder;
import decoding.DecoderHolder;

import java.io.Serializable;
import java.util.Locale;

public class MediaItem2 implements Serializable {
    private String id;
    private boolean boost = false;
    private int likeNum;
    private boolean liked;
    private String mediaUrl;

    public String getId() {
        return this.id;
    }

    public int getLikeNum() {
        return this.likeNum;
    }

    public String getMediaUrl() {
        return this.mediaUrl;
    }

    /**
     * If mediaUrl contains the first decoded string, it is split on the second and piece 1 is
     * returned. A null URL, a missing marker or a split that yields only one piece returns
     * mediaUrl unchanged.
     */
    public String getShowUrl() {
        String url = this.mediaUrl;
        if (url != null) {
            byte[] encoded = new byte[0];
            StringDecoder stringDecoder = DecoderHolder.Messages;
            if (url.contains(stringDecoder.decode(encoded, new byte[0]))) {
                // String.split reads its argument as a regular expression and drops trailing empty
                // pieces.
                String[] parts = this.mediaUrl.split(stringDecoder.decode(new byte[0], new byte[0]));
                if (parts.length > 1) {
                    return parts[1];
                }
            }
        }
        return this.mediaUrl;
    }

    public boolean isBoost() {
        return this.boost;
    }

    public boolean isLiked() {
        return this.liked;
    }

    /**
     * True when mediaUrl contains the first decoded string or, once lowercased, ends with the
     * second; a null mediaUrl gives false.
     */
    public boolean isVideUrl() {
        String url = this.mediaUrl;
        if (url != null) {
            byte[] encoded = new byte[0];
            StringDecoder stringDecoder = DecoderHolder.Messages;
            // Locale.ENGLISH keeps the lowercasing the same whatever the device locale is.
            if (url.contains(stringDecoder.decode(encoded, new byte[0])) || this.mediaUrl.toLowerCase(Locale.ENGLISH).endsWith(stringDecoder.decode(new byte[0], new byte[0]))) {
                return true;
            }
        }
        return false;
    }

    public void setBoost(boolean boost) {
        this.boost = boost;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}
