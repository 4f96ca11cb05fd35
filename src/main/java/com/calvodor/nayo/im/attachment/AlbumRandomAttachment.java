/*
 * Carries a custom chat message payload with attachment type code 105 and four string fields:
 * account id, nickname, photo URL and message id. Callers fill the fields through the setters and
 * then call packData, which copies them into a JSONObject. The receiving side calls parseData,
 * which first unwraps a nested object when one is present and then copies the values back for the
 * getters. Both methods swallow JSON errors after printing them, so neither ever throws to its
 * caller.
 */
package com.calvodor.nayo.im.attachment;

import androidx.annotation.Nullable;

import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import org.json.JSONException;
import org.json.JSONObject;

public class AlbumRandomAttachment extends CustomAttachment {

    private String accountId;
    private String nickName;
    private String photoUrl;
    private String msgId;


    /**
     * Hands 105 to the CustomAttachment constructor as this payload's type code;
     * BoxExchangeAttachment uses 108, so each class keeps its own code.
     */
    public AlbumRandomAttachment() {
        super(105);
    }

    public String getAccountId() {
        return accountId;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    @Nullable
    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        // A JSONException from any put is printed and dropped, so a partly filled object can still
        // be returned; a null field leaves its key absent, because org.json put with a null value
        // removes the mapping.
        try {
            data.put(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), accountId);
            data.put(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), nickName);
            data.put(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), photoUrl);
            data.put(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), msgId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void parseData(@Nullable JSONObject data) {
        try {
            if (null != data) {
                // When the payload holds an entry under this key, the nested object replaces data
                // and the fields are read from it; if that entry is not an object, getJSONObject
                // throws and the catch leaves all four fields unchanged.
                if (data.has(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                    data = data.getJSONObject(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                }
            }
            if (null != data) {
                // optString gives an empty string for a missing key, so absent fields come back as
                // "" rather than null.
                accountId = data.optString(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                nickName = data.optString(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                photoUrl = data.optString(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                msgId = data.optString(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
