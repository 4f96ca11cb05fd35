// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioAttachment extends FileAttachment {
    private long duration;

    public AudioAttachment() {
    }

    public AudioAttachment(String attach) {
        super(attach);
    }

    @Override
    protected void load(JSONObject json) {
        super.load(json);
        duration = json.optLong("dur");
    }

    @Override
    protected void save(JSONObject json, boolean send) throws JSONException {
        super.save(json, send);
        json.put("dur", duration);
    }

    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
}
