/*
 * Stores two float durations, one for images and one for videos, each 0 until set; this class
 * enforces no unit or range.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class LookTimeBean implements Serializable {

    private float imgLookTime;
    private float videoLookTime;

    public float getImgLookTime() {
        return imgLookTime;
    }

    public void setImgLookTime(float imgLookTime) {
        this.imgLookTime = imgLookTime;
    }

    public float getVideoLookTime() {
        return videoLookTime;
    }

    public void setVideoLookTime(float videoLookTime) {
        this.videoLookTime = videoLookTime;
    }
}
