// Stand-in for YImagePicker's com.ypx.imagepicker.ImagePicker: provideAllMediaItems reads the device's photos
// and videos of the asked types from the media store; the picker's theme colour is kept. Garbled member as
// the app uses it (not one of the library's): uLf3yNt8gWk7 = the burn-after-reading flag of the picker's
// bottom bar.
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.MediaItemsDataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public class ImagePicker {
    public static boolean uLf3yNt8gWk7;
    private static int themeColor;

    public static int getThemeColor() {
        return themeColor;
    }

    public static void setThemeColor(int themeColor) {
        ImagePicker.themeColor = themeColor;
    }

    public static void provideAllMediaItems(Activity activity, Set<MimeType> mimeTypes,
            MediaItemsDataSource.MediaItemProvider provider) {
        if (provider == null) return;
        ArrayList<ImageItem> items = new ArrayList<>();
        load(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mimeTypes, "image/", items);
        load(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mimeTypes, "video/", items);
        new Handler(Looper.getMainLooper()).post(() -> provider.onMediaLoaded(items, null));
    }

    /** Adds the media store's rows under uri whose type is one of the asked types of this kind, newest first. */
    private static void load(Context context, Uri uri, Set<MimeType> mimeTypes, String kind, ArrayList<ImageItem> items) {
        ArrayList<String> types = new ArrayList<>();
        for (MimeType type : mimeTypes) {
            if (type.mimeTypeName.startsWith(kind)) types.add(type.mimeTypeName);
        }
        if (types.isEmpty()) return;
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT};
        String selection = MediaStore.MediaColumns.MIME_TYPE + " IN ("
                + TextUtils.join(",", Collections.nCopies(types.size(), "?")) + ")";
        try (Cursor cursor = context.getContentResolver().query(uri, columns, selection,
                types.toArray(new String[0]), MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.path = cursor.getString(1);
                item.uriPath = ContentUris.withAppendedId(uri, cursor.getLong(0)).toString();
                item.width = cursor.getInt(2);
                item.height = cursor.getInt(3);
                items.add(item);
            }
        }
    }
}
