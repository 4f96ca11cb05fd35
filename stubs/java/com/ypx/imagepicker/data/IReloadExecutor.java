// Stand-in for YImagePicker's com.ypx.imagepicker.data.IReloadExecutor.
package com.ypx.imagepicker.data;

/** Tells the image picker to reload its grid (its reload executor). */
public interface IReloadExecutor {
    void reloadPickerWithList();
}
