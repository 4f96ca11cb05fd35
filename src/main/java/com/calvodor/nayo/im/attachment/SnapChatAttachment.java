/*
 * Extends the NIM SDK image attachment so it can be rebuilt from, and written to, a JSON object
 * whose keys come from DecoderHolder.Messages.decode. load first lets ImageAttachment read the
 * object, then overwrites path, md5, url, size, width and height from it. toJson collects those
 * values and hands them to packData, which wraps them with the number 5 in an outer JSON object
 * and returns its text.
 */
package com.calvodor.nayo.im.attachment;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;

import decoding.DecoderHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class SnapChatAttachment extends ImageAttachment {

    public SnapChatAttachment() {
    }

    /**
     * Builds the instance directly from stored JSON by delegating to load.
     */
    public SnapChatAttachment(JSONObject jsonObject) {
        load(jsonObject);
    }

    /**
     * The outer object always holds the number what, and it holds the inner object under a second
     * key only when that object is not null. A JSONException is printed, and the partly filled
     * object's text is still returned.
     */
    private String packData(int what, JSONObject jsonObject) {
        JSONObject json = new JSONObject();
        try {
            json.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
                    what);
            if (jsonObject != null) {
                json.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
                        jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    public void load(JSONObject json) {
        // super.load runs first so that the assignments below take precedence over whatever
        // ImageAttachment read.
        super.load(json);
        path = json.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        md5 = json.optString(
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        url = json.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));

        // A missing size key gives 0, and the value is stored in the field and also passed through
        // setSize.
        size = (json.has(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})))
                ? json.optLong(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})) : 0;
        setSize(size);

        // Width and height likewise fall back to 0 when their keys are absent.
        setWidth((json.has(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) ? json.optInt(
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                : 0);
        setHeight((json.has(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) ? json.optInt(
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                : 0);
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            // The local path is written only when send is false, so a toJson(true) result carries
            // no path even if one is set.
            if (!send && !TextUtils.isEmpty(path)) {
                json.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), path);
            }

            if (!TextUtils.isEmpty(md5)) {
                json.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), md5);
            }

            // Sizes of 0 or below are left out. For example, an image with width 0 and height 480
            // produces only the height entry, and load later reads the missing width back as 0.
            if (getWidth() > 0) {
                json.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), getWidth());
            }

            if (getHeight() > 0) {
                json.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), getHeight());
            }

            // url and size are always written, even when url is null or size is 0.
            json.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), url);
            json.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The number 5 goes into the outer object through packData, with this object nested inside
        // it.
        return packData(5, json);
    }
}
