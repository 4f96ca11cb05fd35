/*
 * Adapts a picker dialog to ApplyFunction: each value passed to apply is cast to MediaItem, handed
 * with the dialog to SpicyPickerDialog.compressImage, and returned unchanged.
 */
package app.dialog;

import com.calvodor.nayo.model.MediaItem;
import dialog.SpicyPickerDialog;
import functions.ApplyFunction;

public final class BeanSetter implements ApplyFunction {

    public final SpicyPickerDialog dialog;

    public BeanSetter(SpicyPickerDialog choosePicDialog) {
        this.dialog = choosePicDialog;
    }

    @Override
    public final Object apply(Object beanSecond) {
        SpicyPickerDialog choosePicDialog = this.dialog;
        MediaItem mediaItem = (MediaItem) beanSecond;
        SpicyPickerDialog.compressImage(choosePicDialog, mediaItem);
        return mediaItem;
    }
}
