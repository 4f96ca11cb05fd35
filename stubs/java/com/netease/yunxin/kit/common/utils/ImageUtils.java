// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.common.utils;

import android.graphics.BitmapFactory;

public class ImageUtils {
    /** Width and height of the image file, or null when it cannot be read. */
    public static int[] getSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) return null;
        return new int[] {options.outWidth, options.outHeight};
    }
}
