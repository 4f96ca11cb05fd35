// Stand-in for YImagePicker's com.ypx.imagepicker.data.ProgressSceneEnum: what a progress dialog is for.
package com.ypx.imagepicker.data;

public enum ProgressSceneEnum {
    loadMediaItem,
    crop
}
