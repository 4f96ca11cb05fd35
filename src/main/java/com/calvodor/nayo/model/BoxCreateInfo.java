/*
 * Describes a box to be created by its prompt text, an icon and a type string, and offers four
 * checks that classify the box by comparing that type string.
 */
package com.calvodor.nayo.model;

import android.text.TextUtils;

import decoding.DecoderHolder;

import java.io.Serializable;
import java.util.Locale;

public class BoxCreateInfo implements Serializable {
    private String boxCreateText;
    private String icon;
    private String type;

    public String getBoxCreateText() {
        return this.boxCreateText;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Each of the four is-checks returns false when type is null. Otherwise it lower-cases type
     * with Locale.ENGLISH, which keeps the result stable under locales such as Turkish, and
     * compares it with TextUtils.equals against the string returned by
     * DecoderHolder.Messages.decode.
     */
    public boolean isAlbumBox() {
        return this.type != null && TextUtils.equals(DecoderHolder.Messages.decode(new byte[0], new byte[0]), this.type.toLowerCase(Locale.ENGLISH));
    }

    public boolean isChallengeBox() {
        return this.type != null && TextUtils.equals(DecoderHolder.Messages.decode(new byte[0], new byte[0]), this.type.toLowerCase(Locale.ENGLISH));
    }

    public boolean isLieBox() {
        return this.type != null && TextUtils.equals(DecoderHolder.Messages.decode(new byte[0], new byte[0]), this.type.toLowerCase(Locale.ENGLISH));
    }

    public boolean isSpicyBox() {
        return this.type != null && TextUtils.equals(DecoderHolder.Messages.decode(new byte[0], new byte[0]), this.type.toLowerCase(Locale.ENGLISH));
    }

    public void setBoxCreateText(String boxCreateText) {
        this.boxCreateText = boxCreateText;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setType(String type) {
        this.type = type;
    }
}
