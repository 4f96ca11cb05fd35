/*
 * Starts playback on the held PAGImageView as soon as its PAG file reports that loading has
 * finished.
 */
package app.ui.box;

import org.libpag.PAGFile;
import org.libpag.PAGImageView;

public final class PagLoadListener implements PAGFile.LoadListener {
    public final PAGImageView imageView;

    public PagLoadListener(PAGImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onLoad(PAGFile pagFile) {
        this.imageView.play();
    }
}
