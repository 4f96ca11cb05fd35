/*
 * Extends the NIM SDK video attachment with the same load and toJson round trip as the image
 * variant, using six key strings decoded once into static fields when the class is loaded. load
 * reads path, md5, url, size, width and height after VideoAttachment has read the object. toJson
 * writes them back, and packData wraps the result with the number 6.
 */
package com.calvodor.nayo.im.attachment;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;

import decoding.DecoderHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class SnapChatVideoAttachment extends VideoAttachment {

    /**
     * These keys are computed once at class initialisation and shared by load and toJson, so both
     * directions use the same names.
     */
    public static final String pathKey = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    public static final String sizeKey = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    public static final String md5Key = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    public static final String urlKey = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    public static final String widthKey = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    public static final String heightKey = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});

    public SnapChatVideoAttachment() {
    }

    public SnapChatVideoAttachment(JSONObject jsonObject) {
        load(jsonObject);
    }

    @Override
    public void load(JSONObject json) {
        super.load(json);
        try {
            path = json.optString(pathKey);
            md5 = json.optString(md5Key);
            url = json.optString(urlKey);

            // getLong and getInt throw JSONException when a present value cannot be converted. The
            // catch then leaves this field and every later one at the value set before the
            // failure.
            size = (json.has(sizeKey)) ? json.getLong(sizeKey) : 0;
            setWidth((json.has(widthKey)) ? json.getInt(widthKey) : 0);
            setHeight((json.has(heightKey)) ? json.getInt(heightKey) : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the image variant, this method is public. The outer object always holds what, and
     * holds the inner object only when it is not null. On JSONException the partly built text is
     * still returned.
     */
    public String packData(int what, JSONObject jsonObject) {
        JSONObject json = new JSONObject();
        try {
            json.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
                    what);
            if (jsonObject != null) {
                json.put(DecoderHolder.Messages.decode(new byte[]{},
                        new byte[]{}), jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            // path is omitted when send is true.
            if (!send && !TextUtils.isEmpty(path)) {
                json.put(pathKey, path);
            }

            if (!TextUtils.isEmpty(md5)) {
                json.put(md5Key, md5);
            }


            json.put(urlKey, url);
            json.put(sizeKey, size);
            // Width and height are written even when they are 0, whereas the image variant drops
            // sizes that are not positive.
            json.put(widthKey, getWidth());
            json.put(heightKey, getHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packData(6, json);
    }
}
