// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.msg.attachment;

import android.text.TextUtils;
import org.json.JSONException;
import org.json.JSONObject;

/** A file-backed attachment: local path, size, md5, remote url and extension, kept as JSON. */
public abstract class FileAttachment implements MsgAttachment {
    protected String path;
    protected long size;
    protected String md5;
    protected String url;
    protected String displayName;
    protected String extension;

    public FileAttachment() {
    }

    public FileAttachment(String attach) {
        if (!TextUtils.isEmpty(attach)) {
            try {
                load(new JSONObject(attach));
            } catch (JSONException e) {
                // an unreadable attachment stays empty
            }
        }
    }

    protected void load(JSONObject json) {
        path = json.optString("path", null);
        size = json.optLong("size");
        md5 = json.optString("md5", null);
        url = json.optString("url", null);
        displayName = json.optString("name", null);
        extension = json.optString("ext", null);
    }

    protected void save(JSONObject json, boolean send) throws JSONException {
        if (!send && path != null) json.put("path", path);
        json.put("size", size);
        if (md5 != null) json.put("md5", md5);
        if (url != null) json.put("url", url);
        if (displayName != null) json.put("name", displayName);
        if (extension != null) json.put("ext", extension);
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            save(json, send);
        } catch (JSONException e) {
            // fields are plain values
        }
        return json.toString();
    }

    public String getPath() { return path; }
    public void setPath(String path) {
        this.path = path;
        if (extension == null && path != null && path.lastIndexOf('.') > 0) {
            extension = path.substring(path.lastIndexOf('.') + 1);
        }
    }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getExtension() { return extension; }
    public void setExtension(String extension) { this.extension = extension; }
    public String getPathForSave() { return path != null ? path : md5; }
    public String getThumbPath() { return path; }
    public String getThumbPathForSave() { return getPathForSave() == null ? null : getPathForSave() + ".thumb"; }
}
