// Stand-in for YImagePicker's com.ypx.imagepicker.data.ICameraExecutor.
package com.ypx.imagepicker.data;

/** Lets a picker hook start the camera itself (the picker's camera executor). */
public interface ICameraExecutor {
    void takePhoto();

    void takeVideo();
}
