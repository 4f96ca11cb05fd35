/*
 * Represents a photo challenge message as a custom IM attachment with five string fields: account
 * id, nickname, photo URL, message id and message text. packData writes them to a flat JSON object
 * under decoded keys. parseData first unwraps a nested payload when one is present, then reads the
 * same keys back.
 */
package com.calvodor.nayo.im.attachment;

import androidx.annotation.Nullable;

import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import decoding.DecoderHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoChallengeAttachment extends CustomAttachment {
    private String accountId;
    private String msg;
    private String msgId;
    private String nickName;
    private String photoUrl;

    public PhotoChallengeAttachment() {
        // Passes 106 to the CustomAttachment constructor.
        super(106);
    }

    public String getAccountId() {
        return this.accountId;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getMsgId() {
        return this.msgId;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getPhotoUrl() {
        return this.photoUrl;
    }

    @Override // com.netease.yunxin.kit.corekit.im.custom.CustomAttachment
    @Nullable
    public JSONObject packData() {
        // Android's JSONObject.put removes the key when the value is null, so unset fields are
        // left out of the packed object.
        JSONObject obj = new JSONObject();
        try {
            obj.put(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), this.accountId);
            obj.put(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), this.nickName);
            obj.put(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), this.photoUrl);
            obj.put(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), this.msgId);
            obj.put(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), this.msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    @Override // com.netease.yunxin.kit.corekit.im.custom.CustomAttachment
    public void parseData(@Nullable JSONObject jsonObject) {
        try {
            // A null input returns early and leaves every field unchanged.
            if (jsonObject == null) {
                return;
            }
            // unwrap the nested payload object when present
            if (jsonObject.has(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}))) {
                // getJSONObject throws if the wrapped value is not an object; the catch then
                // leaves all fields unchanged, because none has been assigned yet.
                jsonObject = jsonObject.getJSONObject(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
            }
            // optString assigns a default instead of throwing when a key is missing, so a partial
            // payload still sets all five fields.
            if (jsonObject != null) {
                this.accountId = jsonObject.optString(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
                this.nickName = jsonObject.optString(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
                this.photoUrl = jsonObject.optString(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
                this.msgId = jsonObject.optString(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
                this.msg = jsonObject.optString(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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
