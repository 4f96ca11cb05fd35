package com.calvodor.nayo.lib.model;

/** The name some callers use for {@link PhotoItem}. */
public class MediaItem2 extends PhotoItem {
}
