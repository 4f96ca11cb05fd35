/*
 * Adapts a one-argument function call to BoxFeedFragment's locked-photo check, casting the
 * argument to MediaPhoto and returning the result.
 */
package app.ui.box;

import com.calvodor.nayo.lib.model.MediaPhoto;

import functions.Function1;

public final class BoxItemMapper implements Function1 {
    public BoxItemMapper() {
    }

    @Override
    public final Object invoke(Object item) {
        return BoxFeedFragment.ItemChildClickHandler.isLockedPhoto((MediaPhoto) item);
    }

    public BoxItemMapper(int i) {
    }
}
