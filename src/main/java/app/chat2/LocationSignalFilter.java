package app.chat2;

import com.calvodor.nayo.lib.model.QuickAction;

import g5.W2X;

public final class LocationSignalFilter implements W2X {
    public LocationSignalFilter() {
    }

    // The argument is not used.
    public LocationSignalFilter(int i) {
    }

    @Override
    public final Object invoke(Object obj) {
        return P2PChatFragment.isLocationSignal((QuickAction) obj);
    }
}
