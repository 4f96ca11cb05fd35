// Stand-in for YImagePicker's com.ypx.imagepicker.ImagePicker. No gallery is read here: loading the media
// of an activity answers with no items. Garbled members as the app uses them:
// sXq2dLh7wRf5(activity, mimeTypes, provider) = provideMediaItems, uLf3yNt8gWk7 = the burn-after-reading
// flag of the picker's bottom bar, xPr9oCv6mJz1 = the picker's theme colour.
package com.ypx.imagepicker;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.MediaItemsDataSource;

import java.util.ArrayList;
import java.util.Set;

public class ImagePicker {
    public static boolean uLf3yNt8gWk7;
    public static int xPr9oCv6mJz1;

    public static void sXq2dLh7wRf5(Activity activity, Set<MimeType> mimeTypes,
            MediaItemsDataSource.MediaItemProvider provider) {
        if (provider == null) return;
        new Handler(Looper.getMainLooper()).post(() -> provider.onMediaLoaded(new ArrayList<ImageItem>(), null));
    }
}
