/*
 * Stores the profile and popup fields carried by a custom IM attachment created with type 11, and
 * fills them from the message JSON when parseData runs. Callers read the values through the
 * getters after parsing, or set them through the setters when building an instance in code. Each
 * JSON key is produced at run time by DecoderHolder.Messages.decode rather than written as a
 * literal.
 */
package com.calvodor.nayo.im.attachment;

import androidx.annotation.Nullable;

import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import decoding.DecoderHolder;

import org.json.JSONObject;

public class ShockAttachment extends CustomAttachment {

    private String accountId;
    private String avatarGif;
    private String msgTopUserFrom;
    private String popBtnName;
    private String popText;
    private String realPersonAuthStatus;
    private int sex;
    /**
     * parseData never writes this field, so it stays null unless setText is called.
     */
    private String text;
    private String vipLevel;

    public ShockAttachment() {
        // Every instance gets type 11, since this is the class's only constructor.
        super(11);
    }

    public String getAccountId() {
        return this.accountId;
    }

    public String getAvatarGif() {
        return this.avatarGif;
    }

    public String getMsgTopUserFrom() {
        return this.msgTopUserFrom;
    }

    public String getPopBtnName() {
        return this.popBtnName;
    }

    public String getPopText() {
        return this.popText;
    }

    public String getRealPersonAuthStatus() {
        return this.realPersonAuthStatus;
    }

    public int getSex() {
        return this.sex;
    }

    public String getText() {
        return this.text;
    }

    public String getVipLevel() {
        return this.vipLevel;
    }

    @Override
    @Nullable
    public JSONObject packData() {
        return null;
    }

    @Override
    public void parseData(@Nullable JSONObject data) {
        // A null payload is ignored, and every field keeps whatever value it held before.
        if (data != null) {
            // optString returns a default instead of throwing when a key is absent, so a payload
            // missing some entries still parses and the other fields are still set.
            avatarGif = data.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            popText = data.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            popBtnName = data.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            msgTopUserFrom = data.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            realPersonAuthStatus = data.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            accountId = data.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            vipLevel = data.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            // sex is read with optInt, so a missing or non-numeric entry becomes 0 rather than an
            // error.
            sex = data.optInt(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public void setMsgTopUserFrom(String msgTopUserFrom) {
        this.msgTopUserFrom = msgTopUserFrom;
    }

    public void setPopBtnName(String popBtnName) {
        this.popBtnName = popBtnName;
    }

    public void setPopText(String popText) {
        this.popText = popText;
    }

    public void setRealPersonAuthStatus(String realPersonAuthStatus) {
        this.realPersonAuthStatus = realPersonAuthStatus;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }
}
