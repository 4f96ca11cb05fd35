/*
 * Carries a custom chat message payload with attachment type code 108, made of nine strings and an
 * int box type. The pair userUrl and otherUrl each may hold two parts joined by a separator, which
 * the show and video helpers split apart and the isVideo checks test. Senders fill fields with
 * setters and call packData, which turns them into a JSONObject. Receivers call parseData, which
 * may unwrap a nested object before reading each key back. JSON errors in either direction are
 * printed and swallowed.
 */
package com.calvodor.nayo.im.attachment;

import androidx.annotation.Nullable;

import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class BoxExchangeAttachment extends CustomAttachment {

    /**
     * userUrl and otherUrl are stored exactly as packed or parsed; only the getters below split
     * them, so setters must receive the joined form when both parts are wanted.
     */
    private String accountId, nickName, userUrl, otherUrl, msgId, msg, toMsg, title, challengeTask;
    private int boxType;

    /**
     * Type code 108 tells this payload apart from AlbumRandomAttachment's 105.
     */
    public BoxExchangeAttachment() {
        super(108);
    }

    public String getAccountId() {
        return accountId;
    }

    public int getBoxType() {
        return boxType;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Splits otherUrl on the separator and returns the second part. If the separator is absent or
     * the split leaves fewer than two pieces, it returns otherUrl unchanged. Example: with
     * otherUrl "A" + separator + "B" this returns "B", while getOtherVideoUrl returns "A".
     * String.split reads the separator as a regular expression and drops trailing empty pieces, so
     * "A" + separator alone yields one piece and the whole string comes back.
     */
    public String getOtherShowUrl() {
        if (otherUrl != null && otherUrl.contains(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            String[] otherStrings = otherUrl.split(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            if (otherStrings.length > 1) {
                return otherStrings[1];
            }
        }
        return otherUrl;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    /**
     * Returns the first piece of the split. If otherUrl starts with the separator, that piece is
     * the empty string.
     */
    public String getOtherVideoUrl() {
        if (otherUrl != null && otherUrl.contains(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            String[] otherStrings = otherUrl.split(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            if (otherStrings.length > 0) {
                return otherStrings[0];
            }
        }
        return otherUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getToMsg() {
        return toMsg;
    }

    /**
     * Same rule as getOtherShowUrl, applied to userUrl.
     */
    public String getUserShowUrl() {
        if (userUrl != null && userUrl.contains(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            String[] userStrings = userUrl.split(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            if (userStrings.length > 1) {
                return userStrings[1];
            }
        }
        return userUrl;
    }

    public String getUserUrl() {
        return userUrl;
    }

    /**
     * Same rule as getOtherVideoUrl, applied to userUrl; a null userUrl is returned as null.
     */
    public String getUserVideoUrl() {
        if (userUrl != null && userUrl.contains(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            String[] userStrings = userUrl.split(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            if (userStrings.length > 0) {
                return userStrings[0];
            }
        }
        return userUrl;
    }

    /**
     * The suffix test runs on a lower-cased copy, so it matches regardless of letter case, but the
     * contains test runs on the original string and is case-sensitive. A null otherUrl gives
     * false.
     */
    public boolean isOtherUrlVideo() {
        if (null != otherUrl) {
            String realUrl = otherUrl.toLowerCase(Locale.ENGLISH);
            if (realUrl.endsWith(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})) || otherUrl.contains(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mirrors isOtherUrlVideo for userUrl, with the same case rules.
     */
    public boolean isUserUrlVideo() {
        if (null != userUrl) {
            String realUrl = userUrl.toLowerCase(Locale.ENGLISH);
            if (realUrl.endsWith(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})) || userUrl.contains(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        // Any JSONException is printed and the object built so far is returned. Null string fields
        // are left out of it, because org.json put removes the key for a null value.
        try {
            data.put(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), accountId);
            data.put(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), nickName);
            data.put(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), userUrl);
            data.put(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), otherUrl);
            data.put(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), msgId);
            data.put(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), msg);
            data.put(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), toMsg);
            data.put(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), title);
            // boxType is written as a JSON number, not a string, so parseData reads it back with
            // optInt.
            data.put(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), boxType);
            data.put(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), challengeTask);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void parseData(@Nullable JSONObject data) {
        try {
            if (null != data) {
                // A payload that nests its fields under this key is unwrapped first. If that value
                // is not a JSON object, the catch below leaves every field as it was.
                if (data.has(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                    data = data.getJSONObject(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                }
            }
            if (null != data) {
                // Missing keys become empty strings through optString, so the null checks in the
                // getters only apply to values set directly.
                accountId = data.optString(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                nickName = data.optString(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                userUrl = data.optString(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                otherUrl = data.optString(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                msgId = data.optString(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                msg = data.optString(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                toMsg = data.optString(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                title = data.optString(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                challengeTask = data.optString(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                // optInt returns 0 when the key is missing or its value cannot be read as a
                // number, so 0 also stands for an absent box type.
                boxType = data.optInt(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setBoxType(int boxType) {
        this.boxType = boxType;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setOtherUrl(String otherUrl) {
        this.otherUrl = otherUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserUrl(String userUrl) {
        this.userUrl = userUrl;
    }

    public void setToMsg(String toMsg) {
        this.toMsg = toMsg;
    }

    public String getChallengeTask() {
        return challengeTask;
    }

    public void setChallengeTask(String challengeTask) {
        this.challengeTask = challengeTask;
    }
}
