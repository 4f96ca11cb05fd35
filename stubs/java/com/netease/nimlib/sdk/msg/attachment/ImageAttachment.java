// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageAttachment extends FileAttachment {
    private int width;
    private int height;

    public ImageAttachment() {
    }

    public ImageAttachment(String attach) {
        super(attach);
    }

    @Override
    protected void load(JSONObject json) {
        super.load(json);
        width = json.optInt("w");
        height = json.optInt("h");
    }

    @Override
    protected void save(JSONObject json, boolean send) throws JSONException {
        super.save(json, send);
        json.put("w", width);
        json.put("h", height);
    }

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public String getThumbUrl() { return url; }
}
