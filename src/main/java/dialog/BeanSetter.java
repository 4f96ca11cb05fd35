package dialog;

import com.calvodor.nayo.model.MediaItem;

import io.reactivex.rxjava3.functions.Function;

/** Compresses each picked image of the spicy picker before the list is delivered. */
public final class BeanSetter implements Function<MediaItem, MediaItem> {

    public final SpicyPickerDialog dialog;

    public BeanSetter(SpicyPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final MediaItem apply(MediaItem mediaItem) {
        SpicyPickerDialog.compressImage(dialog, mediaItem);
        return mediaItem;
    }
}
