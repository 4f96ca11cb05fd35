package app.chat2;

import com.calvodor.nayo.lib.model.QuickAction;

import g5.W2X;

public final class ImageSignalFilter implements W2X {
    public ImageSignalFilter() {
    }

    // The argument is not used.
    public ImageSignalFilter(int i) {
    }

    @Override
    public final Object invoke(Object obj) {
        return P2PChatFragment.isImageSignal((QuickAction) obj);
    }
}
