/*
 * Describes a media card by four strings and gives it value equality over all of them. Two cards
 * with the same accountId, avatarGif, content and normalUrl compare equal and hash alike, so they
 * can serve as HashSet members or HashMap keys.
 */
package com.calvodor.nayo.lib.model;

import android.text.TextUtils;

import java.io.Serializable;

public class MediaCardItem implements Serializable {

    private String avatarGif;
    private String normalUrl;
    private String content;
    private String accountId;


    public String getAccountId() {
        return accountId;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public String getContent() {
        return content;
    }

    public String getNormalUrl() {
        return normalUrl;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNormalUrl(String normalUrl) {
        this.normalUrl = normalUrl;
    }

    /**
     * Uses instanceof, so an instance of a subclass can equal a MediaCardItem. TextUtils.equals
     * treats two nulls as equal, so fields left unset on both sides still match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof MediaCardItem))
            return false;
        MediaCardItem that = (MediaCardItem) obj;

        return TextUtils.equals(this.accountId, that.accountId)
                && TextUtils.equals(this.avatarGif, that.avatarGif)
                && TextUtils.equals(this.content, that.content)
                && TextUtils.equals(this.normalUrl, that.normalUrl);
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, with a null field adding 0, so equal
        // items always get equal hashes. With every field null the result is 31^4 = 923521.
        // Changing a field after the item is in a hash-based collection changes its hash, and
        // lookups will then miss it.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((accountId == null) ? 0 : accountId.hashCode());
        result = prime * result
                + ((avatarGif == null) ? 0 : avatarGif.hashCode());
        result = prime * result
                + ((content == null) ? 0 : content.hashCode());

        result = prime * result
                + ((normalUrl == null) ? 0 : normalUrl.hashCode());
        return result;
    }

}
