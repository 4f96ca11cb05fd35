// Stand-in for YImagePicker's com.ypx.imagepicker.bean.MimeType: the media types a picker may show.
package com.ypx.imagepicker.bean;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    MKV("video/x-matroska"),
    AVI("video/avi");

    public final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }
}
