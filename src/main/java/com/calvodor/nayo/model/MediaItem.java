package com.calvodor.nayo.model;

import java.io.Serializable;

/** A picture or video the user picked on the device: its file, size, thumbnail and whether it burns after viewing. */
public class MediaItem implements Serializable {
    private String path;
    private int width;
    private int height;
    private String thumbnailPath;
    private boolean burn;

    public MediaItem() {
    }

    public MediaItem(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public boolean isBurn() {
        return burn;
    }

    public void setBurn(boolean burn) {
        this.burn = burn;
    }
}
