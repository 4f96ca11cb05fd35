// Stand-in for YImagePicker's com.ypx.imagepicker.data.MediaItemsDataSource: the receiver of loaded media
// items (the app's own OnMediaLoadedListener types extend MediaItemProvider).
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.ImageSet;

import java.util.ArrayList;

public class MediaItemsDataSource {
    public interface MediaItemProvider {
        void onMediaLoaded(ArrayList<ImageItem> imageItems, ImageSet allVideoSet);
    }
}
