package picker;

import com.ypx.imagepicker.data.MediaItemsDataSource;

/** The gallery as a source of media items, as the image picker loads them. */
public class MediaSource {
    /** Receives the loaded photos and the album they came from. */
    public interface OnMediaLoadedListener extends MediaItemsDataSource.MediaItemProvider {
    }
}
