/*
 * Holds the two sides of a heart tip, each with an account id, title and text, plus the receiving
 * side's animated avatar and a count, as a custom attachment of type 10002. The fields are filled
 * only from incoming JSON through parseData or through the setters, and the getters expose them
 * for display. packData returns null, so this attachment supplies no JSON of its own.
 */
package com.calvodor.nayo.im.attachment;

import androidx.annotation.Nullable;

import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import decoding.DecoderHolder;

import org.json.JSONObject;

public class HeartTipsAttachment extends CustomAttachment {

    private String fromAccountId;
    private String fromTitle;
    private String fromText;
    private String toAccountId;
    private String toTitle;
    private String toText;
    private String toAvatarGif;
    private int num;

    public HeartTipsAttachment() {
        // 10002 is the type code passed to CustomAttachment.
        super(10002);
    }

    public String getFromAccountId() {
        return fromAccountId;
    }

    public String getFromText() {
        return fromText;
    }

    public String getFromTitle() {
        return fromTitle;
    }

    public int getNum() {
        return num;
    }

    public String getToAccountId() {
        return toAccountId;
    }

    public String getToAvatarGif() {
        return toAvatarGif;
    }

    public String getToText() {
        return toText;
    }

    public String getToTitle() {
        return toTitle;
    }

    @Nullable
    @Override
    public JSONObject packData() {
        // No JSON is produced, so setting fields through the setters does not change what packData
        // returns.
        return null;
    }

    @Override
    public void parseData(JSONObject data) {
        // Null data leaves every field as it was; otherwise missing string keys become empty
        // strings and a missing count becomes 0, so parsed string getters never return null.
        if (data != null) {
            fromAccountId = data.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            fromTitle = data.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            fromText = data.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            toAccountId = data.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            toTitle = data.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            toText = data.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            toAvatarGif = data.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            num = data.optInt(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFromAccountId(String fromAccountId) {
        this.fromAccountId = fromAccountId;
    }

    public void setFromText(String fromText) {
        this.fromText = fromText;
    }

    public void setFromTitle(String fromTitle) {
        this.fromTitle = fromTitle;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setToAccountId(String toAccountId) {
        this.toAccountId = toAccountId;
    }

    public void setToAvatarGif(String toAvatarGif) {
        this.toAvatarGif = toAvatarGif;
    }

    public void setToText(String toText) {
        this.toText = toText;
    }

    public void setToTitle(String toTitle) {
        this.toTitle = toTitle;
    }
}
