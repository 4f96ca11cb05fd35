/*
 * Holds a locked picture or video sent as custom chat message type 10018 and converts it to and
 * from the JSON that the IM kit carries. The kit calls packData when sending and parseData on
 * receipt, and both use the same keys, so a key renamed in one must be renamed in the other. The
 * optional gift-burn button is nested JSON, written and read through JsonUtils as a ButtonInfo2.
 */
package com.calvodor.nayo.im.attachment;

import com.calvodor.nayo.lib.model.ButtonInfo2;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/** Custom message 10018: a paid (locked, blurred) picture or video that the receiver unlocks. */
public final class PaidPicAttachment extends CustomAttachment {

    private String url;
    private boolean video;
    private float blur;
    private boolean needVipUnlock;
    private ButtonInfo2 giftBurnConfig;
    private String busyType;
    private String showStatus;

    public PaidPicAttachment() {
        // Sender and receiver must both use 10018, because the kit picks this class for incoming
        // custom messages by that type.
        super(10018);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The address of the media to show. */
    public String mediaUrl() {
        return url;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public float getBlur() {
        return blur;
    }

    public boolean getNeedVipUnlock() {
        return needVipUnlock;
    }

    public ButtonInfo2 getGiftBurnConfig() {
        return giftBurnConfig;
    }

    public String getBusyType() {
        return busyType;
    }

    public String getShowStatus() {
        return showStatus;
    }

    @Override
    public JSONObject packData() {
        try {
            JSONObject json = new JSONObject();
            json.put("url", url);
            json.put("isVideo", video);
            // The blur value is widened to double because JSONObject.put has no float overload;
            // parseData narrows it back to float.
            json.put("blur", (double) blur);
            json.put("needVipUnlock", needVipUnlock);
            json.put("busyType", busyType);
            json.put("showStatus", showStatus);
            // With no config the key is left out, and parseData then reads the config back as
            // null.
            if (giftBurnConfig != null) {
                json.put("giftBurnConfig", new JSONObject(JsonUtils.getInstance().toJson(giftBurnConfig)));
            }
            return json;
        } catch (JSONException e) {
            // packData cannot declare JSONException, so the checked exception is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void parseData(JSONObject data) {
        // Null data leaves every field at its previous value.
        if (data == null) {
            return;
        }
        // Passing a null fallback makes a missing key give null instead of an empty string.
        url = data.optString("url", null);
        video = data.optBoolean("isVideo");
        // A missing blur value reads as 0.
        blur = (float) data.optDouble("blur", 0);
        needVipUnlock = data.optBoolean("needVipUnlock");
        busyType = data.optString("busyType", null);
        showStatus = data.optString("showStatus", null);
        JSONObject config = data.optJSONObject("giftBurnConfig");
        giftBurnConfig = config == null ? null : JsonUtils.getInstance().fromJsonClass(config.toString(), ButtonInfo2.class);
    }
}
