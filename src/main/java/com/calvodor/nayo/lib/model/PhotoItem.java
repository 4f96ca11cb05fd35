/*
 * Wraps one photo or video entry: a url, an optional thumbnail path, a burn flag, an audit status
 * and an addTag string. ofAdd builds a special entry whose url is TAG_ADD. getShowUrl and isVideo
 * test the url against strings from TextPairHelper.encodePair; the other methods are plain
 * accessors.
 */
package com.calvodor.nayo.lib.model;

import android.text.TextUtils;

import java.io.Serializable;

import app.bootstrap.TextPairHelper;

public class PhotoItem implements Serializable {

    public  static final String TAG_ADD = TextPairHelper.encodePair("", "");
    private String url;
    private String thumbPath;
    private boolean isBurn;
    private int auditStatus;        //审核状态
    private String addTag;


    /**
     * The returned item's url is TAG_ADD, so getUrl gives back that constant.
     */
    public static PhotoItem ofAdd() {
        return new PhotoItem(TAG_ADD);
    }

    public PhotoItem(String url) {
        this.url = url;
    }

    public PhotoItem(String url, int auditStatus) {
        this.url = url;
        this.auditStatus = auditStatus;
    }

    public String getAddTag() {
        return addTag;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    /**
     * If url contains the separator, it splits on it and returns the second piece: pieces A, B, C
     * give B. With nothing after the separator, or a null or empty url, the url is returned
     * unchanged.
     */
    public String getShowUrl() {
        if(!TextUtils.isEmpty(url) && url.contains(TextPairHelper.encodePair("", ""))) {
            String[] split = url.split(TextPairHelper.encodePair("", ""));
            if(split.length > 1) {
                return split[1];
            }
        }
        return url;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getUrl() {
        return url;
    }

    public boolean isBurn() {
        return isBurn;
    }

    /**
     * 根据url或缩略图来判断是不是视频
     */
    public boolean isVideo() {

        // Either a url containing the marker or any non-empty thumbPath is enough to count as
        // video.
        return (url != null && url.contains(TextPairHelper.encodePair("", ""))) ||
                !TextUtils.isEmpty(thumbPath);
    }

    public void setAddTag(String addTag) {
        this.addTag = addTag;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setBurn(boolean burn) {
        isBurn = burn;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
