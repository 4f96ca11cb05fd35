// Stand-in for YImagePicker's com.ypx.imagepicker.adapter.PickerItemAdapter: the picker grid's items.
package com.ypx.imagepicker.adapter;

import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/** The image picker's grid of items (its item adapter): the items it shows. */
public class PickerItemAdapter {
    public final List<ImageItem> items = new ArrayList<>();

    public void refreshData(List<ImageItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }
}
