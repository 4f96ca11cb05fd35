package app.callback;

import com.calvodor.nayo.model.MediaItem;

import java.util.List;

/** Answers of the media picker: the picked items with their type, or a cancel. */
public interface ResultListener {
    void onResult(int type, List<MediaItem> data);

    void onCancel();
}
