/*
 * Describes a gift effect. It holds remote URLs and account ids mapped from JSON by Gson, local
 * path and decoration fields, and four display flags that start as false. The is…Mp4 and is…Pag
 * checks classify each of three background URLs by lower-casing it and testing its ending against
 * a string from DecoderHolder.Messages.decode. A null URL always gives false.
 */
package com.calvodor.nayo.model;

import com.google.gson.annotations.SerializedName;

import decoding.DecoderHolder;

import java.io.Serializable;

public class GiftEffectInfo implements Serializable {

    @SerializedName(value = "backgroundAnimationUrl")
    private String backgroundAnimationUrl;
    @SerializedName(value = "backgroundBigUrl")
    private String backgroundBigUrl;
    @SerializedName(value = "backgroundUrl")
    private String backgroundUrl;
    @SerializedName(value = "decorateUrl")
    private String decorateUrl;
    @SerializedName(value = "fromAccountId")
    private String fromAccountId;
    @SerializedName(value = "giftId")
    private String giftId;
    /**
     * The local fields and otherAvatar have no annotation. Their JSON names therefore follow
     * whatever naming policy the Gson instance uses.
     */
    private String localAnimPath;
    private String localBgPath;
    private String localBigBgPath;
    private String localOtherDecor;
    private String localUserDecor;
    private String otherAvatar;
    @SerializedName(value = "toAccountId")
    private String toAccountId;
    private boolean showLeftDecor = false;
    private boolean showRightDecor = false;
    /**
     * The fields keep the is prefix while the accessors are isIntimacyActive and
     * setIntimacyActive. As a result, the bean property names differ from the field names.
     */
    private boolean isIntimacyActive = false;
    private boolean isLastIntimacy = false;

    public String getBackgroundAnimationUrl() {
        return this.backgroundAnimationUrl;
    }

    public String getBackgroundBigUrl() {
        return this.backgroundBigUrl;
    }

    public String getBackgroundUrl() {
        return this.backgroundUrl;
    }

    public String getDecorateUrl() {
        return this.decorateUrl;
    }

    public String getFromAccountId() {
        return this.fromAccountId;
    }

    public String getGiftId() {
        return this.giftId;
    }

    public String getLocalAnimPath() {
        return this.localAnimPath;
    }

    public String getLocalBgPath() {
        return this.localBgPath;
    }

    public String getLocalBigBgPath() {
        return this.localBigBgPath;
    }

    public String getLocalOtherDecor() {
        return this.localOtherDecor;
    }

    public String getLocalUserDecor() {
        return this.localUserDecor;
    }

    public String getOtherAvatar() {
        return this.otherAvatar;
    }

    public String getToAccountId() {
        return this.toAccountId;
    }

    /**
     * Lower-casing makes the check ignore case only in the URL; the decoded ending is compared as
     * it is. decode runs again on every call, and nothing is cached.
     */
    public boolean isAnimResMp4() {
        return this.backgroundAnimationUrl != null && this.backgroundAnimationUrl.toLowerCase().endsWith(DecoderHolder.Messages.decode(new byte[0], new byte[0]));
    }

    /**
     * Runs the same test on backgroundAnimationUrl against a second decoded ending. Whether both
     * checks can be true at once depends on those two endings.
     */
    public boolean isAnimResPag() {
        return this.backgroundAnimationUrl != null && this.backgroundAnimationUrl.toLowerCase().endsWith(DecoderHolder.Messages.decode(new byte[0], new byte[0]));
    }

    /**
     * Applies the same suffix test to backgroundUrl. When the URL is null, && stops the check
     * before decode runs.
     */
    public boolean isBgMP4() {
        return this.backgroundUrl != null && this.backgroundUrl.toLowerCase().endsWith(DecoderHolder.Messages.decode(new byte[0], new byte[0]));
    }

    public boolean isBgPag() {
        return this.backgroundUrl != null && this.backgroundUrl.toLowerCase().endsWith(DecoderHolder.Messages.decode(new byte[0], new byte[0]));
    }

    /**
     * Applies the same suffix test to backgroundBigUrl. For example, a null backgroundBigUrl gives
     * false from both isBigBgMp4 and isBigBgPag without decoding anything.
     */
    public boolean isBigBgMp4() {
        return this.backgroundBigUrl != null && this.backgroundBigUrl.toLowerCase().endsWith(DecoderHolder.Messages.decode(new byte[0], new byte[0]));
    }

    public boolean isBigBgPag() {
        return this.backgroundBigUrl != null && this.backgroundBigUrl.toLowerCase().endsWith(DecoderHolder.Messages.decode(new byte[0], new byte[0]));
    }

    public boolean isIntimacyActive() {
        return this.isIntimacyActive;
    }

    public boolean isLastIntimacy() {
        return this.isLastIntimacy;
    }

    public boolean isShowLeftDecor() {
        return this.showLeftDecor;
    }

    public boolean isShowRightDecor() {
        return this.showRightDecor;
    }

    public void setBackgroundAnimationUrl(String backgroundAnimationUrl) {
        this.backgroundAnimationUrl = backgroundAnimationUrl;
    }

    public void setBackgroundBigUrl(String backgroundBigUrl) {
        this.backgroundBigUrl = backgroundBigUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setDecorateUrl(String decorateUrl) {
        this.decorateUrl = decorateUrl;
    }

    public void setFromAccountId(String fromAccountId) {
        this.fromAccountId = fromAccountId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setIntimacyActive(boolean intimacyActive) {
        this.isIntimacyActive = intimacyActive;
    }

    public void setLastIntimacy(boolean lastIntimacy) {
        this.isLastIntimacy = lastIntimacy;
    }

    public void setLocalAnimPath(String localAnimPath) {
        this.localAnimPath = localAnimPath;
    }

    public void setLocalBgPath(String localBgPath) {
        this.localBgPath = localBgPath;
    }

    public void setLocalBigBgPath(String localBigBgPath) {
        this.localBigBgPath = localBigBgPath;
    }

    public void setLocalOtherDecor(String localOtherDecor) {
        this.localOtherDecor = localOtherDecor;
    }

    public void setLocalUserDecor(String localUserDecor) {
        this.localUserDecor = localUserDecor;
    }

    public void setOtherAvatar(String otherAvatar) {
        this.otherAvatar = otherAvatar;
    }

    public void setShowLeftDecor(boolean showLeftDecor) {
        this.showLeftDecor = showLeftDecor;
    }

    public void setShowRightDecor(boolean showRightDecor) {
        this.showRightDecor = showRightDecor;
    }

    public void setToAccountId(String toAccountId) {
        this.toAccountId = toAccountId;
    }
}
