// Stand-in for YImagePicker's com.ypx.imagepicker.data.OnImagePickCompleteListener2: also told of failures.
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.PickerError;

public interface OnImagePickCompleteListener2 extends OnImagePickCompleteListener {
    void onPickFailed(PickerError error);
}
