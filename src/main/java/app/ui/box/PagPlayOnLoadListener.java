/*
 * Starts playback on the given PAGImageView as soon as a PAGFile reports that it has loaded, for
 * use wherever a load callback is expected.
 */
package app.ui.box;

import org.libpag.PAGFile;
import org.libpag.PAGImageView;

public final class PagPlayOnLoadListener implements PAGFile.LoadListener {
    public final PAGImageView imageView;
    public PagPlayOnLoadListener(PAGImageView imageView) {
        this.imageView = imageView;
    }
    @Override
    public final void onLoad(PAGFile pagFile) {
        imageView.play();
    }
}
