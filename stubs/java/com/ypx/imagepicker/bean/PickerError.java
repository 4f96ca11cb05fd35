// Stand-in for YImagePicker's com.ypx.imagepicker.bean.PickerError: why a pick failed.
package com.ypx.imagepicker.bean;

public enum PickerError {
    CANCEL(-26883),
    MEDIA_NOT_FOUND(-26884);

    private final int code;

    PickerError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
