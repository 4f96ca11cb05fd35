/*
 * Models a gift-unlocked photo or video chat message as a custom attachment carrying an id, name,
 * two urls, two counts, a button label and text. packData writes these eight fields into JSON and
 * parseData fills them from JSON, while setters serve code that builds the message. getThumbUrl
 * and isVideo both work only from url. isUnlock reads state kept on the IMMessage's local
 * extension, not on this attachment.
 */
package com.calvodor.nayo.im.attachment;

import androidx.annotation.Nullable;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import decoding.DecoderHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftUnlockPhotoAttachment extends CustomAttachment {

    private String text;
    private String name;
    private String id;

    private String url;

    private String normalUrl;

    private int sendNumber;

    private int coinAmount;

    private String buttonName;

    public GiftUnlockPhotoAttachment() {
        // The type code 109 is the only value handed to CustomAttachment; all other state starts
        // unset until parseData or the setters fill it.
        super(109);
    }

    public String getButtonName() {
        return buttonName;
    }

    public int getCoinAmount() {
        return coinAmount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNormalUrl() {
        return normalUrl;
    }

    public int getSendNumber() {
        return sendNumber;
    }

    public String getText() {
        return text;
    }

    // The thumbnail is the second part of the url when it holds the separator.
    public String getThumbUrl() {
        // Example: a url of the form first part, separator, second part splits into two entries
        // and the second is returned; if the separator ends the url, String.split drops the
        // trailing empty entry, length is 1, and the whole url comes back.
        if (url.contains(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            String[] strings = url.split(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            if (strings.length > 1) {
                return strings[1];
            }
        }
        return url;
    }

    public String getUrl() {
        return url;
    }

    public boolean isUnlock(IMMessage message) {
        // A null message or a message with no local extension map counts as locked, so callers
        // need no null checks.
        if (message == null || message.getLocalExtension() == null) {
            return false;
        }
        // True only when the key exists and its value equals the expected constant string; a value
        // of another type or a different string gives false.
        if (message.getLocalExtension().containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).equals(message.getLocalExtension().get(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})));
        }
        return false;
    }

    public boolean isVideo() {
        // A null url reads as not a video instead of throwing; the marker may appear anywhere in
        // the url.
        return url != null && url.contains(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    @Nullable
    @Override
    public JSONObject packData() {
        JSONObject dataExt = new JSONObject();
        try {
            // With org.json a null value removes the key, so unset String fields are left out,
            // while both int fields are always written, as 0 when unset.
            dataExt.put(DecoderHolder.Messages.decode(new byte[]{12, 110}, new byte[]{}), id);
            dataExt.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), name);
            dataExt.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), url);
            dataExt.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), normalUrl);
            dataExt.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), sendNumber);
            dataExt.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), coinAmount);
            dataExt.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), buttonName);
            dataExt.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataExt;
    }

    @Override
    public void parseData(@Nullable JSONObject data) {
        // Null input leaves every field unchanged; otherwise a missing string key becomes an empty
        // string and a missing int becomes 0.
        if (data != null) {
            id = data.optString(DecoderHolder.Messages.decode(new byte[]{-14, 9}, new byte[]{}));
            name = data.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            url = data.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            normalUrl = data.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            sendNumber = data.optInt(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            coinAmount = data.optInt(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            buttonName = data.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            text = data.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setCoinAmount(int coinAmount) {
        this.coinAmount = coinAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNormalUrl(String normalUrl) {
        this.normalUrl = normalUrl;
    }

    public void setSendNumber(int sendNumber) {
        this.sendNumber = sendNumber;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
