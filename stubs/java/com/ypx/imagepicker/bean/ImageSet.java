// Stand-in for YImagePicker's com.ypx.imagepicker.bean.ImageSet: an album of media items.
package com.ypx.imagepicker.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageSet implements Serializable {
    public String id;
    public String name;
    public ArrayList<ImageItem> imageItems = new ArrayList<>();
}
