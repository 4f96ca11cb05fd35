// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.corekit.im.custom;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import org.json.JSONException;
import org.json.JSONObject;

/** A custom message attachment: its type number and its own data, kept as {"type": n, "data": {...}}. */
public abstract class CustomAttachment implements MsgAttachment {
    public static final String KEY_TYPE = "type";
    public static final String KEY_DATA = "data";

    private int type;

    public CustomAttachment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** A line of text telling what the message holds (null: none). */
    public String getContent() {
        return null;
    }

    public abstract JSONObject packData();

    public abstract void parseData(JSONObject data);

    /** Reads {"type": n, "data": {...}}, or the data object alone. */
    public void fromJson(JSONObject json) {
        if (json == null) return;
        JSONObject data = json.optJSONObject(KEY_DATA);
        parseData(data != null ? data : json);
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_TYPE, type);
            JSONObject data = packData();
            if (data != null) json.put(KEY_DATA, data);
        } catch (JSONException e) {
            // plain values
        }
        return json.toString();
    }
}
