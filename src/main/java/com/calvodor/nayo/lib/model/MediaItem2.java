package com.calvodor.nayo.lib.model;

/** The name some callers use for {@link PhotoItem}. */
public class MediaItem2 extends PhotoItem {
    public MediaItem2(String url) {
        super(url);
    }

    public MediaItem2(String url, int auditStatus) {
        super(url, auditStatus);
    }

    public static MediaItem2 ofAdd() {
        return new MediaItem2(TAG_ADD);
    }
}
