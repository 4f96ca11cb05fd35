package app.chat2;

import com.calvodor.nayo.lib.model.QuickAction;

import g5.W2X;

public final class CallSignalFilter implements W2X {
    public CallSignalFilter() {
    }

    // The argument is not used.
    public CallSignalFilter(int i) {
    }

    @Override
    public final Object invoke(Object obj) {
        return P2PChatFragment.isCallSignal((QuickAction) obj);
    }
}
