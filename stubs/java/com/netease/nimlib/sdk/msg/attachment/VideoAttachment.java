// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoAttachment extends FileAttachment {
    private int width;
    private int height;
    private long duration;

    public VideoAttachment() {
    }

    public VideoAttachment(String attach) {
        super(attach);
    }

    @Override
    protected void load(JSONObject json) {
        super.load(json);
        width = json.optInt("w");
        height = json.optInt("h");
        duration = json.optLong("dur");
    }

    @Override
    protected void save(JSONObject json, boolean send) throws JSONException {
        super.save(json, send);
        json.put("w", width);
        json.put("h", height);
        json.put("dur", duration);
    }

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    /** The cover frame: the stand-in keeps no frame server, so it is the video url itself. */
    public String getThumbUrl() { return url; }
}
