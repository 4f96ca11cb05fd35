/*
 * Holds the content of a two-sided custom IM attachment: a "from" side and a "to" side, each with
 * an icon, title, text, link, alert text, image URL, lock flag and image label, plus one
 * background flag. Content arrives through parseData, which reads every field from a JSON object
 * under keys produced by DecoderHolder, or through the setters, and the getters expose it
 * afterwards. packData returns null, so this class builds no JSON of its own.
 */
package com.calvodor.nayo.im.attachment;

import androidx.annotation.Nullable;

import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import decoding.DecoderHolder;

import org.json.JSONObject;

public class TimelyNewsAttachment extends CustomAttachment {

    private String fromIcon; // 左边的图标
    private String fromTitle; // 左边的标题
    private String fromText; // 左边的描述
    private String fromGotoUrl; // 左边的跳转地址
    private String fromCustomAlert; // 警告内容
    private String fromFileUrl; // 图像地址
    /**
     * Boxed Boolean that stays null until parseData or setFromFileLock assigns it; after parseData
     * it is never null.
     */
    private Boolean fromFileLock; // 是否锁定
    private String fromFileLabel; // 图像描述

    private String toIcon; // 右边的图标
    private String toTitle; // 右边的标题
    private String toText; // 右边的描述
    private String toCustomAlert; // 警告内容
    private String toGotoUrl; // 右边的跳转地址
    private String toFileUrl; // 图像地址
    private Boolean toFileLock; // 是否锁定
    private String toFileLabel; // 图像描述

    /**
     * Also boxed and null before parsing; parseData fills it from optBoolean, so a missing key
     * yields false rather than null.
     */
    private Boolean showBackGround;

    public TimelyNewsAttachment() {
        // Passes 24 as the CustomAttachment type value; TipFullAttachment passes 10.
        super(24);
    }

    public String getFromCustomAlert() {
        return fromCustomAlert;
    }

    public String getFromFileLabel() {
        return fromFileLabel;
    }

    /**
     * Can return null before parseData runs, and unboxing that result to a boolean would throw
     * NullPointerException.
     */
    public Boolean getFromFileLock() {
        return fromFileLock;
    }

    public String getFromFileUrl() {
        return fromFileUrl;
    }

    public String getFromGotoUrl() {
        return fromGotoUrl;
    }

    public String getFromIcon() {
        return fromIcon;
    }

    public String getFromText() {
        return fromText;
    }

    public String getFromTitle() {
        return fromTitle;
    }

    public Boolean getShowBackGround() {
        return showBackGround;
    }

    public String getToCustomAlert() {
        return toCustomAlert;
    }

    public String getToFileLabel() {
        return toFileLabel;
    }

    /**
     * Has the same null rule as getFromFileLock.
     */
    public Boolean getToFileLock() {
        return toFileLock;
    }

    public String getToFileUrl() {
        return toFileUrl;
    }

    public String getToGotoUrl() {
        return toGotoUrl;
    }

    public String getToIcon() {
        return toIcon;
    }

    public String getToText() {
        return toText;
    }

    public String getToTitle() {
        return toTitle;
    }

    @Override
    @Nullable
    public JSONObject packData() {
        // Returns no JSON object, so values stored through the setters are not written out by this
        // method.
        return null;
    }

    @Override
    public void parseData(@Nullable JSONObject jsonObject) {
        // A null input leaves every field as it was, including any Boolean fields that are still
        // null.
        if (jsonObject == null) {
            return;
        }

        // JSON keys are decoded at runtime
        fromIcon = jsonObject.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        // optString returns an empty string when a key is absent, so a missing entry overwrites
        // any earlier value with "" and never with null.
        fromTitle = jsonObject.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        fromText = jsonObject.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        fromGotoUrl = jsonObject.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));


        fromCustomAlert = jsonObject.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        fromFileUrl = jsonObject.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        // optBoolean gives false for an absent key and also accepts the strings "true" and
        // "false"; the result is autoboxed, so the field is non-null after this line.
        fromFileLock = jsonObject.optBoolean(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        fromFileLabel = jsonObject.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));

        toIcon = jsonObject.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        toTitle = jsonObject.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        toText = jsonObject.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        toGotoUrl = jsonObject.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));


        // Each key is decoded again on every call, so one parse performs seventeen decodes.
        toCustomAlert =jsonObject.optString( DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        toFileUrl = jsonObject.optString( DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        toFileLock = jsonObject.optBoolean( DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        toFileLabel = jsonObject.optString( DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));

        // This is the last read, and a missing key gives false here as well.
        showBackGround = jsonObject.optBoolean( DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));

    }
    public void setFromCustomAlert(String fromCustomAlert) {
        this.fromCustomAlert = fromCustomAlert;
    }

    public void setFromFileLabel(String fromFileLabel) {
        this.fromFileLabel = fromFileLabel;
    }

    /**
     * Accepts null, which returns the lock flag to its unset state until the next parseData.
     */
    public void setFromFileLock(Boolean fromFileLock) {
        this.fromFileLock = fromFileLock;
    }

    public void setFromFileUrl(String fromFileUrl) {
        this.fromFileUrl = fromFileUrl;
    }

    public void setFromGotoUrl(String fromGotoUrl) {
        this.fromGotoUrl = fromGotoUrl;
    }

    public void setFromIcon(String fromIcon) {
        this.fromIcon = fromIcon;
    }

    public void setFromText(String fromText) {
        this.fromText = fromText;
    }

    public void setFromTitle(String fromTitle) {
        this.fromTitle = fromTitle;
    }

    public void setShowBackGround(Boolean showBackGround) {
        this.showBackGround = showBackGround;
    }

    public void setToCustomAlert(String toCustomAlert) {
        this.toCustomAlert = toCustomAlert;
    }

    public void setToFileLabel(String toFileLabel) {
        this.toFileLabel = toFileLabel;
    }

    /**
     * Like setFromFileLock, this stores null as given, and getToFileLock then returns null.
     */
    public void setToFileLock(Boolean toFileLock) {
        this.toFileLock = toFileLock;
    }

    public void setToFileUrl(String toFileUrl) {
        this.toFileUrl = toFileUrl;
    }

    public void setToGotoUrl(String toGotoUrl) {
        this.toGotoUrl = toGotoUrl;
    }

    public void setToIcon(String toIcon) {
        this.toIcon = toIcon;
    }

    public void setToText(String toText) {
        this.toText = toText;
    }

    public void setToTitle(String toTitle) {
        this.toTitle = toTitle;
    }
}
