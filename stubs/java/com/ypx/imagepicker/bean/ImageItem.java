// Stand-in for YImagePicker's com.ypx.imagepicker.bean.ImageItem: one picked picture or video.
package com.ypx.imagepicker.bean;

import android.net.Uri;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
    public String uriPath;
    public String cropUrl;
    public int width;
    public int height;
    public boolean isBurn;

    public String getPath() {
        return path;
    }

    /** The cropped file if the picture was cropped, else the picture itself. */
    public String getCropUrl() {
        return cropUrl != null && !cropUrl.isEmpty() ? cropUrl : path;
    }

    public Uri getUri() {
        return uriPath != null && !uriPath.isEmpty() ? Uri.parse(uriPath) : null;
    }
}
