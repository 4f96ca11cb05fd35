package app.dialog;

import com.calvodor.nayo.model.MediaItem;
import functions.ApplyFunction;

public final class BeanSetter implements ApplyFunction {

    public final ChoosePicDialog dialog;

    public BeanSetter(ChoosePicDialog choosePicDialog) {
        this.dialog = choosePicDialog;
    }

    @Override
    public final Object apply(Object beanSecond) {
        ChoosePicDialog choosePicDialog = this.dialog;
        MediaItem mediaItem = (MediaItem) beanSecond;
        ChoosePicDialog.compressImage(choosePicDialog, mediaItem);
        return mediaItem;
    }
}
