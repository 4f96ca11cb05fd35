package app.chat2;

import com.calvodor.nayo.lib.model.QuickAction;

import g5.W2X;

public final class VideoMessageFilter implements W2X {
    public VideoMessageFilter() {
    }

    // The argument is not used.
    public VideoMessageFilter(int i) {
    }

    @Override
    public final Object invoke(Object obj) {
        return P2PChatFragment.isVideoMessage((QuickAction) obj);
    }
}
